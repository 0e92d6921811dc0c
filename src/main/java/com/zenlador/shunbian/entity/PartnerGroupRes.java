package com.zenlador.shunbian.entity;

/**
 * A partner group; isdefault is 1 for the group new partners go to.
 */
public class PartnerGroupRes {
	private int groupid;
	private String groupname;
	private int isdefault;
	private int partnerCount;

	public int getGroupid() {
		return groupid;
	}

	public String getGroupname() {
		return groupname;
	}

	public int getIsdefault() {
		return isdefault;
	}

	public int getPartnerCount() {
		return partnerCount;
	}
}
