/*
 * A database update record with a version number, a script text, a log date, a remark and a serial
 * number. It extends BaseRes with a list of its own type, so the same class describes both one
 * record and a response that carries a list of records.
 */
package com.zenlador.shunbian.entity.request;

import com.zenlador.shunbian.entity.BaseRes;

import java.util.List;

/**
 * 数据库更新
 */
public class DatabaseRes extends BaseRes<List<DatabaseRes>>{

    /**
     * 版本号
     */
    private int dataversion;
    public int getDataversion() {
        return dataversion;
    }
    public void setDataversion(int dataversion) {
        this.dataversion = dataversion;
    }

    /**
     * 执行命令脚本
     */
    private String exeutescript;
    /**
     * The script is kept as a raw string; this class neither runs nor checks it.
     */
    public String getExeutescript() {
        return exeutescript;
    }
    public void setExeutescript(String exeutescript) {
        this.exeutescript = exeutescript;
    }

    /**
     * 日志日期
     */
    private String logdate;
    public String getLogdate() {
        return logdate;
    }
    public void setLogdate(String logdate) {
        this.logdate = logdate;
    }

    /**
     * 备注
     */
    private String remark;
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 流水号
     */
    private int seqid;
    public int getSeqid() {
        return seqid;
    }
    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }
}
