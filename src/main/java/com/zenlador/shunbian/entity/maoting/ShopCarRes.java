/*
 * A shopping cart entry that holds a checked flag, a quantity, an embedded AreaRes with its id, a
 * cart sequence number and a user id. It implements Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in one shared order:
 * amount, area, areaid, seqid, userid, ischeck.
 */
package com.zenlador.shunbian.entity.maoting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 购物车实体
 */

public class ShopCarRes implements Parcelable{
    /**
     * 这件商品是否已被勾选中
     */
    private int ischeck;
    public int getIscheck() {
        return ischeck;
    }
    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }
    /**
     * 商品的数量
     */
    private int amount;
    public int getAmount() {
        return amount;
    }
    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * 商品信息
     */
    private AreaRes area;
    public AreaRes getArea() {
        return area;
    }
    public void setArea(AreaRes area) {
        this.area = area;
    }

    private int areaid;
    public int getAreaid() {
        return areaid;
    }
    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    /**
     * 购物车号码
     */
    private int seqid;
    public int getSeqid() {
        return seqid;
    }
    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    /**
     * 用户的id
     */
    private int userid;
    public int getUserid() {
        return userid;
    }
    public void setUserid(int userid) {
        this.userid = userid;
    }

    /**
     * Android finds this static field by reflection when it rebuilds a ShopCarRes from a Parcel;
     * without it, unparcelling fails at runtime.
     */
    public static final Creator<ShopCarRes> CREATOR = new Creator<ShopCarRes>() {
        @Override
        public ShopCarRes createFromParcel(Parcel in) {
            return new ShopCarRes(in);
        }

        @Override
        public ShopCarRes[] newArray(int size) {
            return new ShopCarRes[size];
        }
    };

    public ShopCarRes() {
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. A field added, removed or
     * moved here must change there too, or every later int is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        dest.writeParcelable(this.area, flags);
        dest.writeInt(this.areaid);
        dest.writeInt(this.seqid);
        dest.writeInt(this.userid);
        dest.writeInt(this.ischeck);
    }

    protected ShopCarRes(Parcel in) {
        this.amount = in.readInt();
        // AreaRes's class loader lets readParcelable find that class's CREATOR; a null area
        // written earlier comes back as null.
        this.area = in.readParcelable(AreaRes.class.getClassLoader());
        this.areaid = in.readInt();
        this.seqid = in.readInt();
        this.userid = in.readInt();
        this.ischeck = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
