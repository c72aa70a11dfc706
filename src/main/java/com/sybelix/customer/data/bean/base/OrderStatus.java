/*
 * Holds an employee name and phone together with a list of OrderStatusDetail entries. The bean
 * only stores what callers set; nothing here fills, sorts or checks that list.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * Bean written from its callers.
 */
public class OrderStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    private String empName;
    private String empPhone;
    private List<OrderStatusDetail> orderTransportInfoList;

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpPhone() {
        return empPhone;
    }

    public void setEmpPhone(String empPhone) {
        this.empPhone = empPhone;
    }

    public List<OrderStatusDetail> getOrderTransportInfoList() {
        return orderTransportInfoList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through the
     * getter; null is kept as is.
     */
    public void setOrderTransportInfoList(List<OrderStatusDetail> orderTransportInfoList) {
        this.orderTransportInfoList = orderTransportInfoList;
    }

}
