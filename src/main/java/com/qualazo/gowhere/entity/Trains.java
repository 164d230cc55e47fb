/*
 * A plain data holder: each field has one getter and one setter that store and return it
 * unchanged, with no checks or conversion, so values keep the lookup's text and are null until
 * set.
 */
package com.qualazo.gowhere.entity;

/**
 * One train between two stations as the train lookup returns it; UseDate is the travel time as h:mm.
 */
public class Trains {
	private String trainCode;
	private String firstStation;
	private String lastStation;
	private String startStation;
	private String startTime;
	private String arriveStation;
	private String arriveTime;
	/**
	 * Distance and duration are text like the rest, so any arithmetic on them needs a parse first;
	 * the accessors are spelled getkM and setkM.
	 */
	private String kM;
	private String useDate;

	public String getTrainCode() {
		return trainCode;
	}

	public void setTrainCode(String trainCode) {
		this.trainCode = trainCode;
	}

	public String getFirstStation() {
		return firstStation;
	}

	public void setFirstStation(String firstStation) {
		this.firstStation = firstStation;
	}

	public String getLastStation() {
		return lastStation;
	}

	public void setLastStation(String lastStation) {
		this.lastStation = lastStation;
	}

	public String getStartStation() {
		return startStation;
	}

	public void setStartStation(String startStation) {
		this.startStation = startStation;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getArriveStation() {
		return arriveStation;
	}

	public void setArriveStation(String arriveStation) {
		this.arriveStation = arriveStation;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public String getkM() {
		return kM;
	}

	public void setkM(String kM) {
		this.kM = kM;
	}

	public String getUseDate() {
		return useDate;
	}

	public void setUseDate(String useDate) {
		this.useDate = useDate;
	}
}
