/*
 * Plain mutable bean for one money-flow record of a user, with ids and the action as ints, the
 * date and texts as strings, and the amount as BigDecimal. No logic links the fields, so the
 * action id and its name must each be set by the caller.
 */
package com.zenlador.shunbian.entity;

import java.math.BigDecimal;

/**
 * @Title AccountLog.java
 * @Package com.zenlador.shunbian.entity
 * @Description 用户资金流水信息
 */
public class AccountLog {
	private int seqid;  //资金ID
	private int userid; //用户ID
	private String logdate; //资金日期
	private int action; //资金动作ID
	private String actionName; //资金动作名称
	/**
	 * BigDecimal keeps the amount exact in decimal, unlike the double amounts used by
	 * CopperationRes.
	 */
	private BigDecimal currvalue; //资金数额
	private String content; //资金内容描述
	private int inOut;  //资金出入性质


	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public BigDecimal getCurrvalue() {
		return currvalue;
	}

	public void setCurrvalue(BigDecimal currvalue) {
		this.currvalue = currvalue;
	}

	public int getInOut() {
		return inOut;
	}

	public void setInOut(int inOut) {
		this.inOut = inOut;
	}

	public String getLogdate() {
		return logdate;
	}

	public void setLogdate(String logdate) {
		this.logdate = logdate;
	}

	public int getSeqid() {
		return seqid;
	}

	public void setSeqid(int seqid) {
		this.seqid = seqid;
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}
}
