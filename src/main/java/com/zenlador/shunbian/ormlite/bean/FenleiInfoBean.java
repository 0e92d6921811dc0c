/*
 * Parcelable wrapper pairing a cover image URL and a recommendation text with a list of FenleiBean
 * category trees. Fields are written and read in the same order, coverUrl, rmdText, then the list,
 * and any change must be made on both sides.
 */
package com.zenlador.shunbian.ormlite.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FenleiInfoBean implements Parcelable {

	private String coverUrl;//封面照
	private String rmdText;//推荐语
	private List<FenleiBean> typelist;

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getRmdText() {
		return rmdText;
	}

	public void setRmdText(String rmdText) {
		this.rmdText = rmdText;
	}

	public List<FenleiBean> getTypelist() {
		return typelist;
	}

	public void setTypelist(List<FenleiBean> typelist) {
		this.typelist = typelist;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.coverUrl);
		dest.writeString(this.rmdText);
		dest.writeList(this.typelist);
	}

	public FenleiInfoBean() {
	}

	protected FenleiInfoBean(Parcel in) {
		this.coverUrl = in.readString();
		this.rmdText = in.readString();
		// A fresh list is read into, so typelist is non-null after unparcelling; FenleiBean's
		// class loader lets readList rebuild each element.
		this.typelist = new ArrayList<FenleiBean>();
		in.readList(this.typelist, FenleiBean.class.getClassLoader());
	}

	public static final Parcelable.Creator<FenleiInfoBean> CREATOR = new Parcelable.Creator<FenleiInfoBean>() {
		@Override
		public FenleiInfoBean createFromParcel(Parcel source) {
			return new FenleiInfoBean(source);
		}

		@Override
		public FenleiInfoBean[] newArray(int size) {
			return new FenleiInfoBean[size];
		}
	};
}
