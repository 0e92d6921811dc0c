package com.zenlador.shunbian.entity.kaquan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's coupons: count0 unused ones, count1 expired ones, and the list.
 */
public class KaquanBean implements Parcelable {
    private int count0;
    private int count1;
    private List<ListBean> list;

    public int getCount0() {
        return count0;
    }

    public int getCount1() {
        return count1;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** A coupon: its code, value and the days it is valid. */
    public static class ListBean implements Serializable {
        private String code;
        private String money;
        private String starttime;
        private String endtime;

        public String getCode() {
            return code;
        }

        public String getMoney() {
            return money;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written as count0, count1, list; KaquanBean(Parcel) reads in the same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count0);
        dest.writeInt(count1);
        dest.writeList(list);
    }

    protected KaquanBean(Parcel in) {
        count0 = in.readInt();
        count1 = in.readInt();
        list = new ArrayList<>();
        in.readList(list, ListBean.class.getClassLoader());
    }

    public static final Creator<KaquanBean> CREATOR = new Creator<KaquanBean>() {
        @Override
        public KaquanBean createFromParcel(Parcel source) {
            return new KaquanBean(source);
        }

        @Override
        public KaquanBean[] newArray(int size) {
            return new KaquanBean[size];
        }
    };
}
