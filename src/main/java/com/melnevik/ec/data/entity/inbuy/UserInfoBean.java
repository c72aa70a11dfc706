/*
 * The read-only nick name, company name and e-mail of one account, as received.
 */
package com.melnevik.ec.data.entity.inbuy;

/**
 * The account shown on the company home.
 */
public class UserInfoBean {
    private String nickName;
    private String companyName;
    private String email;

    public String getNickName() {
        return nickName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }
}
