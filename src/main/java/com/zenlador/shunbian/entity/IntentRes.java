/*
 * Intent listing that Android can pass between components as a Parcelable. It holds ids, type, tag
 * and district as ints with their display names as strings, plus content, image, expiry time and a
 * queue number. writeToParcel and the Parcel constructor move all fourteen fields in one fixed
 * order, and CREATOR rebuilds instances from that stream.
 */
package com.zenlador.shunbian.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Title IntentRes.java
 * @Package com.zenlador.shunbian.entity
 * @Description 意向
 */
public class IntentRes implements Parcelable {
	/**
	 * 地区id
	 */
	private int distcode;
	/**
	 * 地区
	 */
	private String distName;
	/**
	 * 是否推荐
	 */
	private int isrecomd;
	/**
	 * 意向内容
	 */
	private String content;
	/**
	 * 意向图片
	 */
	private String img;
	/**
	 * 意向过期时间
	 */
	private String expiretime;
	/**
	 * 标签
	 */
	private String tagName;
	/**
	 * 意向类型
	 */
	private String itypeName;
	/**
	 * 意向id
	 */
	private int intentid;
	/**
	 * 意向类型id
	 */
	private int itype;
	/**
	 * 用户id
	 */
	private int userid;
	/**
	 * 是否过期
	 */
	private int isexpire;
	/**
	 * 标签id
	 */
	private int tagid;
	/**
	 * 潜在意向用户排队号
	 */
	private int queueNum;

	public int getDistcode() {
		return distcode;
	}

	public void setDistcode(int distcode) {
		this.distcode = distcode;
	}

	public String getDistName() {
		return distName;
	}

	public void setDistName(String distName) {
		this.distName = distName;
	}

	/**
	 * isrecomd and isexpire are stored as ints, not booleans, and this class attaches no meaning
	 * to their values.
	 */
	public int getIsrecomd() {
		return isrecomd;
	}

	public void setIsrecomd(int isrecomd) {
		this.isrecomd = isrecomd;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getExpiretime() {
		return expiretime;
	}

	public void setExpiretime(String expiretime) {
		this.expiretime = expiretime;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getItypeName() {
		return itypeName;
	}

	public void setItypeName(String itypeName) {
		this.itypeName = itypeName;
	}

	public int getIntentid() {
		return intentid;
	}

	public void setIntentid(int intentid) {
		this.intentid = intentid;
	}

	public int getItype() {
		return itype;
	}

	public void setItype(int itype) {
		this.itype = itype;
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public int getIsexpire() {
		return isexpire;
	}

	public void setIsexpire(int isexpire) {
		this.isexpire = isexpire;
	}

	public int getTagid() {
		return tagid;
	}

	public void setTagid(int tagid) {
		this.tagid = tagid;
	}

	/**
	 * A per-entry queue number, separate from the queue number that IntentQueue holds beside its
	 * list.
	 */
	public int getQueueNum() {
		return queueNum;
	}

	public void setQueueNum(int queueNum) {
		this.queueNum = queueNum;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings come first, then the int ids and flags, with distcode and distName last.
        // This order, not declaration order, is the wire format the Parcel constructor reads, so
        // any new field must be appended at the same spot in both methods.
        dest.writeString(this.content);
        dest.writeString(this.img);
        dest.writeString(this.expiretime);
        dest.writeString(this.tagName);
        dest.writeString(this.itypeName);
        dest.writeInt(this.intentid);
        dest.writeInt(this.itype);
        dest.writeInt(this.userid);
        dest.writeInt(this.isexpire);
        dest.writeInt(this.tagid);
        dest.writeInt(this.isrecomd);
        dest.writeInt(this.queueNum);
        dest.writeInt(this.distcode);
        dest.writeString(this.distName);
    }

    /**
     * No-arg constructor for filling an instance through the setters.
     */
    public IntentRes() {
    }

    protected IntentRes(Parcel in) {
        // Reads in exactly the write order, because a Parcel holds values without names; reading
        // out of order puts values into the wrong fields.
        this.content = in.readString();
        this.img = in.readString();
        this.expiretime = in.readString();
        this.tagName = in.readString();
        this.itypeName = in.readString();
        this.intentid = in.readInt();
        this.itype = in.readInt();
        this.userid = in.readInt();
        this.isexpire = in.readInt();
        this.tagid = in.readInt();
        this.isrecomd = in.readInt();
        this.queueNum = in.readInt();
        this.distcode = in.readInt();
        this.distName = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<IntentRes> CREATOR = new Creator<IntentRes>() {
        @Override
        public IntentRes createFromParcel(Parcel source) {
            return new IntentRes(source);
        }

        @Override
        public IntentRes[] newArray(int size) {
            // newArray only allocates the array, and its slots stay null until filled.
            return new IntentRes[size];
        }
    };
}
