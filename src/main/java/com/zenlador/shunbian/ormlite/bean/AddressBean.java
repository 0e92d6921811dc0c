package com.zenlador.shunbian.ormlite.bean;

import java.io.Serializable;

/**
 * A delivery address of the user: contact name, gender ("1" for men), phone, the address and the
 * house number.
 */
public class AddressBean implements Serializable {
	private String seqid;
	private String username;
	private String gender;
	private String utel;
	private String address;
	private String hnumber;

	public String getSeqid() {
		return seqid;
	}

	public String getUsername() {
		return username;
	}

	public String getGender() {
		return gender;
	}

	public String getUtel() {
		return utel;
	}

	public String getAddress() {
		return address;
	}

	public String getHnumber() {
		return hnumber;
	}
}
