/*
 * Serializable pair of a WorkExp and a UserBeanRes whose equals and hashCode combine both parts,
 * and each part may be null.
 */
package com.zenlador.shunbian.entity.modle;

import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.entity.WorkExp;

import java.io.Serializable;

public class UserinfoRes implements Serializable{

    private WorkExp workExp;
    private UserBeanRes userInfo;

    public WorkExp getWorkExp() {
        return workExp;
    }

    public void setWorkExp(WorkExp workExp) {
        this.workExp = workExp;
    }

    public UserBeanRes getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBeanRes userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserinfoRes that = (UserinfoRes) o;

        // Delegates to WorkExp.equals, so work entries whose start times differ only after the
        // seventh character still count as equal.
        if (workExp != null ? !workExp.equals(that.workExp) : that.workExp != null) return false;
        return !(userInfo != null ? !userInfo.equals(that.userInfo) : that.userInfo != null);

    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals with the usual 31 multiplier; a null part adds
        // 0.
        int result = workExp != null ? workExp.hashCode() : 0;
        result = 31 * result + (userInfo != null ? userInfo.hashCode() : 0);
        return result;
    }
}
