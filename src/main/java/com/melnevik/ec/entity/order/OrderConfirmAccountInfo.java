/*
 * Settlement state of the order-confirm screen: a delivery info list, a SparseArray of delivery
 * info keyed by int, delivery and coupon amounts, and the coupon id and title. SparseArray is not
 * Serializable, so the field is transient and is stored by hand after the default fields.
 * writeObject and readObject must keep the same layout: an int count, or -1 for null, followed by
 * key and value pairs.
 */
package com.melnevik.ec.entity.order;

import android.util.SparseArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * 下单界面结算使用的属性
 */
public class OrderConfirmAccountInfo implements Serializable {

    /**
     * 配送信息
     */
    private List<OrderAccountDeliveryInfo> deliveryInfo;

    /**
     * Starts empty on construction, but deserialization does not run this initializer. readObject
     * rebuilds the array instead, and the setter can also make it null.
     */
    private transient SparseArray<OrderAccountDeliveryInfo> deliveryAccountArray = new SparseArray<>();

    /**
     * 配送金额
     */
    private double totalDeliveryMoney;

    /**
     * 优惠券优惠金额
     */
    private double couponMoney;

    /**
     * 优惠券id
     */
    private String couponId;

    /**
     * 优惠券标题
     */
    private String couponTitle;

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public SparseArray<OrderAccountDeliveryInfo> getDeliveryAccountArray() {
        return deliveryAccountArray;
    }

    public void setDeliveryAccountArray(SparseArray<OrderAccountDeliveryInfo> deliveryAccountArray) {
        this.deliveryAccountArray = deliveryAccountArray;
    }

    public List<OrderAccountDeliveryInfo> getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(List<OrderAccountDeliveryInfo> deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public double getTotalDeliveryMoney() {
        return totalDeliveryMoney;
    }

    public void setTotalDeliveryMoney(double totalDeliveryMoney) {
        this.totalDeliveryMoney = totalDeliveryMoney;
    }

    /**
     * Writes the non-transient fields first, then the array as a count followed by each key and
     * value in index order. For example, keys 0 and 3 are written as 2, 0, value0, 3, value3. A
     * null array is written as -1 with nothing after it.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        if (deliveryAccountArray == null) {
            out.writeInt(-1);
            return;
        }
        int size = deliveryAccountArray.size();
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            out.writeInt(deliveryAccountArray.keyAt(i));
            out.writeObject(deliveryAccountArray.valueAt(i));
        }
    }

    /**
     * Reads in exactly the order writeObject wrote: default fields, then the count, then the
     * pairs. A negative count restores null. Otherwise the array is pre-sized and filled with put,
     * so a repeated key keeps only its last value.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int size = in.readInt();
        if (size < 0) {
            deliveryAccountArray = null;
            return;
        }
        deliveryAccountArray = new SparseArray<>(size);
        for (int i = 0; i < size; i++) {
            int key = in.readInt();
            // The cast expects each stored value to be an OrderAccountDeliveryInfo; any other type
            // throws ClassCastException here.
            deliveryAccountArray.put(key, (OrderAccountDeliveryInfo) in.readObject());
        }
    }
}
