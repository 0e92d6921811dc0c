package com.zenlador.shunbian.entity;

import com.baidu.mapapi.model.LatLng;

/**
 * A place on the map: its position, address, a short "city district" or place name (about) and
 * the street (desc).
 */
public class MapData {
	private LatLng latLng;
	private String addr;
	private String about;
	private String desc;

	public MapData() {
	}

	public MapData(LatLng latLng, String addr, String about) {
		this.latLng = latLng;
		this.addr = addr;
		this.about = about;
	}

	public LatLng getLatLng() {
		return latLng;
	}

	public void setLatLng(LatLng latLng) {
		this.latLng = latLng;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getAbout() {
		return about;
	}

	public void setAbout(String about) {
		this.about = about;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
