/*
 * Contract summary that Android can pass between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the four fields in the same order, and CREATOR is the entry point
 * the framework uses to rebuild an instance.
 */
package com.zenlador.shunbian.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Title ContractRes.java
 * @Package com.zenlador.shunbian.entity
 * @Description 合约
 */
public class ContractRes implements Parcelable {

	/**
	 * 合同ID
	 */
	private int htid;
	/**
	 * 合同标题
	 */
	private String httitle;
	/**
	 * 对方用户信息
	 */
	private UserBeanRes otherUser;
	/**
	 * 创建时间
	 */
	private String createtime;

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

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

	public UserBeanRes getOtherUser() {
		return otherUser;
	}

	public void setOtherUser(UserBeanRes otherUser) {
		this.otherUser = otherUser;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is createtime, htid, httitle, then otherUser, which is not declaration
		// order; the Parcel constructor reads in exactly this order, so any change here must be
		// mirrored there.
		dest.writeString(this.createtime);
		dest.writeInt(this.htid);
		dest.writeString(this.httitle);
		dest.writeParcelable(this.otherUser, flags);
	}

	public ContractRes() {
	}

	protected ContractRes(Parcel in) {
		this.createtime = in.readString();
		this.htid = in.readInt();
		this.httitle = in.readString();
		// UserBeanRes's class loader lets readParcelable find that type, and a null otherUser
		// written above comes back as null.
		this.otherUser = in.readParcelable(UserBeanRes.class.getClassLoader());
	}

	public static final Parcelable.Creator<ContractRes> CREATOR = new Parcelable.Creator<ContractRes>() {
		@Override
		public ContractRes createFromParcel(Parcel source) {
			return new ContractRes(source);
		}

		@Override
		public ContractRes[] newArray(int size) {
			return new ContractRes[size];
		}
	};
}
