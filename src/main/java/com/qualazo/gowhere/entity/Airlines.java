/*
 * A plain data holder: each field is set by its setter and read back unchanged by its getter, with
 * no checks or conversion, so every value stays a String exactly as the lookup gave it and is null
 * until set.
 */
package com.qualazo.gowhere.entity;

/**
 * One domestic flight as the flight lookup returns it.
 */
public class Airlines {
	private String company;
	private String airlineCode;
	private String startDrome;
	private String arriveDrome;
	/**
	 * Times are kept as text, not parsed, so comparing or sorting flights by time needs a parse
	 * first.
	 */
	private String startTime;
	private String arriveTime;
	private String mode;
	private String airlineStop;
	private String week;

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public String getStartDrome() {
		return startDrome;
	}

	public void setStartDrome(String startDrome) {
		this.startDrome = startDrome;
	}

	public String getArriveDrome() {
		return arriveDrome;
	}

	public void setArriveDrome(String arriveDrome) {
		this.arriveDrome = arriveDrome;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getAirlineStop() {
		return airlineStop;
	}

	public void setAirlineStop(String airlineStop) {
		this.airlineStop = airlineStop;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}
}
