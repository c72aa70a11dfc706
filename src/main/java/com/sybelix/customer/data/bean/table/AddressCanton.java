package com.sybelix.customer.data.bean.table;

import java.io.Serializable;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * Bean written from its callers.
 */
@Table(name = "canton_info")
public class AddressCanton implements Serializable {
    private static final long serialVersionUID = 1L;

    private int _id;
    private int cityId;
    private int addressId;
    private String addressName;

    public AddressCanton() {
    }

    public AddressCanton(int cityId, int addressId, String addressName) {
        this.cityId = cityId;
        this.addressId = addressId;
        this.addressName = addressName;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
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
