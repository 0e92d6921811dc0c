package com.zenlador.shunbian.ormlite.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Maps the k_district table in the bundled database file: provinces, cities and districts, each
 * pointing at its parent by code. Only rows with STATUS 1 are offered.
 */
@DatabaseTable(tableName = "k_district")
public class DistrictBean {

	@DatabaseField(generatedId = true, columnName = "ID")
	private int id;

	@DatabaseField(columnName = "DISTRICTCODE", canBeNull = false)
	private String districtcode;

	@DatabaseField(columnName = "NAME")
	private String name;

	@DatabaseField(columnName = "PARENTCODE")
	private String parentcode;

	@DatabaseField(columnName = "STATUS")
	private int status;

	@DatabaseField(columnName = "DISTRICTDESC")
	private String desc;

	public DistrictBean() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDistrictcode() {
		return districtcode;
	}

	public void setDistrictcode(String districtcode) {
		this.districtcode = districtcode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParentcode(String parentcode) {
		this.parentcode = parentcode;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
