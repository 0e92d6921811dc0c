/*
 * Describes one area by id, name, coordinates, picture, a maotingnum count, a price text and an
 * address, and parcels it so AreaListRes can carry a list of them. writeToParcel and the protected
 * constructor must keep the same eight-step order: int, string, two doubles, string, int, two
 * strings.
 */
package com.zenlador.shunbian.entity.maoting;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaRes implements Parcelable {

    private int areaid;
    private String areaname;
    /**
     * Kept as a double and sent with writeDouble/readDouble, so the value crosses the Parcel at
     * full double precision.
     */
    private double latitude;
    private double longitude;
    private String areapic;
    private int maotingnum;
    private String priceDesc;
    private String address;

    public int getAreaid() {
        return this.areaid;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public String getAreaname() {
        return this.areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAreapic() {
        return this.areapic;
    }

    public void setAreapic(String areapic) {
        this.areapic = areapic;
    }

    public int getMaotingnum() {
        return this.maotingnum;
    }

    public void setMaotingnum(int maotingnum) {
        this.maotingnum = maotingnum;
    }

    public String getPriceDesc() {
        return this.priceDesc;
    }

    /**
     * The parameter is spelled pricedesc while the field is priceDesc; the value is stored
     * unchanged.
     */
    public void setPriceDesc(String pricedesc) {
        this.priceDesc = pricedesc;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public AreaRes() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.areaid);
        dest.writeString(this.areaname);
        // Latitude precedes longitude here and in the constructor. Swapping only one side would
        // exchange the two coordinates without any error.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.areapic);
        dest.writeInt(this.maotingnum);
        dest.writeString(this.priceDesc);
        dest.writeString(this.address);
    }

    protected AreaRes(Parcel in) {
        this.areaid = in.readInt();
        this.areaname = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.areapic = in.readString();
        this.maotingnum = in.readInt();
        this.priceDesc = in.readString();
        this.address = in.readString();
    }

    /**
     * Written as Creator without the Parcelable prefix. The name resolves through the member
     * interface inherited from Parcelable, so it is the same type the other classes spell out in
     * full.
     */
    public static final Creator<AreaRes> CREATOR = new Creator<AreaRes>() {
        @Override
        public AreaRes createFromParcel(Parcel source) {
            return new AreaRes(source);
        }

        @Override
        public AreaRes[] newArray(int size) {
            return new AreaRes[size];
        }
    };
}
