package com.zenlador.shunbian.entity.request;

/**
 * The update the server offers: the download address.
 */
public class UpdateInfoRes {
    private String url;

    public String getUrl() {
        return url;
    }
}
