/*
 * ORMLite mapping of rows in the k_basedata table, holding a software version, software code, data
 * version number, publisher and a generated id. DbQuery.findShunbian loads one such row through
 * the helper's DAO, and the class is Serializable so a loaded row can be passed on whole.
 */
package com.zenlador.shunbian.ormlite.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName="k_basedata")
public class ShunbianBean implements Serializable {
	
		@DatabaseField(columnName = "SOFTVERSION", canBeNull = false)
		private String softversion;
		
		@DatabaseField(columnName = "SOFTCODE", canBeNull = false)
		private String softcode;
		
		@DatabaseField(columnName = "DATAVERSION", canBeNull = false)
		private int  dataversion;
		
		@DatabaseField(columnName = "PUBLISHER")
		private String publisher;
		
		/**
		 * generatedId means that for a new bean with id 0, ORMLite lets the database assign ID on
		 * insert and writes it back into this field.
		 */
		@DatabaseField(generatedId = true, columnName = "ID")
		private int id;

		public ShunbianBean() {
		}
		
		/**
		 * Sets every field, including id, for building a bean from known values.
		 */
		public ShunbianBean(int _id, int _dataversion, String _publisher, String _softcode, String _softversion) {
			id = _id;
			dataversion = _dataversion;
			publisher = _publisher;
			softcode = _softcode;
			softversion = _softversion;
		}

		public int getId() {
			return id;
		}

		public void setId(int _id) {
			this.id = _id;
		}

		public int getDataversion() {
			return dataversion;
		}

		public void setDataversion(int _dataversion) {
			this.dataversion = _dataversion;
		}

		public String getPublisher() {
			return publisher;
		}

		public void setPublisher(String _publisher) {
			this.publisher = _publisher;
		}

		public String getSoftcode() {
			return softcode;
		}

		public void setSoftcode(String _softcode) {
			this.softcode = _softcode;
		}
		
		public String getSoftversion() {
			return softversion;
		}

		public void setSoftversion(String _softversion) {
			this.softversion = _softversion;
		}

}
