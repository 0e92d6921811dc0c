/*
 * Holds three lists of evaluation tag strings, named buManYi, yiBan and manYi, with chained
 * setters. It implements Parcelable so the lists can be passed between Android components.
 * writeToParcel and the Parcel constructor handle the lists in the same order: buManYi, yiBan,
 * manYi.
 */
package com.zenlador.shunbian.entity.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EvaTagRes implements Parcelable {

    private List<String> buManYi;
    private List<String> yiBan;
    private List<String> manYi;

    public List<String> getBuManYi() {
        return buManYi;
    }

    /**
     * The caller's list is stored by reference, so later changes the caller makes to that list
     * show up here.
     */
    public EvaTagRes setBuManYi(List<String> buManYi) {
        this.buManYi = buManYi;
        return this;
    }

    public List<String> getYiBan() {
        return yiBan;
    }

    public EvaTagRes setYiBan(List<String> yiBan) {
        this.yiBan = yiBan;
        return this;
    }

    public List<String> getManYi() {
        return manYi;
    }

    public EvaTagRes setManYi(List<String> manYi) {
        this.manYi = manYi;
        return this;
    }

    public static final Creator<EvaTagRes> CREATOR = new Creator<EvaTagRes>() {
        @Override
        public EvaTagRes createFromParcel(Parcel in) {
            return new EvaTagRes(in);
        }

        @Override
        public EvaTagRes[] newArray(int size) {
            return new EvaTagRes[size];
        }
    };

    public EvaTagRes() {
    }

    /**
     * writeStringList records a null list as a marker, so a null field comes back as null rather
     * than as an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.buManYi);
        dest.writeStringList(this.yiBan);
        dest.writeStringList(this.manYi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the lists in the order writeToParcel wrote them; swapping either side would put each
     * tag list into the wrong field.
     */
    protected EvaTagRes(Parcel in) {
        this.buManYi = in.createStringArrayList();
        this.yiBan = in.createStringArrayList();
        this.manYi = in.createStringArrayList();
    }
}
