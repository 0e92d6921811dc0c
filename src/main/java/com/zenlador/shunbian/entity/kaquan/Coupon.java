/*
 * Describes one coupon: an amount and counters, string time fields, display texts, a feedid, and
 * an optional UserBeanRes, all flattened into a Parcel. writeToParcel and the protected
 * constructor share one fixed sequence: twelve int and string fields, then the nested user object.
 * The two must therefore change together. The setters for user and feedid return this; the rest
 * return nothing.
 */
package com.zenlador.shunbian.entity.kaquan;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlador.shunbian.entity.UserBeanRes;

public class Coupon implements Parcelable {

    private String amount;
    private int ctype;
    private String descrip;
    private String expiretime;
    private String img;
    private String starttime;
    private String subtitle;
    private String title;
    /**
     * Despite the get prefix this is a field, not a method, so its accessors read getGetTotal and
     * setGetTotal. It is a String while hxTotal and total are ints, so it is parcelled with
     * writeString.
     */
    private String getTotal;
    private int hxTotal;
    private int total;
    private int feedid;

    public UserBeanRes getUser() {
        return user;
    }

    public Coupon setUser(UserBeanRes user) {
        this.user = user;
        return this;
    }

    /**
     * Declared after its accessors but written last in the parcel. It may be null: writeParcelable
     * records a null entry and readParcelable returns null for it.
     */
    private UserBeanRes user;

    public int getFeedid() {
        return feedid;
    }

    public Coupon setFeedid(int feedid) {
        this.feedid = feedid;
        return this;
    }

    public String getGetTotal() {
        return getTotal;
    }

    public void setGetTotal(String getTotal) {
        this.getTotal = getTotal;
    }

    public int getHxTotal() {
        return hxTotal;
    }

    public void setHxTotal(int hxTotal) {
        this.hxTotal = hxTotal;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Coupon(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeInt(this.ctype);
        dest.writeString(this.descrip);
        dest.writeString(this.expiretime);
        dest.writeString(this.img);
        dest.writeString(this.starttime);
        dest.writeString(this.subtitle);
        dest.writeString(this.title);
        dest.writeString(this.getTotal);
        dest.writeInt(this.hxTotal);
        dest.writeInt(this.total);
        dest.writeInt(this.feedid);
        dest.writeParcelable(this.user, flags);
    }

    protected Coupon(Parcel in) {
        this.amount = in.readString();
        this.ctype = in.readInt();
        this.descrip = in.readString();
        this.expiretime = in.readString();
        this.img = in.readString();
        this.starttime = in.readString();
        this.subtitle = in.readString();
        this.title = in.readString();
        this.getTotal = in.readString();
        this.hxTotal = in.readInt();
        this.total = in.readInt();
        this.feedid = in.readInt();
        // The UserBeanRes class loader lets readParcelable find the nested object's CREATOR from
        // the class name stored in the parcel. This read must stay last, matching its write
        // position.
        this.user = in.readParcelable(UserBeanRes.class.getClassLoader());
    }

    public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
