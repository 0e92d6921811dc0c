/*
 * Holds three strings and an int type, and lets them travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.zenlador.shunbian.entity.index;

import android.os.Parcel;
import android.os.Parcelable;

public class AppparamRes implements Parcelable {

    private String fengMianUrl;
    private String mainUrl;
    private String title;
    private int type;

    public String getFengMianUrl() {
        return fengMianUrl;
    }

    public void setFengMianUrl(String fengMianUrl) {
        this.fengMianUrl = fengMianUrl;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fengMianUrl);
        dest.writeString(this.mainUrl);
        dest.writeString(this.title);
        dest.writeInt(this.type);
    }

    public AppparamRes() {
    }

    /**
     * Reads back in exactly the write order. Swapping two readString calls would silently put the
     * mainUrl value into fengMianUrl, and a string/int mismatch shifts every later field.
     */
    protected AppparamRes(Parcel in) {
        this.fengMianUrl = in.readString();
        this.mainUrl = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<AppparamRes> CREATOR = new Parcelable.Creator<AppparamRes>() {
        @Override
        public AppparamRes createFromParcel(Parcel source) {
            return new AppparamRes(source);
        }

        @Override
        public AppparamRes[] newArray(int size) {
            return new AppparamRes[size];
        }
    };
}
