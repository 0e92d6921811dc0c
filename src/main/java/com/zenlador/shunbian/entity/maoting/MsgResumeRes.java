/*
 * Links one message record (its msgid, read flag, log time and name) to a ResumeRes and a
 * UserBeanRes. Every setter returns this, so a record can be filled in one chain, such as new
 * MsgResumeRes().setMsgid(3).setHasRead(0).
 */
package com.zenlador.shunbian.entity.maoting;

import com.zenlador.shunbian.entity.UserBeanRes;

public class MsgResumeRes {

    /**
     * An int, not a boolean; the setter takes it as hasread and stores it unchanged.
     */
    private int hasRead;
    /**
     * Stored as received text; no time parsing happens here.
     */
    private String logtime;
    private int msgid;
    private String name;
    private ResumeRes resume;
    private UserBeanRes user;

    public int getHasRead() {
        return hasRead;
    }

    public MsgResumeRes setHasRead(int hasread) {
        this.hasRead = hasread;
        return this;
    }

    public String getLogtime() {
        return logtime;
    }

    public MsgResumeRes setLogtime(String logtime) {
        this.logtime = logtime;
        return this;
    }

    public int getMsgid() {
        return msgid;
    }

    public MsgResumeRes setMsgid(int msgid) {
        this.msgid = msgid;
        return this;
    }

    public String getName() {
        return name;
    }

    public MsgResumeRes setName(String name) {
        this.name = name;
        return this;
    }

    public ResumeRes getResume() {
        return resume;
    }

    public MsgResumeRes setResume(ResumeRes resume) {
        this.resume = resume;
        return this;
    }

    public UserBeanRes getUser() {
        return user;
    }

    public MsgResumeRes setUser(UserBeanRes user) {
        this.user = user;
        return this;
    }


}
