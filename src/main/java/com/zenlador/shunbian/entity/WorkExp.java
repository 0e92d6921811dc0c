/*
 * Serializable pair of start and end time strings whose equality treats start times as equal when
 * their first seven characters match.
 */
package com.zenlador.shunbian.entity;

import java.io.Serializable;

public class WorkExp implements Serializable {

    private String endtime;     //结束时间  2016-04-02至今
    private String starttime;   //开始时间  2016-04

    public WorkExp() {
    }

    public WorkExp(String endtime, String duration, String starttime) {
        this.endtime = endtime;
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorkExp workExp = (WorkExp) o;

        // End times must match exactly, but start times only in their first seven characters, so
        // "2016-04-02" equals "2016-04-15". A non-null starttime shorter than seven characters, on
        // either side, makes substring throw StringIndexOutOfBoundsException.
        return !(endtime != null ? !endtime.equals(workExp.endtime) : workExp.endtime != null)
                && !(starttime != null ? !starttime.substring(0, 7).equals(workExp.starttime != null ? workExp.starttime.substring(0, 7) : workExp.starttime) : workExp.starttime != null);

    }

    @Override
    public int hashCode() {
        int result = endtime != null ? endtime.hashCode() : 0;
        // Hashes the same seven-character prefix that equals compares, so equal instances get
        // equal hashes.
        result = 31 * result + (starttime != null ? starttime.substring(0, 7).hashCode() : 0);
        return result;
    }
}
