/*
 * Data holder for an intent detail result: a user and an intent, recommended and normal queue
 * lists of users, collected and in-queue int flags, and a list of honors, each with a getter and
 * setter and no other logic. It repeats the three queue fields that QueueRes holds.
 */
package com.zenlador.shunbian.entity.modle;

import com.zenlador.shunbian.entity.DetailsDataRes;
import com.zenlador.shunbian.entity.IntentRes;
import com.zenlador.shunbian.entity.UserBeanRes;

import java.util.List;

/**
 * Not Serializable, unlike ChatLog and UserinfoRes, so it cannot go through Java serialization as
 * a whole.
 */
public class IntentDetailRes {

    private UserBeanRes userInfo;      //意向对于用户信息
    private IntentRes userIntent;      //意向信息
    private List<UserBeanRes> recomdQueueList;    //推荐顺位
    private List<UserBeanRes> normalQueueList;    //普通顺位
    private int isCollected;          //是否已收藏  0 否  ，1 是
    /**
     * Elements use the nested Honor type of DetailsDataRes; the getter returns this same list,
     * which is null until set.
     */
    private List<DetailsDataRes.Honor> honorList;
    private int isInQueue;          //当前登录用户是否在该队列中

    public int getIsInQueue() {
        return isInQueue;
    }

    public void setIsInQueue(int isInQueue) {
        this.isInQueue = isInQueue;
    }

    public List<DetailsDataRes.Honor> getHonorList() {
        return honorList;
    }

    public void setHonorList(List<DetailsDataRes.Honor> honorList) {
        this.honorList = honorList;
    }

    /**
     * Reads 0 when never set, which the field comment maps to not collected.
     */
    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public List<UserBeanRes> getNormalQueueList() {
        return normalQueueList;
    }

    public void setNormalQueueList(List<UserBeanRes> normalQueueList) {
        this.normalQueueList = normalQueueList;
    }

    public List<UserBeanRes> getRecomdQueueList() {
        return recomdQueueList;
    }

    public void setRecomdQueueList(List<UserBeanRes> recomdQueueList) {
        this.recomdQueueList = recomdQueueList;
    }

    public UserBeanRes getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBeanRes userInfo) {
        this.userInfo = userInfo;
    }

    public IntentRes getUserIntent() {
        return userIntent;
    }

    public void setUserIntent(IntentRes userIntent) {
        this.userIntent = userIntent;
    }
}
