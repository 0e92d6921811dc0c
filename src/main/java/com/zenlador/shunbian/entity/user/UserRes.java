/*
 * Wraps a single UserBeanRes in userInfo, with a getter and setter; the field is null until set.
 */
package com.zenlador.shunbian.entity.user;

import com.zenlador.shunbian.entity.UserBeanRes;

public class UserRes {

    private UserBeanRes userInfo;

    public UserBeanRes getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBeanRes userInfo) {
        this.userInfo = userInfo;
    }

}
