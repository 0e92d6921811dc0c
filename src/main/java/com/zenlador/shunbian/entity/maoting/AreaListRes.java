/*
 * Pairs a list of AreaRes with a shopcartNum count and parcels them. The list goes first and the
 * int second, and the reading constructor keeps that order.
 */
package com.zenlador.shunbian.entity.maoting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AreaListRes implements Parcelable {

    private List<AreaRes> areaList;
    private int shopcartNum;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<AreaRes> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaRes> areaList) {
        this.areaList = areaList;
    }

    public int getShopcartNum() {
        return shopcartNum;
    }

    public void setShopcartNum(int shopcartNum) {
        this.shopcartNum = shopcartNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.areaList);
        dest.writeInt(this.shopcartNum);
    }

    public AreaListRes() {
    }

    protected AreaListRes(Parcel in) {
        // AreaRes.CREATOR rebuilds every element. A null areaList written by writeTypedList reads
        // back as null, not as an empty list.
        this.areaList = in.createTypedArrayList(AreaRes.CREATOR);
        this.shopcartNum = in.readInt();
    }

    public static final Parcelable.Creator<AreaListRes> CREATOR = new Parcelable.Creator<AreaListRes>() {
        @Override
        public AreaListRes createFromParcel(Parcel source) {
            return new AreaListRes(source);
        }

        @Override
        public AreaListRes[] newArray(int size) {
            return new AreaListRes[size];
        }
    };
}
