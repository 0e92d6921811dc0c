/*
 * A chat log record holding company name, creation time, two titles, an intent id, scope, seconds,
 * sequence id, status and user type. Each setter returns this, so a record can be filled in one
 * chained expression such as new ChatLogRes().setSeqid(5).setStatus(1). Status and user type are
 * plain ints. The codes listed in their field comments are not enforced, so any int can be stored.
 */
package com.zenlador.shunbian.entity.user;

public class ChatLogRes {

    private String companyname;
    private String createtime;
    private String ftitle;
    private int intentid;
    private int scope;
    private int seconds;
    private int seqid;
    /**
     * 状态 0-已发送；1-已回复；-1-用户签收；2-拒绝；9000,发出过期；9001,约定过期。
     */
    private int status;
    /**
     * 用户类型 0 租户 1房东
     */
    private int usertype;
    private String ztitle;

    public String getCompanyname() {
        return companyname;
    }

    /**
     * Returning this rather than void is what allows the setters to be chained; all the setters
     * here follow the same pattern.
     */
    public ChatLogRes setCompanyname(String companyname) {
        this.companyname = companyname;
        return this;
    }

    public String getCreatetime() {
        return createtime;
    }

    public ChatLogRes setCreatetime(String createtime) {
        this.createtime = createtime;
        return this;
    }

    public String getFtitle() {
        return ftitle;
    }

    public ChatLogRes setFtitle(String ftitle) {
        this.ftitle = ftitle;
        return this;
    }

    public int getIntentid() {
        return intentid;
    }

    public ChatLogRes setIntentid(int intentid) {
        this.intentid = intentid;
        return this;
    }

    public int getScope() {
        return scope;
    }

    public ChatLogRes setScope(int scope) {
        this.scope = scope;
        return this;
    }

    public int getSeconds() {
        return seconds;
    }

    public ChatLogRes setSeconds(int seconds) {
        this.seconds = seconds;
        return this;
    }

    public int getSeqid() {
        return seqid;
    }

    public ChatLogRes setSeqid(int seqid) {
        this.seqid = seqid;
        return this;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The value is stored as given, with no check against the status codes listed on the field;
     * for example, 9000 and 7 are both accepted.
     */
    public ChatLogRes setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getUsertype() {
        return usertype;
    }

    /**
     * As with status, no check limits the value to 0 or 1.
     */
    public ChatLogRes setUsertype(int usertype) {
        this.usertype = usertype;
        return this;
    }

    public String getZtitle() {
        return ztitle;
    }

    public ChatLogRes setZtitle(String ztitle) {
        this.ztitle = ztitle;
        return this;
    }
}
