/*
 * Serializable holder for a contact's name, number and picture; setters return the bean for
 * chaining, and the transient bitmap is null in any deserialised copy.
 */
package com.zenlador.shunbian.ormlite.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ContactBean implements Serializable{
	private String name;
	private String number;
	private transient Bitmap avator;
	
	public String getName() {
		return name;
	}
	public ContactBean setName(String name) {
		this.name = name;
		return this;
	}
	public String getNumber() {
		return number;
	}
	public ContactBean setNumber(String number) {
		this.number = number;
		return this;
	}
	public Bitmap getAvator() {
		return avator;
	}
	public ContactBean setAvator(Bitmap avator) {
		this.avator = avator;
		return this;
	}
	
}
