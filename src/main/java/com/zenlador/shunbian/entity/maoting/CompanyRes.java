package com.zenlador.shunbian.entity.maoting;

/**
 * The company behind a job post: logo and name.
 */
public class CompanyRes {
    private String clogo;
    private String cname;

    public String getClogo() {
        return clogo;
    }

    public String getCname() {
        return cname;
    }
}
