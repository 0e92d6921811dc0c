package com.zenlador.shunbian.entity;

/**
 * A collected or completed contact kept on the device: mid is the owner user, xid the other one.
 */
public class HotCollectCount {
	private String mid;
	private String xid;

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getXid() {
		return xid;
	}

	public void setXid(String xid) {
		this.xid = xid;
	}
}
