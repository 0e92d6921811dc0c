/*
 * Groups a list of KaquanBean entries with two counts, canUseNum and canNotUseNum, and a
 * UserBeanRes held as suser, and flattens them into a Parcel. The write and read sides both follow
 * the order: two ints, suser, then the list.
 */
package com.zenlador.shunbian.entity.kaquan;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlador.shunbian.entity.UserBeanRes;

import java.util.List;

public class KaquanRes implements Parcelable {

    private int canNotUseNum;
    private int canUseNum;
    private UserBeanRes suser;

    public UserBeanRes getSuser() {
        return suser;
    }

    public KaquanRes setSuser(UserBeanRes suser) {
        this.suser = suser;
        return this;
    }

    private List<KaquanBean> dataList;

    public int getCanNotUseNum() {
        return canNotUseNum;
    }

    /**
     * The parameter name differs from the field, but the value goes into canNotUseNum unchanged;
     * setCanUseNum follows the same pattern.
     */
    public void setCanNotUseNum(int cantusenum) {
        this.canNotUseNum = cantusenum;
    }

    public int getCanUseNum() {
        return canUseNum;
    }

    public void setCanUseNum(int canusenum) {
        this.canUseNum = canusenum;
    }

    public List<KaquanBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<KaquanBean> dataList) {
        this.dataList = dataList;
    }

    public KaquanRes(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.canNotUseNum);
        dest.writeInt(this.canUseNum);
        dest.writeParcelable(this.suser, flags);
        // writeTypedList writes the element count, then each KaquanBean through its own
        // writeToParcel. A null list is written as a marker that reads back as null.
        dest.writeTypedList(this.dataList);
    }

    protected KaquanRes(Parcel in) {
        this.canNotUseNum = in.readInt();
        this.canUseNum = in.readInt();
        this.suser = in.readParcelable(UserBeanRes.class.getClassLoader());
        // Needs KaquanBean.CREATOR to rebuild each element into a newly created ArrayList, so the
        // list read here is a different instance from the one written.
        this.dataList = in.createTypedArrayList(KaquanBean.CREATOR);
    }

    public static final Parcelable.Creator<KaquanRes> CREATOR = new Parcelable.Creator<KaquanRes>() {
        @Override
        public KaquanRes createFromParcel(Parcel source) {
            return new KaquanRes(source);
        }

        @Override
        public KaquanRes[] newArray(int size) {
            return new KaquanRes[size];
        }
    };
}
