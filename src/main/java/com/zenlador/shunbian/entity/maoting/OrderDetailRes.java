/*
 * Maps one community line of a booth order as parsed from an answer; it has only getters, so it
 * stays read-only once built.
 */
package com.zenlador.shunbian.entity.maoting;

/**
 * One community of a booth order. ostatus: 1 in progress, 2 settled in, 3 expired, 4 closed.
 */
public class OrderDetailRes {
    /**
     * amount, money and the three times stay as the server's strings, so callers must parse them
     * before comparing or summing.
     */
    private String amount;
    private String areaname;
    private String createtime;
    private String endtime;
    private String groupid;
    private String money;
    private int ostatus;
    private String starttime;

    public String getAmount() {
        return amount;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getMoney() {
        return money;
    }

    public int getOstatus() {
        return ostatus;
    }

    public String getStarttime() {
        return starttime;
    }
}
