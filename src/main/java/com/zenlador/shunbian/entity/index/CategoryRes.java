package com.zenlador.shunbian.entity.index;

/**
 * A shop category of the home page.
 */
public class CategoryRes {
    private int typeid;
    private String typename;

    public int getTypeid() {
        return typeid;
    }

    public String getTypename() {
        return typename;
    }
}
