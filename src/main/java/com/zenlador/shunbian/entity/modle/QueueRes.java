/*
 * Holds the in-queue flag and the recommended and normal queue user lists, the same three fields
 * IntentDetailRes carries, without its user, intent, collected and honor data.
 */
package com.zenlador.shunbian.entity.modle;

import com.zenlador.shunbian.entity.UserBeanRes;

import java.util.List;

public class QueueRes {
    /**
     * Reads 0 when never set, the value the comment gives for not in the queue.
     */
    private int isInQueue;//当前登录用户是否在该队列中 0不是 ，1是
    private List<UserBeanRes> recomdQueueList;//推荐顺位
    private List<UserBeanRes> normalQueueList;//普通顺位

    public int getIsInQueue() {
        return isInQueue;
    }

    public void setIsInQueue(int isInQueue) {
        this.isInQueue = isInQueue;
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
}
