/*
 * An immutable e-mail and code pair; the constructor is the only way to set them, and neither is
 * checked here.
 */
package com.melnevik.ec.data.entity.inbuy;

/**
 * Body of the company e-mail code calls.
 */
public class CompanyVerifyReq {
    private String email;
    private String code;

    public CompanyVerifyReq(String email, String code) {
        this.email = email;
        this.code = code;
    }

    public String getEmail() {
        return email;
    }

    public String getCode() {
        return code;
    }
}
