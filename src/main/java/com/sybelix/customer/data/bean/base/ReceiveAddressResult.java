/*
 * Wraps a list of ReceiveAddressDetail rows as one serializable result. The setter keeps the
 * caller's list reference, so a null or empty list comes back exactly as set, and later edits to
 * that list show through the getter.
 */
package com.sybelix.customer.data.bean.base;

import com.sybelix.customer.data.bean.table.ReceiveAddressDetail;
import java.io.Serializable;
import java.util.List;

/**
 * Bean written from its callers.
 */
public class ReceiveAddressResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ReceiveAddressDetail> addressDetailList;

    public List<ReceiveAddressDetail> getAddressDetailList() {
        return addressDetailList;
    }

    public void setAddressDetailList(List<ReceiveAddressDetail> addressDetailList) {
        this.addressDetailList = addressDetailList;
    }

}
