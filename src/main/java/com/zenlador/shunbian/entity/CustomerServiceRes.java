/*
 * Holds customer-service contact details as strings and parameterizes BaseRes with its own type.
 */
package com.zenlador.shunbian.entity;

public class CustomerServiceRes extends BaseRes<CustomerServiceRes> {
	private String QQ;
	private String WeChat;
	private String ServiceTel;
	private String ServiceTime;

	public String getQQ() {
		return QQ;
	}

	public void setQQ(String qq) {
		// The parameter differs from the field only in case, so QQ here names the field without
		// needing this.
		QQ = qq;
	}

	public String getWeChat() {
		return WeChat;
	}

	public void setWeChat(String weChat) {
		WeChat = weChat;
	}

	public String getServiceTel() {
		return ServiceTel;
	}

	public void setServiceTel(String serviceTel) {
		ServiceTel = serviceTel;
	}

	public String getServiceTime() {
		return ServiceTime;
	}

	public void setServiceTime(String serviceTime) {
		ServiceTime = serviceTime;
	}

}
