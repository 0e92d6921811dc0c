package com.zenlador.shunbian.entity.request;

/**
 * A notice of the service list.
 */
public class NoticeBean {
    private String typename;

    public String getTypename() {
        return typename;
    }
}
