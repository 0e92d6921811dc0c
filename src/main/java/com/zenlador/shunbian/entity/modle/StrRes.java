/*
 * Holds two strings, an update time and a user mobile number, with plain getters and setters;
 * neither value is parsed or checked here.
 */
package com.zenlador.shunbian.entity.modle;

public class StrRes {
    /**
     * 更新时间
     */
    private String authtime;

    /**
     * 用户电话
     */
    private String mobile;


    public String getAuthtime() {
        return authtime;
    }

    public void setAuthtime(String authtime) {
        this.authtime = authtime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
