package com.zenlador.shunbian.ormlite.bean;

/**
 * A choice of the selection panel in a video call: a service type or a district.
 */
public class SelectBean {
	private String id;
	private String typename;
	private String districtcode;
	private String utid;
	private boolean selected;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public String getDistrictcode() {
		return districtcode;
	}

	public String getUtid() {
		return utid;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
