/*
 * Summarises one booth order for the order list; it has only getters, so the parsed values are
 * read-only.
 */
package com.zenlador.shunbian.entity.maoting;

/**
 * A booth order in the order list; ostatus as in OrderDetailRes.
 */
public class OrderListRes {
    private String createtime;
    private String groupid;
    private int ostatus;
    private String title;
    /**
     * Both totals stay strings exactly as sent; parse them before any arithmetic or sorting.
     */
    private String totalAmount;
    private String totalMoney;

    public String getCreatetime() {
        return createtime;
    }

    public String getGroupid() {
        return groupid;
    }

    public int getOstatus() {
        return ostatus;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalMoney() {
        return totalMoney;
    }
}
