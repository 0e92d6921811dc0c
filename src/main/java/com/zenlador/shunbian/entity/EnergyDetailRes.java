/*
 * Holds one energy entry's text and value as strings; its BaseRes type argument is a list of its
 * own type.
 */
package com.zenlador.shunbian.entity;

import java.util.List;

public class EnergyDetailRes extends BaseRes<List<EnergyDetailRes>> {
	private String content;
	private String currvalue;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCurrvalue() {
		return currvalue;
	}

	public void setCurrvalue(String currvalue) {
		this.currvalue = currvalue;
	}

}
