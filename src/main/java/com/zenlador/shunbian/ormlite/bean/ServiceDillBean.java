/*
 * Plain mutable holder for one service order record: order, product, address and category ids, the
 * provider's name, the service time, a whether-evaluated value, a check status and a list of
 * notices. Counts and ids are kept as strings, so any arithmetic or comparison needs parsing by
 * the caller. No logic runs on set or get; values pass through unchanged.
 */
package com.zenlador.shunbian.ormlite.bean;

import com.zenlador.shunbian.entity.request.NoticeBean;

import java.util.ArrayList;

public class ServiceDillBean{
	private String serviceCount;//服务数量
	private String addressInfo;//完整地址
	private String addressid;//地址id
	private String oid;//订单id
	private String pid;//商品id
	private String pingjia;//是否评价
	private String providerName;//服务者姓名
	private String ptypeName;//服务类别名称
	private String ptypeid;//服务类别id
	private String serveTimeStr;//服务时间
	private String userid;	
	/**
	 * Starts as an empty string, so it is never null unless set to null.
	 */
	private String wenhouYu = "";
	/**
	 * Defaults to 0 until set.
	 */
	private int qxbCheckstatus;
	public ArrayList<NoticeBean> getNoticeBeanArrayList() {
		return noticeBeanArrayList;
	}

	public void setNoticeBeanArrayList(ArrayList<NoticeBean> noticeBeanArrayList) {
		this.noticeBeanArrayList = noticeBeanArrayList;
	}

	/**
	 * Null until setNoticeBeanArrayList is called; the getter returns the stored list itself, so
	 * changes through it affect this bean.
	 */
	private ArrayList<NoticeBean> noticeBeanArrayList;
	public ServiceDillBean() {
	}

	public String getWenhouYu() {
		return wenhouYu;
	}

	public void setWenhouYu(String wenhouYu) {
		this.wenhouYu = wenhouYu;
	}

	public String getServiceCount() {
		return serviceCount;
	}

	public void setServiceCount(String serviceCount) {
		this.serviceCount = serviceCount;
	}

	public int getQxbCheckstatus() {
		return qxbCheckstatus;
	}

	public void setQxbCheckstatus(int qxbCheckstatus) {
		this.qxbCheckstatus = qxbCheckstatus;
	}

	public String getAddressInfo() {
		return addressInfo;
	}

	public void setAddressInfo(String addressInfo) {
		this.addressInfo = addressInfo;
	}

	public String getAddressid() {
		return addressid;
	}

	public void setAddressid(String addressid) {
		this.addressid = addressid;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getPingjia() {
		return pingjia;
	}

	public void setPingjia(String pingjia) {
		this.pingjia = pingjia;
	}

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public String getPtypeName() {
		return ptypeName;
	}

	public void setPtypeName(String ptypeName) {
		this.ptypeName = ptypeName;
	}

	public String getPtypeid() {
		return ptypeid;
	}

	public void setPtypeid(String ptypeid) {
		this.ptypeid = ptypeid;
	}

	public String getServeTimeStr() {
		return serveTimeStr;
	}

	public void setServeTimeStr(String serveTimeStr) {
		this.serveTimeStr = serveTimeStr;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
