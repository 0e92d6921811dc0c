/*
 * Holds a red-bag list response: one pool summary (an id, the remaining amount and the remaining
 * send count) and a list of log entries. Each log entry carries an amount, a creation time string,
 * two ids and the related user's UserBeanRes. The class extends BaseRes with itself as the type
 * argument. All state here is plain fields reached through getters and setters, with no logic of
 * its own.
 */
package com.zenlador.shunbian.entity;

import java.math.BigDecimal;
import java.util.List;

public class RedbagFulistRes extends BaseRes<RedbagFulistRes> {
    private RedBagPoolDto redBagPoolDto;
    private List<SRedbagLogsList> sRedbagLogsList;

    /**
     * This is a non-static inner class, so code that creates one needs an enclosing instance, as
     * in res.new RedBagPoolDto().
     */
    public class RedBagPoolDto {
        private int serveuserid;
        /**
         * BigDecimal keeps the amount exact in decimal, unlike the float amount in WithdrawLog.
         */
        private BigDecimal remainAmount;
        private int remainSendtimes;

        public BigDecimal getRemainAmount() {
            return remainAmount;
        }

        public void setRemainAmount(BigDecimal remainAmount) {
            this.remainAmount = remainAmount;
        }

        public int getRemainSendtimes() {
            return remainSendtimes;
        }

        public void setRemainSendtimes(int remainSendtimes) {
            this.remainSendtimes = remainSendtimes;
        }

        public int getServeuserid() {
            return serveuserid;
        }

        public void setServeuserid(int serveuserid) {
            this.serveuserid = serveuserid;
        }
    }

    /**
     * This is also a non-static inner class, and each element of sRedbagLogsList is one of these.
     */
    public class SRedbagLogsList {
        private BigDecimal amount;
        private String createtime;
        private int ewmorderid;
        private int seqid;
        private UserBeanRes userInfo;

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getEwmorderid() {
            return ewmorderid;
        }

        public void setEwmorderid(int ewmorderid) {
            this.ewmorderid = ewmorderid;
        }

        public int getSeqid() {
            return seqid;
        }

        public void setSeqid(int seqid) {
            this.seqid = seqid;
        }

        public UserBeanRes getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserBeanRes userInfo) {
            this.userInfo = userInfo;
        }
    }

    public RedBagPoolDto getRedBagPoolDto() {
        return redBagPoolDto;
    }

    public void setRedBagPoolDto(RedBagPoolDto redBagPoolDto) {
        this.redBagPoolDto = redBagPoolDto;
    }

    /**
     * Returns the stored list itself, not a copy, and null until setsRedbagLogsList has been
     * called.
     */
    public List<SRedbagLogsList> getsRedbagLogsList() {
        return sRedbagLogsList;
    }

    public void setsRedbagLogsList(List<SRedbagLogsList> sRedbagLogsList) {
        this.sRedbagLogsList = sRedbagLogsList;
    }
}
