package com.qualazo.gowhere.entity;

/**
 * One stop of a train, with its distance in km from the first station.
 */
public class TrainCode {
	private String trainStation;
	private String arriveTime;
	private String startTime;
	/**
	 * Text as the service gives it; parse it before summing or comparing distances, since "1000"
	 * sorts before "406".
	 */
	private String km;

	public String getTrainStation() {
		return trainStation;
	}

	public void setTrainStation(String trainStation) {
		this.trainStation = trainStation;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getKm() {
		return km;
	}

	public void setKm(String km) {
		this.km = km;
	}
}
