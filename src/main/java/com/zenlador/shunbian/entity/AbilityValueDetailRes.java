/*
 * Holds a content string and a current value string, public and also behind getters and setters;
 * BaseRes is parameterized with a list of this same class.
 */
package com.zenlador.shunbian.entity;

import java.util.List;

public class AbilityValueDetailRes extends BaseRes<List<AbilityValueDetailRes>> {
    public String content;
    public String currvalue;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCurrvalue() {
        return currvalue;
    }

    public void setCurrvalue(String currvalue) {
        this.currvalue = currvalue;
    }
}
