package com.zenlador.shunbian.ormlite.bean;

/**
 * Head of the service message page: the number of services and the greeting.
 */
public class MessageHeadBean {
	private String cnt;
	private String greetings;

	public String getCnt() {
		return cnt;
	}

	public String getGreetings() {
		return greetings;
	}
}
