/*
 * Contract detail that Android can pass as a Parcelable, including a string-to-string parameter
 * map. writeToParcel flattens the map as a count followed by key and value pairs, and the Parcel
 * constructor rebuilds it in the same field order.
 */
package com.zenlador.shunbian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * @Title HtDetailRes.java
 * @Package com.zenlador.shunbian.entity
 * @Description 合同详情
 */
public class HtDetailRes implements Parcelable {
	/**
	 * 合约ID
	 */
	private int htid;
	/**
	 * 合约标题
	 */
	private String httitle;
	/**
	 * 合同参数原始数据
	 */
	private Map<String, String> params;
	/**
	 * 签署状态
	 */
	private int signStatus;
	/**
	 * 合约url
	 */
	private String url;

	public int getHtid() {
		return htid;
	}

	public void setHtid(int htid) {
		this.htid = htid;
	}

	public String getHttitle() {
		return httitle;
	}

	public void setHttitle(String httitle) {
		this.httitle = httitle;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public int getSignStatus() {
		return signStatus;
	}

	public void setSignStatus(int signStatus) {
		this.signStatus = signStatus;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.httitle);
		// params must be non-null here because its size is read. For {a=1, b=2} this writes 2,
		// then a, 1, b, 2, in the map's iteration order.
		dest.writeInt(this.params.size());
		for (Map.Entry<String, String> entry : this.params.entrySet()) {
			dest.writeString(entry.getKey());
			dest.writeString(entry.getValue());
		}
		dest.writeInt(this.signStatus);
		dest.writeString(this.url);
		// htid is written last, after url, and the constructor reads it last to match.
		dest.writeInt(this.htid);
	}

	public HtDetailRes() {
	}

	protected HtDetailRes(Parcel in) {
		this.httitle = in.readString();
		int paramsSize = in.readInt();
		// The rebuilt map is always a HashMap sized to the count, whatever Map type was parceled,
		// so any entry order the original map kept is lost.
		this.params = new HashMap<>(paramsSize);
		for (int i = 0; i < paramsSize; i++) {
			String key = in.readString();
			String value = in.readString();
			this.params.put(key, value);
		}
		this.signStatus = in.readInt();
		this.url = in.readString();
		this.htid = in.readInt();
	}

	public static final Parcelable.Creator<HtDetailRes> CREATOR = new Parcelable.Creator<HtDetailRes>() {
		@Override
		public HtDetailRes createFromParcel(Parcel source) {
			return new HtDetailRes(source);
		}

		@Override
		public HtDetailRes[] newArray(int size) {
			return new HtDetailRes[size];
		}
	};
}
