/*
 * A serializable row of the city_info table as named by the afinal @Table annotation, holding a
 * row id, the id of its province, its own address id and a display name. The three-argument
 * constructor fills every field except _id, which stays 0 unless set_id is called.
 */
package com.sybelix.customer.data.bean.table;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "city_info")
public class AddressCity implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private int _id;
	private int proviceId;
	private int addressId;
	private String addressName;
	
	public AddressCity() {
		super();
	}
	public AddressCity(int proviceId, int addressId, String addressName) {
		super();
		this.proviceId = proviceId;
		this.addressId = addressId;
		this.addressName = addressName;
	}
	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public int getProviceId() {
		return proviceId;
	}
	public void setProviceId(int proviceId) {
		this.proviceId = proviceId;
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
