package com.zenlador.shunbian.entity;

import java.util.List;

/**
 * A phone contact; the upload answer carries the list of them.
 */
public class ContactsRes extends BaseRes<List<ContactsRes>> {
	private String contactname;
	private String mobile;

	public String getContactname() {
		return contactname;
	}

	public String getMobile() {
		return mobile;
	}
}
