/*
 * Carries one message as a plain bean that can also cross process or component boundaries through
 * Android's Parcel. Ints and strings are written and read in one fixed sequence, so the parcel
 * holds no field names, and CREATOR rebuilds an instance through the protected Parcel constructor.
 * The no-argument constructor plus the setters let code assemble a message itself, such as its
 * target, sender, contact fields and read or cancel flags.
 */
package com.zenlador.shunbian.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message to the user, from the message list, a push or the call signalling. mtype says what it
 * is about; xid, xtype and url point at its target. randomKey pairs a signalling message with its
 * receipt.
 */
public class RevMsgBean implements Parcelable {
    /**
     * msgid has only a getter, so it comes from a parsed answer or a Parcel.
     */
    private int msgid;
    private int mtype;
    private int xid;
    private int xtype;
    private int xstatus;
    private int seqid;
    private String userid;
    private int fromuserid;
    private int fromusertype;
    private String name;
    private String content;
    private String url;
    private String params;
    private String pid;
    private String address;
    private String tel;
    private String logtime;
    private int hasRead;
    private int hasDel;
    private int hasCancel;
    private String randomKey;

    /**
     * Lets code build a message itself and fill it through the setters; every unset int stays 0
     * and every string null.
     */
    public RevMsgBean() {
    }

    public int getMsgid() {
        return msgid;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public int getXid() {
        return xid;
    }

    public void setXid(int xid) {
        this.xid = xid;
    }

    public int getXtype() {
        return xtype;
    }

    public void setXtype(int xtype) {
        this.xtype = xtype;
    }

    public int getXstatus() {
        return xstatus;
    }

    public int getSeqid() {
        return seqid;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public String getUserid() {
        return userid;
    }

    public int getFromuserid() {
        return fromuserid;
    }

    public void setFromuserid(int fromuserid) {
        this.fromuserid = fromuserid;
    }

    public void setFromusertype(int fromusertype) {
        this.fromusertype = fromusertype;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getParams() {
        return params;
    }

    public String getPid() {
        return pid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getLogtime() {
        return logtime;
    }

    public int getHasRead() {
        return hasRead;
    }

    public void setHasRead(int hasRead) {
        this.hasRead = hasRead;
    }

    public int getHasDel() {
        return hasDel;
    }

    public int getHasCancel() {
        return hasCancel;
    }

    public void setHasCancel(int hasCancel) {
        this.hasCancel = hasCancel;
    }

    public String getRandomKey() {
        return randomKey;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    @Override
    public int describeContents() {
        // 0 because the bean holds no file descriptors.
        return 0;
    }

    /** Every field in declaration order; RevMsgBean(Parcel) reads them back in the same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding or reordering a field needs the same change at the same position in
        // RevMsgBean(Parcel); otherwise every later value is read from the wrong slot.
        dest.writeInt(msgid);
        dest.writeInt(mtype);
        dest.writeInt(xid);
        dest.writeInt(xtype);
        dest.writeInt(xstatus);
        dest.writeInt(seqid);
        // writeString accepts null and the matching readString returns null, so unset string
        // fields stay null after the round trip.
        dest.writeString(userid);
        dest.writeInt(fromuserid);
        dest.writeInt(fromusertype);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(params);
        dest.writeString(pid);
        dest.writeString(address);
        dest.writeString(tel);
        dest.writeString(logtime);
        dest.writeInt(hasRead);
        dest.writeInt(hasDel);
        dest.writeInt(hasCancel);
        dest.writeString(randomKey);
    }

    /**
     * Only CREATOR calls this; it must consume exactly what writeToParcel produced, int for int
     * and string for string.
     */
    protected RevMsgBean(Parcel in) {
        msgid = in.readInt();
        mtype = in.readInt();
        xid = in.readInt();
        xtype = in.readInt();
        xstatus = in.readInt();
        seqid = in.readInt();
        userid = in.readString();
        fromuserid = in.readInt();
        fromusertype = in.readInt();
        name = in.readString();
        content = in.readString();
        url = in.readString();
        params = in.readString();
        pid = in.readString();
        address = in.readString();
        tel = in.readString();
        logtime = in.readString();
        hasRead = in.readInt();
        hasDel = in.readInt();
        hasCancel = in.readInt();
        randomKey = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unpacks a RevMsgBean
     * from a Parcel, Bundle or Intent extra.
     */
    public static final Creator<RevMsgBean> CREATOR = new Creator<RevMsgBean>() {
        @Override
        public RevMsgBean createFromParcel(Parcel source) {
            return new RevMsgBean(source);
        }

        @Override
        public RevMsgBean[] newArray(int size) {
            // Gives an array of nulls that the Parcel fills when it reads a typed array of
            // messages.
            return new RevMsgBean[size];
        }
    };
}
