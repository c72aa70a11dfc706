package com.sybelix.customer.data.bean.table;

import java.io.Serializable;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * Bean written from its callers.
 */
@Table(name = "province_info")
public class AddressProvice implements Serializable {
    private static final long serialVersionUID = 1L;

    private int _id;
    private int addressId;
    private String addressName;

    public AddressProvice() {
    }

    public AddressProvice(int addressId, String addressName) {
        this.addressId = addressId;
        this.addressName = addressName;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

}
