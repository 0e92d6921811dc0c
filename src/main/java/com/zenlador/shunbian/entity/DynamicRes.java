/*
 * Feed post model that Android can pass between components as a Parcelable. It holds text, media
 * links, VR scene fields, a template id with its parameter list, and the poster as a UserBeanRes.
 * writeToParcel flattens all seventeen fields and the Parcel constructor reads them back in the
 * same order, with AppparamRes.CREATOR rebuilding the parameter list; CREATOR is what the
 * framework calls to restore an instance.
 */
package com.zenlador.shunbian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlador.shunbian.entity.index.AppparamRes;

import java.util.List;

/**
 * @Title DynamicRes.java
 * @Package com.zenlador.shunbian.entity
 * @Description 动态
 */
public class DynamicRes implements Parcelable {

	/**
	 * 动态内容
	 */
	private String content;
	/**
	 * 创建时间
	 */
	private String createtime;
	/**
	 * 动态id
	 */
	private int feedid;
	/**
	 * 图片
	 */
	private String img;
	/**
	 * 动态标题
	 */
	private String title;
	/**
	 * 用户信息
	 */
	private UserBeanRes userInfo;
	/**
	 * 用户id
	 */
	private int userid;
	/**
	 * 视频
	 */
	private String video;
	/**
	 * 动态
	 */
	private String ftypeName;
	/**
	 * 店铺名字
	 */
	private String shopNames;
	/**
	 * vr 场景图片
	 */
	private String appvrimg;
	/**
	 * vr 视频
	 */
	private String appvrvideo;
	/**
	 * vr 场景标题
	 */
	private String appscenetitle;
	/**
	 * 模板id
	 */
	private int tempid;
	/**
	 * 模板参数信息集合
	 */
	private List<AppparamRes> appparamList;
	/**
	 * 动态类型
	 */
	private int feedtype;
	/**
	 * 信息发布用户类型名称
	 */
	private String feedTypeName;

	/**
	 * feedTypeName and ftypeName are separate fields with separate accessors, so setting one
	 * leaves the other unchanged.
	 */
	public String getFeedTypeName() {
		return feedTypeName;
	}

	public void setFeedTypeName(String feedTypeName) {
		this.feedTypeName = feedTypeName;
	}

	public int getFeedtype() {
		return feedtype;
	}

	public void setFeedtype(int feedtype) {
		this.feedtype = feedtype;
	}

	/**
	 * Returns the stored list itself without copying; it is null until set, or when a null list
	 * was parceled.
	 */
	public List<AppparamRes> getAppparamList() {
		return appparamList;
	}

	public void setAppparamList(List<AppparamRes> appparamList) {
		this.appparamList = appparamList;
	}

	public int getTempid() {
		return tempid;
	}

	public void setTempid(int tempid) {
		this.tempid = tempid;
	}

	public String getAppscenetitle() {
		return appscenetitle;
	}

	public void setAppscenetitle(String appscenetitle) {
		this.appscenetitle = appscenetitle;
	}

	public String getAppvrimg() {
		return appvrimg;
	}

	public void setAppvrimg(String appvrimg) {
		this.appvrimg = appvrimg;
	}

	public String getAppvrvideo() {
		return appvrvideo;
	}

	public void setAppvrvideo(String appvrvideo) {
		this.appvrvideo = appvrvideo;
	}

	public String getShopNames() {
		return shopNames;
	}

	public void setShopNames(String shopNames) {
		this.shopNames = shopNames;
	}

	public String getFtypeName() {
		return ftypeName;
	}

	public void setFtypeName(String ftypeName) {
		this.ftypeName = ftypeName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public int getFeedid() {
		return feedid;
	}

	public void setFeedid(int feedid) {
		this.feedid = feedid;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public UserBeanRes getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserBeanRes userInfo) {
		this.userInfo = userInfo;
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is content, createtime, feedid, img, title, userInfo, userid, ftypeName,
		// shopNames, video, then the VR, template and type fields. Video comes after shopNames
		// here, unlike in declaration order. The Parcel constructor must match this field for
		// field, or values land in the wrong fields.
		dest.writeString(this.content);
		dest.writeString(this.createtime);
		dest.writeInt(this.feedid);
		dest.writeString(this.img);
		dest.writeString(this.title);
		dest.writeParcelable(this.userInfo, flags);
		dest.writeInt(this.userid);
		dest.writeString(this.ftypeName);
		dest.writeString(this.shopNames);
		dest.writeString(this.video);
		dest.writeString(this.appvrimg);
		dest.writeString(this.appvrvideo);
		dest.writeString(this.appscenetitle);
		dest.writeInt(this.tempid);
		// writeTypedList writes the list size and then each AppparamRes, or -1 for a null list.
		dest.writeTypedList(this.appparamList);
		dest.writeInt(this.feedtype);
		dest.writeString(this.feedTypeName);
	}

	/**
	 * No-arg constructor for building an instance through the setters.
	 */
	public DynamicRes() {
	}

	protected DynamicRes(Parcel in) {
		this.content = in.readString();
		this.createtime = in.readString();
		this.feedid = in.readInt();
		this.img = in.readString();
		this.title = in.readString();
		// UserBeanRes's class loader lets readParcelable find the type, and a null userInfo comes
		// back as null.
		this.userInfo = in.readParcelable(UserBeanRes.class.getClassLoader());
		this.userid = in.readInt();
		this.ftypeName = in.readString();
		this.shopNames = in.readString();
		this.video = in.readString();
		this.appvrimg = in.readString();
		this.appvrvideo = in.readString();
		this.appscenetitle = in.readString();
		this.tempid = in.readInt();
		// createTypedArrayList reads the size written by writeTypedList and builds each element
		// with AppparamRes.CREATOR; it returns null when -1 was written.
		this.appparamList = in.createTypedArrayList(AppparamRes.CREATOR);
		this.feedtype = in.readInt();
		this.feedTypeName = in.readString();
	}

	public static final Parcelable.Creator<DynamicRes> CREATOR = new Parcelable.Creator<DynamicRes>() {
		@Override
		public DynamicRes createFromParcel(Parcel source) {
			return new DynamicRes(source);
		}

		@Override
		public DynamicRes[] newArray(int size) {
			// newArray only allocates the array, and its slots stay null.
			return new DynamicRes[size];
		}
	};
}
