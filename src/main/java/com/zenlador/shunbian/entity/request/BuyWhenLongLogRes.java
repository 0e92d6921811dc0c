package com.zenlador.shunbian.entity.request;

/**
 * A purchase of call times: how many, the price and when.
 */
public class BuyWhenLongLogRes {
    private String createtime;
    private String price;
    private String times;

    public String getCreatetime() {
        return createtime;
    }

    public String getPrice() {
        return price;
    }

    public String getTimes() {
        return times;
    }
}
