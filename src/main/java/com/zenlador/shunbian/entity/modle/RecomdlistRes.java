/*
 * Serializable data holder for two icon strings, a content string and three int ids, each with a
 * getter and setter and no other logic.
 */
package com.zenlador.shunbian.entity.modle;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the fields, and changing them
 * makes earlier serialized instances unreadable.
 */
public class RecomdlistRes implements Serializable{

    private String h5icon;
    private String pcicon;
    private String content;
    /**
     * These ids read 0 when never set.
     */
    private int intentid;
    private int userid;
    private int vipid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getH5icon() {
        return h5icon;
    }

    public void setH5icon(String h5icon) {
        this.h5icon = h5icon;
    }

    public String getPcicon() {
        return pcicon;
    }

    public void setPcicon(String pcicon) {
        this.pcicon = pcicon;
    }

    public int getIntentid() {
        return intentid;
    }

    public void setIntentid(int intentid) {
        this.intentid = intentid;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getVipid() {
        return vipid;
    }

    public void setVipid(int vipid) {
        this.vipid = vipid;
    }
}
