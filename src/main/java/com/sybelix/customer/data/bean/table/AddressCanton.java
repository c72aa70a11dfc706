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
    private String addressName;
    private String addressId;
    private int cityid;
    private int cityId;

    public AddressCanton() {
    }

    public AddressCanton(int cityid, String addressId, String addressName) {
        this.cityid = cityid;
        this.addressId = addressId;
        this.addressName = addressName;
    }

    public AddressCanton(int cityId, String addressId, String addressName) {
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

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

}
