package com.qualazo.gowhere.entity;

/**
 * One named phone number of the phone directory.
 */
public class Item {
	/**
	 * Both are text, so a number keeps its leading zeros as written.
	 */
	private String name;
	private String phone;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
