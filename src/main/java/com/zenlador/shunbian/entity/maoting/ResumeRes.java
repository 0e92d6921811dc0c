/*
 * Holds one resume: personal data, job category and title, education, work district, start of work
 * and a free description, keyed by resumeid and userid. Every setter returns this, so fields can
 * be set in one chain. The pairs rcategory/rcategoryName and rworkdist/rworkdistName are set
 * independently, so nothing here keeps each pair in agreement.
 */
package com.zenlador.shunbian.entity.maoting;

public class ResumeRes {

    /**
     * An int, whereas workyear, rbeginwork and rbirthday are Strings. Nothing here derives rage
     * from rbirthday or workyear from rbeginwork, so each must be set on its own.
     */
    private int rage;
    private String renergy;
    private String rmobile;
    private String ravatar;
    private String rbeginwork;
    private String rbirthday;
    private String rcategoryName;
    private String rcategory;
    private String rdescript;
    private int redu;
    private int resumeid;
    /**
     * Starts at -1 while every other int starts at 0, so a caller can tell an unset gender from
     * one explicitly set to 0. For example, new ResumeRes().getRgender() returns -1, but after
     * setRgender(0) it returns 0.
     */
    private int rgender = -1;
    private String rjobtitle;
    private String rname;
    private String rworkdistName;
    private String rworkdist;
    private int userid;
    /**
     * Held as a String, so any text is accepted and no numeric range is checked.
     */
    private String workyear;

    public int getRage() {
        return rage;
    }

    public ResumeRes setRage(int rage) {
        this.rage = rage;
        return this;
    }

    public String getRenergy() {
        return renergy;
    }

    public ResumeRes setRenergy(String renergy) {
        this.renergy = renergy;
        return this;
    }

    public String getRmobile() {
        return rmobile;
    }

    public ResumeRes setRmobile(String rmobile) {
        this.rmobile = rmobile;
        return this;
    }

    public String getRavatar() {
        return ravatar;
    }

    public ResumeRes setRavatar(String ravatar) {
        this.ravatar = ravatar;
        return this;
    }

    public String getRbeginwork() {
        return rbeginwork;
    }

    public ResumeRes setRbeginwork(String rbeginwork) {
        this.rbeginwork = rbeginwork;
        return this;
    }

    public String getRbirthday() {
        return rbirthday;
    }

    public ResumeRes setRbirthday(String rbirthday) {
        this.rbirthday = rbirthday;
        return this;
    }

    public String getRcategoryName() {
        return rcategoryName;
    }

    public ResumeRes setRcategoryName(String rcategoryName) {
        this.rcategoryName = rcategoryName;
        return this;
    }

    public String getRcategory() {
        return rcategory;
    }

    public ResumeRes setRcategory(String rcategory) {
        this.rcategory = rcategory;
        return this;
    }

    public String getRdescript() {
        return rdescript;
    }

    public ResumeRes setRdescript(String rdescript) {
        this.rdescript = rdescript;
        return this;
    }

    public int getRedu() {
        return redu;
    }

    public ResumeRes setRedu(int redu) {
        this.redu = redu;
        return this;
    }

    public int getResumeid() {
        return resumeid;
    }

    public ResumeRes setResumeid(int resumeid) {
        this.resumeid = resumeid;
        return this;
    }

    public int getRgender() {
        return rgender;
    }

    /**
     * Any int is stored, including -1, which puts the field back to its unset default.
     */
    public ResumeRes setRgender(int rgender) {
        this.rgender = rgender;
        return this;
    }

    public String getRjobtitle() {
        return rjobtitle;
    }

    public ResumeRes setRjobtitle(String rjobtitle) {
        this.rjobtitle = rjobtitle;
        return this;
    }

    public String getRname() {
        return rname;
    }

    public ResumeRes setRname(String rname) {
        this.rname = rname;
        return this;
    }

    public String getRworkdistName() {
        return rworkdistName;
    }

    public ResumeRes setRworkdistName(String rworkdistName) {
        this.rworkdistName = rworkdistName;
        return this;
    }

    public String getRworkdist() {
        return rworkdist;
    }

    public ResumeRes setRworkdist(String rworkdist) {
        this.rworkdist = rworkdist;
        return this;
    }

    public int getUserid() {
        return userid;
    }

    public ResumeRes setUserid(int userid) {
        this.userid = userid;
        return this;
    }

    public String getWorkyear() {
        return workyear;
    }

    public ResumeRes setWorkyear(String workyear) {
        this.workyear = workyear;
        return this;
    }
}
