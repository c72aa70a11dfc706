/*
 * An immutable request body whose five company fields are all set together by the constructor.
 * There are no setters, so a changed form needs a new object. Nothing here checks for empty or
 * null values.
 */
package com.melnevik.ec.data.entity.inbuy;

/**
 * Body of the potential-company call.
 */
public class CompanyAddReq {
    private String companyName;
    private String contactName;
    private String contactPhone;
    private String legalPerson;
    private String address;

    /**
     * The argument order matters: companyName, contactName, contactPhone, legalPerson, address.
     */
    public CompanyAddReq(String companyName, String contactName, String contactPhone, String legalPerson, String address) {
        this.companyName = companyName;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.legalPerson = legalPerson;
        this.address = address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getAddress() {
        return address;
    }
}
