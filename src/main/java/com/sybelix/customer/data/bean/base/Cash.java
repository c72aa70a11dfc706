/*
 * Serializable item with a title, a subheading, a type name, a remark, an amount, and a start and
 * end date, filled only through setters.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;

/**
 * Bean written from its callers.
 */
public class Cash implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    /**
     * Dates are kept as strings exactly as given; nothing here parses or compares them, so their
     * format is up to whoever sets them.
     */
    private String startDate;
    private String endDate;
    /**
     * Stored as a double, so amounts carry binary floating-point rounding; summing 0.1 and 0.2
     * directly gives 0.30000000000000004.
     */
    private double amount;
    private String typeName;
    private String remark;
    private String subheading;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

}
