package com.zenlador.shunbian.entity;

/**
 * Review state of the personal or company certification.
 */
public class CompanyAuthStatusRes {
	private String createTime;
	private String remark;
	private int status;

	public String getCreateTime() {
		return createTime;
	}

	public String getRemark() {
		return remark;
	}

	public int getStatus() {
		return status;
	}
}
