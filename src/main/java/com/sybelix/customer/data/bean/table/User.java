package com.sybelix.customer.data.bean.table;

import java.io.Serializable;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * Bean written from its callers.
 */
@Table(name = "user")
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    private int _id;
    private String custType;
    private String token;
    private String name;
    private String passwd;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

}
