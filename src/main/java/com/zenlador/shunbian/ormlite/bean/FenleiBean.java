/*
 * Parcelable tree node with an icon, parent id, name, own id and a list of child nodes of the same
 * type, so a whole category tree can be passed in one parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and children go through writeList and
 * readList, recursing into this class's CREATOR.
 */
package com.zenlador.shunbian.ormlite.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FenleiBean implements Parcelable {

	private String icon;  //图片
	private String parentid;//父id
	/**
	 * Defaults to an empty string for beans made with the no-argument constructor; a parcelled
	 * null comes back as null.
	 */
	private String typeName="";//名称
	private String typeid;//当前id
	private List<FenleiBean> childList;
	
	public FenleiBean() {
		
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getParentid() {
		return parentid;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public List<FenleiBean> getChildList() {
		return childList;
	}

	public void setChildList(List<FenleiBean> childList) {
		this.childList = childList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.icon);
		dest.writeString(this.parentid);
		dest.writeString(this.typeName);
		dest.writeString(this.typeid);
		dest.writeList(this.childList);
	}

	protected FenleiBean(Parcel in) {
		this.icon = in.readString();
		this.parentid = in.readString();
		this.typeName = in.readString();
		this.typeid = in.readString();
		// Reading into a new list means childList is never null after unparcelling, even if null
		// was written.
		this.childList = new ArrayList<FenleiBean>();
		in.readList(this.childList, FenleiBean.class.getClassLoader());
	}

	public static final Parcelable.Creator<FenleiBean> CREATOR = new Parcelable.Creator<FenleiBean>() {
		@Override
		public FenleiBean createFromParcel(Parcel source) {
			return new FenleiBean(source);
		}

		@Override
		public FenleiBean[] newArray(int size) {
			return new FenleiBean[size];
		}
	};
}
