package com.zenlador.shunbian.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An industry tag found by the tag search, with the tag it belongs to.
 */
public class TagRes implements Parcelable {
	private int tagid;
	private String tagName;
	private int parentid;
	private String parentName;

	public int getTagid() {
		return tagid;
	}

	public String getTagName() {
		return tagName;
	}

	public int getParentid() {
		return parentid;
	}

	public String getParentName() {
		return parentName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Written as tagid, tagName, parentid, parentName; TagRes(Parcel) reads in the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(tagid);
		dest.writeString(tagName);
		dest.writeInt(parentid);
		dest.writeString(parentName);
	}

	protected TagRes(Parcel in) {
		tagid = in.readInt();
		tagName = in.readString();
		parentid = in.readInt();
		parentName = in.readString();
	}

	public static final Creator<TagRes> CREATOR = new Creator<TagRes>() {
		@Override
		public TagRes createFromParcel(Parcel source) {
			return new TagRes(source);
		}

		@Override
		public TagRes[] newArray(int size) {
			return new TagRes[size];
		}
	};
}
