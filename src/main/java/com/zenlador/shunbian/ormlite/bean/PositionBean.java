package com.zenlador.shunbian.ormlite.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Maps the k_position table in the bundled database file: job titles, listed under the industry
 * tag given by parentid.
 */
@DatabaseTable(tableName = "k_position")
public class PositionBean implements Parcelable {

	@DatabaseField(id = true, columnName = "positionid")
	private int positionid;

	@DatabaseField(columnName = "parentid")
	private int parentid;

	@DatabaseField(columnName = "name")
	private String name;

	public PositionBean() {
	}

	public int getPositionid() {
		return positionid;
	}

	public String getName() {
		return name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/** Written as positionid, parentid, name; PositionBean(Parcel) reads in the same order. */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(positionid);
		dest.writeInt(parentid);
		dest.writeString(name);
	}

	protected PositionBean(Parcel in) {
		positionid = in.readInt();
		parentid = in.readInt();
		name = in.readString();
	}

	public static final Creator<PositionBean> CREATOR = new Creator<PositionBean>() {
		@Override
		public PositionBean createFromParcel(Parcel source) {
			return new PositionBean(source);
		}

		@Override
		public PositionBean[] newArray(int size) {
			return new PositionBean[size];
		}
	};
}
