/*
 * Holds one withdrawal record: a status code, the bank name and type, the amount, a creation time
 * string and a reason. The fields are public and also have getters and setters, so both paths read
 * and write the same state.
 */
package com.zenlador.shunbian.entity;

public class WithdrawLog {

    public int fStatus;
    public String fBankname;
    /**
     * float stores binary approximations; for example, 0.1f is held as 0.100000001490116..., so
     * round the amount when formatting it for display.
     */
    public float fMoney;
    public String fCreateTime;
    public String fBanktype;
    public String fReason;

    public String getfBankname() {
        return fBankname;
    }

    public void setfBankname(String fBankname) {
        this.fBankname = fBankname;
    }

    public String getfBanktype() {
        return fBanktype;
    }

    public void setfBanktype(String fBanktype) {
        this.fBanktype = fBanktype;
    }

    public String getfCreateTime() {
        return fCreateTime;
    }

    public void setfCreateTime(String fCreateTime) {
        this.fCreateTime = fCreateTime;
    }

    public float getfMoney() {
        return fMoney;
    }

    public void setfMoney(float fMoney) {
        this.fMoney = fMoney;
    }

    public String getfReason() {
        return fReason;
    }

    public void setfReason(String fReason) {
        this.fReason = fReason;
    }

    public int getfStatus() {
        return fStatus;
    }

    public void setfStatus(int fStatus) {
        this.fStatus = fStatus;
    }
}
