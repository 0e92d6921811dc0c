/*
 * A tree node that can be written to an Android Parcel. Each node holds an int key k, a string v,
 * a list of child nodes and a reference to its parent node. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: k, v, parent, then the child list. CREATOR
 * rebuilds the top node and every child through that constructor.
 */
package com.zenlador.shunbian.ormlite.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IntentTypeBean implements Parcelable {
    private int k;
    private String v;
    private List<IntentTypeBean> chirdList;
    private IntentTypeBean parent;

    public int getK() {
        return k;
    }

    public void setK(int k) {
        this.k = k;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public List<IntentTypeBean> getChirdList() {
        return chirdList;
    }

    public void setChirdList(List<IntentTypeBean> chirdList) {
        this.chirdList = chirdList;
    }

    public IntentTypeBean getParent() {
        return parent;
    }

    public void setParent(IntentTypeBean parent) {
        this.parent = parent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.k);
        dest.writeString(this.v);
        // The parent is written as a nested Parcelable together with its class name, which
        // readParcelable in the constructor needs in order to find its creator.
        dest.writeParcelable(this.parent, flags);
        dest.writeTypedList(this.chirdList);
    }

    public IntentTypeBean() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Reordering either side
     * would make later reads pick up the wrong bytes.
     */
    protected IntentTypeBean(Parcel in) {
        this.k = in.readInt();
        this.v = in.readString();
        this.parent = in.readParcelable(IntentTypeBean.class.getClassLoader());
        // createTypedArrayList calls CREATOR once for each written child. It must come after the
        // parent read so that it matches the write order.
        this.chirdList = in.createTypedArrayList(CREATOR);
    }

    /**
     * Android uses this creator to unparcel IntentTypeBean objects. The constructor also uses it
     * to rebuild the child list.
     */
    public static final Parcelable.Creator<IntentTypeBean> CREATOR = new Parcelable.Creator<IntentTypeBean>() {
        @Override
        public IntentTypeBean createFromParcel(Parcel source) {
            return new IntentTypeBean(source);
        }

        @Override
        public IntentTypeBean[] newArray(int size) {
            return new IntentTypeBean[size];
        }
    };
}
