package com.zenlador.shunbian.ormlite.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * Maps the k_tag table in the bundled database file: industry tags in two levels, the top level
 * under parentid 0. subTag is filled by DbQuery.loadTagTree and is not a column.
 */
@DatabaseTable(tableName = "k_tag")
public class TagBean implements Parcelable {

	@DatabaseField(id = true, columnName = "tagid")
	private int tagid;

	@DatabaseField(columnName = "parentid")
	private int parentid;

	@DatabaseField(columnName = "name")
	private String name;

	private List<TagBean> subTag;

	public TagBean() {
	}

	public TagBean(String name) {
		this.name = name;
	}

	public int getTagid() {
		return tagid;
	}

	public void setTagid(int tagid) {
		this.tagid = tagid;
	}

	public int getParentid() {
		return parentid;
	}

	public void setParentid(int parentid) {
		this.parentid = parentid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<TagBean> getSubTag() {
		return subTag;
	}

	public void setSubTag(List<TagBean> subTag) {
		this.subTag = subTag;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Only the columns travel: tagid, parentid, name, read back in that order by TagBean(Parcel).
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(tagid);
		dest.writeInt(parentid);
		dest.writeString(name);
	}

	protected TagBean(Parcel in) {
		tagid = in.readInt();
		parentid = in.readInt();
		name = in.readString();
	}

	public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
		@Override
		public TagBean createFromParcel(Parcel source) {
			return new TagBean(source);
		}

		@Override
		public TagBean[] newArray(int size) {
			return new TagBean[size];
		}
	};
}
