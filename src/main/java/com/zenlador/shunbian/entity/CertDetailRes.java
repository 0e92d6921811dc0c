package com.zenlador.shunbian.entity;

/**
 * One certification record: its type (cardType), review status, submit time and review remark.
 */
public class CertDetailRes {
	private int authid;
	private int cardType;
	private String createTime;
	private String ischange;
	private String remark;
	private int status;
	private String usertype;

	public int getAuthid() {
		return authid;
	}

	public int getCardType() {
		return cardType;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getIschange() {
		return ischange;
	}

	public String getRemark() {
		return remark;
	}

	public int getStatus() {
		return status;
	}

	public String getUsertype() {
		return usertype;
	}
}
