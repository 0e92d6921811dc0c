/*
 * Plain data holder for a log result: two counts, a list of ChatLog entries, one user info object
 * and a queue count, each behind a getter and setter with no other logic. The outer class is not
 * Serializable but each ChatLog entry is, so entries can go through Java serialization on their
 * own while the whole result cannot.
 */
package com.zenlador.shunbian.entity;

import java.io.Serializable;
import java.util.List;

public class FacetofaceLogRes {
    private int fromnum;
    private int tonum;
    /**
     * The getter hands back this same list reference, so changes made through it change this
     * object; it is null until set.
     */
    private List<ChatLog> dataList;
    private UserBeanRes userInfo;
    /**
     * Like the other int fields, this reads 0 when never set, so an absent value and a real 0 look
     * the same.
     */
    private int newIntentQueueNum;

    public int getFromnum() {
        return fromnum;
    }

    public void setFromnum(int fromnum) {
        this.fromnum = fromnum;
    }

    public int getTonum() {
        return tonum;
    }

    public void setTonum(int tonum) {
        this.tonum = tonum;
    }

    public List<ChatLog> getDataList() {
        return dataList;
    }

    public void setDataList(List<ChatLog> dataList) {
        this.dataList = dataList;
    }

    public UserBeanRes getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBeanRes userInfo) {
        this.userInfo = userInfo;
    }

    public int getNewIntentQueueNum() {
        return newIntentQueueNum;
    }

    public void setNewIntentQueueNum(int newIntentQueueNum) {
        this.newIntentQueueNum = newIntentQueueNum;
    }

    /**
     * ChatLog is static, so an instance carries no enclosing FacetofaceLogRes.
     */
    public static class ChatLog implements Serializable {

        /**
         * Serializing a ChatLog also writes its fromOrToUserInfo and userIntent objects, so when
         * they are non-null they must be Serializable too, or writeObject throws
         * NotSerializableException. No serialVersionUID is declared, so the runtime derives one
         * from the class shape and changing fields makes earlier serialized entries unreadable.
         */
        private int ctype;
        private int orderid;
        private int seqid;
        /**
         * Kept as the raw string; nothing here parses or checks its format.
         */
        private String createtime;
        private int fromuserid;
        private UserBeanRes fromOrToUserInfo;
        private int touserid;
        /**
         * Declared long, so it can hold values beyond the int range that limits the other numeric
         * fields.
         */
        private long seconds;
        private int status;
        private IntentRes userIntent;
        private int fromOrToSort;
        private int hasread;

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public int getSeqid() {
            return seqid;
        }

        public void setSeqid(int seqid) {
            this.seqid = seqid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getFromuserid() {
            return fromuserid;
        }

        public void setFromuserid(int fromuserid) {
            this.fromuserid = fromuserid;
        }

        public UserBeanRes getFromOrToUserInfo() {
            return fromOrToUserInfo;
        }

        public void setFromOrToUserInfo(UserBeanRes fromOrToUserInfo) {
            this.fromOrToUserInfo = fromOrToUserInfo;
        }

        public int getTouserid() {
            return touserid;
        }

        public void setTouserid(int touserid) {
            this.touserid = touserid;
        }

        public long getSeconds() {
            return seconds;
        }

        public void setSeconds(long seconds) {
            this.seconds = seconds;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public IntentRes getUserIntent() {
            return userIntent;
        }

        public void setUserIntent(IntentRes userIntent) {
            this.userIntent = userIntent;
        }

        public int getFromOrToSort() {
            return fromOrToSort;
        }

        public void setFromOrToSort(int fromOrToSort) {
            this.fromOrToSort = fromOrToSort;
        }

        public int getHasread() {
            return hasread;
        }

        public void setHasread(int hasread) {
            this.hasread = hasread;
        }
    }
}
