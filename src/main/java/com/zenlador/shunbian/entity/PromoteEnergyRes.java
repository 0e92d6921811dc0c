package com.zenlador.shunbian.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A certification or achievement record that raises the energy value. extra holds the record's own
 * fields as JSON; as an answer, result lists such records.
 */
public class PromoteEnergyRes extends BaseRes<List<PromoteEnergyRes>> implements Serializable {
	private int authid;
	private int cardType;
	private String name;
	private int status;
	private String createTime;
	private String endtime;
	private String remark;
	private String ischange;
	private String usertype;
	private int edu;
	private String extra;
	private int total;

	public int getAuthid() {
		return authid;
	}

	public int getCardType() {
		return cardType;
	}

	public String getName() {
		return name;
	}

	public int getStatus() {
		return status;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getEndtime() {
		return endtime;
	}

	public String getRemark() {
		return remark;
	}

	public String getIschange() {
		return ischange;
	}

	public String getUsertype() {
		return usertype;
	}

	public int getEdu() {
		return edu;
	}

	public String getExtra() {
		return extra;
	}

	public int getTotal() {
		return total;
	}
}
