/*
 * Carries one feed entry's text, image and id fields plus three int flags, and can be passed
 * either as a Parcelable or through Java serialization. The setters for content, feedid, img,
 * title and userid return this for chaining. setIsCollected, setDelflag and setJoinStatus return
 * nothing, so a chain must end before those.
 */
package com.zenlador.shunbian.entity.index;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Because it also implements Serializable, default Java serialization writes all eight instance
 * fields; the static CREATOR is not part of that form.
 */
public class IndexRes implements Parcelable,Serializable{

    private String content;
    private int feedid;
    private String img;
    private int isCollected;
    private String title;
    private int userid;
    private int delflag;
    private int joinStatus;

    public String getContent() {
        return content;
    }

    public IndexRes setContent(String content) {
        this.content = content;
        return this;
    }

    public int getFeedid() {
        return feedid;
    }

    public IndexRes setFeedid(int feedid) {
        this.feedid = feedid;
        return this;
    }

    public String getImg() {
        return img;
    }

    public IndexRes setImg(String img) {
        this.img = img;
        return this;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public String getTitle() {
        return title;
    }

    public IndexRes setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getUserid() {
        return userid;
    }

    public IndexRes setUserid(int userid) {
        this.userid = userid;
        return this;
    }

    public int getDelflag() {
        return delflag;
    }

    public void setDelflag(int delflag) {
        this.delflag = delflag;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeInt(this.feedid);
        dest.writeString(this.img);
        dest.writeInt(this.isCollected);
        dest.writeString(this.title);
        dest.writeInt(this.userid);
        dest.writeInt(this.delflag);
        dest.writeInt(this.joinStatus);
    }

    public IndexRes() {
    }

    /**
     * A new field must go in at the same position here and in writeToParcel. Otherwise each later
     * read takes the bytes of the next field, and every value after the change is misassigned.
     */
    protected IndexRes(Parcel in) {
        this.content = in.readString();
        this.feedid = in.readInt();
        this.img = in.readString();
        this.isCollected = in.readInt();
        this.title = in.readString();
        this.userid = in.readInt();
        this.delflag = in.readInt();
        this.joinStatus = in.readInt();
    }

    /**
     * Parcel and Bundle use this when unmarshalling. newArray only allocates an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<IndexRes> CREATOR = new Parcelable.Creator<IndexRes>() {
        @Override
        public IndexRes createFromParcel(Parcel source) {
            return new IndexRes(source);
        }

        @Override
        public IndexRes[] newArray(int size) {
            return new IndexRes[size];
        }
    };
}
