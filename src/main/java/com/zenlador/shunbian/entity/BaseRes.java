package com.zenlador.shunbian.entity;

/**
 * The shape of every answer: code 20 is success, message explains any other code, result is the
 * payload, count the total number of rows for paged lists and token the session token after a login.
 */
public class BaseRes<T> {
	private int code;
	private int count;
	private String message;
	private T result;
	private String token;

	public int getCode() {
		return code;
	}

	public int getCount() {
		return count;
	}

	public String getMessage() {
		return message;
	}

	public T getResult() {
		return result;
	}

	public String getToken() {
		return token;
	}
}
