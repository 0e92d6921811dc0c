/*
 * Keeps one goods entry: a seqid, an amount, an areaid and an ischeck flag. These are set either
 * through the four-argument constructor or field by field.
 */
package com.zenlador.shunbian.entity.maoting;

public class Goods {
    private int seqid;
    private int amount;//商品的数量
    private int areaid;//花园的id
    private int ischeck;//选中和未选中。1表示选中，0表示未选中。

    public Goods() {

    }

    /**
     * The annotation silences the IDE inspection that reports a parameter always receiving the
     * same value from its callers. It has no effect at run time.
     */
    @SuppressWarnings("SameParameterValue")
    public Goods(int seqid, int amount, int areaid, int ischeck) {
        this.seqid = seqid;
        this.amount = amount;
        this.areaid = areaid;
        this.ischeck = ischeck;
    }


    public int getSeqid() {
        return this.seqid;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public int getAmount() {
        return this.amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAreaid() {
        return this.areaid;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public int getIscheck() {
        return this.ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }
}
