/*
 * Serializable record of one negotiated trade between two users. It holds amount, schedule,
 * payment and status fields, both users as UserBeanRes objects with their ids kept separately, and
 * a list of payment entries of the inner Timetable type. Every member is a plain getter or setter
 * with no checks, so nothing ties fromuserid to fromUser, or this tradeid to the tradeid of each
 * Timetable.
 */
package com.zenlador.shunbian.entity;

import java.io.Serializable;
import java.util.List;

public class CopperationRes implements Serializable {
	/**
	 * 金额
	 */
	private double amount;
	/**
	 * 撤销时间
	 */
	private String cancletime;
	/**
	 * 内容
	 */
	private String content;
	/**
	 * 创建时间
	 */
	private String createtime;
	/**
	 * user对象
	 */
	private UserBeanRes fromUser;
	/**
	 * 询问用户id
	 */
	private int fromuserid;
	/**
	 * 收工备注
	 */
	private String getremark;
	/**
	 * 收工时间
	 */
	private String gettime;
	/**
	 * 工期
	 */
	private int gongqi;
	/**
	 * 付款周期
	 */
	private int paycycle;
	/**
	 * 付款备注
	 */
	private String payremark;
	/**
	 * 付款时间
	 */
	private String paytime;
	/**
	 * 起始时间
	 */
	private String starttime;
	/**
	 * 状态
	 */
	private int status;
	/**
	 * user对象
	 */
	private UserBeanRes toUser;
	/**
	 * 应答用户id
	 */
	private int touserid;
	/**
	 * 洽商主键
	 */
	private int tradeid;

	/**
	 * The amount is a double, and nothing in this class rounds or scales it.
	 */
	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getCancletime() {
		return cancletime;
	}

	public void setCancletime(String cancletime) {
		this.cancletime = cancletime;
	}

	public String getContent() {
		return content;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Serializing this object also writes fromUser, toUser and every paylogList entry, so each of
	 * them must be serializable when non-null.
	 */
	public UserBeanRes getFromUser() {
		return fromUser;
	}

	public void setFromUser(UserBeanRes fromUser) {
		this.fromUser = fromUser;
	}

	public int getFromuserid() {
		return fromuserid;
	}

	public void setFromuserid(int fromuserid) {
		this.fromuserid = fromuserid;
	}

	public String getGetremark() {
		return getremark;
	}

	public void setGetremark(String getremark) {
		this.getremark = getremark;
	}

	public String getGettime() {
		return gettime;
	}

	public void setGettime(String gettime) {
		this.gettime = gettime;
	}

	public int getGongqi() {
		return gongqi;
	}

	public void setGongqi(int gongqi) {
		this.gongqi = gongqi;
	}

	public int getPaycycle() {
		return paycycle;
	}

	public void setPaycycle(int paycycle) {
		this.paycycle = paycycle;
	}

	public String getPayremark() {
		return payremark;
	}

	public void setPayremark(String payremark) {
		this.payremark = payremark;
	}

	public String getPaytime() {
		return paytime;
	}

	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	/**
	 * Status is a raw int code; this class defines no constants for it and does not check its
	 * values.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public UserBeanRes getToUser() {
		return toUser;
	}

	public void setToUser(UserBeanRes toUser) {
		this.toUser = toUser;
	}

	public int getTouserid() {
		return touserid;
	}

	public void setTouserid(int touserid) {
		this.touserid = touserid;
	}

	public int getTradeid() {
		return tradeid;
	}

	public void setTradeid(int tradeid) {
		this.tradeid = tradeid;
	}

	/**
	 * 付款流水集合
	 */
	private List<Timetable> paylogList;

	/**
	 * Returns the stored list itself, so changes a caller makes through it show in this object;
	 * the list is null until set.
	 */
	public List<Timetable> getPaylogList() {
		return paylogList;
	}

	/**
	 * Stores the caller's list reference without copying it.
	 */
	public void setPaylogList(List<Timetable> paylogList) {
		this.paylogList = paylogList;
	}

	/**
	 * @Title Timetable.java
	 * @Description 付款流水
	 */
	public class Timetable implements Serializable {

		/**
		 * 序列
		 */
		private int seqid;
		/**
		 * Timetable is a non-static inner class, so creating an entry needs an enclosing
		 * CopperationRes, as in outer.new Timetable(). Each entry has start and end times as
		 * strings and a double amount, and it refers back to a trade only through the tradeid int.
		 */
		private String begintime;
		private double curramount;
		private String endtime;
		/**
		 * logstatus is a raw int code with no checks or constants here.
		 */
		private int logstatus;
		private int tradeid;

		public int getSeqid() {
			return seqid;
		}

		public void setSeqid(int seqid) {
			this.seqid = seqid;
		}

		public String getBegintime() {
			return begintime;
		}

		public void setBegintime(String begintime) {
			this.begintime = begintime;
		}

		public double getCurramount() {
			return curramount;
		}

		public void setCurramount(double curramount) {
			this.curramount = curramount;
		}

		public String getEndtime() {
			return endtime;
		}

		public void setEndtime(String endtime) {
			this.endtime = endtime;
		}

		public int getLogstatus() {
			return logstatus;
		}

		public void setLogstatus(int logstatus) {
			this.logstatus = logstatus;
		}

		public int getTradeid() {
			return tradeid;
		}

		public void setTradeid(int tradeid) {
			this.tradeid = tradeid;
		}

	}
}
