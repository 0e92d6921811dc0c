/*
 * Carries two token strings, uptoken1 and uptoken2, with plain getters and setters; neither is
 * checked or parsed here.
 */
package com.zenlador.shunbian.entity.request;

public class QiniuTokenBean {

    private String uptoken1;

    private String uptoken2;

    public String getUptoken1() {
        return uptoken1;
    }

    public void setUptoken1(String uptoken1) {
        this.uptoken1 = uptoken1;
    }

    public String getUptoken2() {
        return uptoken2;
    }

    public void setUptoken2(String uptoken2) {
        this.uptoken2 = uptoken2;
    }
}
