/*
 * Holds the coupon choice, the delivery fee total and the per-group delivery choices for the
 * confirmation page, and serializes part of itself by hand. The SparseArray is transient because
 * SparseArray is not Serializable. writeObject first writes the default fields, then a count, with
 * -1 for a null array, and then each key/value pair. readObject must read them back in the same
 * order. The deliveryInfo list and the keyed array are separate: setting one does not update the
 * other.
 */
package com.melnevik.ec.data.entity.order;

import android.util.SparseArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class OrderConfirmAccountInfo implements Serializable {
    //优惠券记录
    private String couponId;
    private String couponTitle;
    private double totalDeliveryMoney;
    private double couponMoney;
    private List<OrderAccountDeliveryInfo> deliveryInfo;
    /**
     * The initializer runs only for newly built objects. Java deserialization skips field
     * initializers of a Serializable class, so readObject rebuilds the array, or leaves it null
     * when -1 was written.
     */
    private transient SparseArray<OrderAccountDeliveryInfo> deliveryAccountArray = new SparseArray<>();

    public String getCouponId() {
        return couponId;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public SparseArray<OrderAccountDeliveryInfo> getDeliveryAccountArray() {
        return deliveryAccountArray;
    }

    public List<OrderAccountDeliveryInfo> getDeliveryInfo() {
        return deliveryInfo;
    }

    public double getTotalDeliveryMoney() {
        return totalDeliveryMoney;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    /**
     * Replaces the array reference; null is allowed and is written as size -1.
     */
    public void setDeliveryAccountArray(SparseArray<OrderAccountDeliveryInfo> deliveryAccountArray) {
        this.deliveryAccountArray = deliveryAccountArray;
    }

    public void setDeliveryInfo(List<OrderAccountDeliveryInfo> deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setTotalDeliveryMoney(double totalDeliveryMoney) {
        this.totalDeliveryMoney = totalDeliveryMoney;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // -1 marks null so readObject can tell a null array from an empty one with size 0; two
        // entries write 2, then key, value, key, value.
        int size = deliveryAccountArray == null ? -1 : deliveryAccountArray.size();
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            out.writeInt(deliveryAccountArray.keyAt(i));
            out.writeObject(deliveryAccountArray.valueAt(i));
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must mirror writeObject: the default fields, then the count, then the key/value pairs,
        // or the stream is read out of step.
        in.defaultReadObject();
        int size = in.readInt();
        // A negative count restores null; 0 gives an empty array and the loop does not run.
        deliveryAccountArray = size < 0 ? null : new SparseArray<OrderAccountDeliveryInfo>();
        for (int i = 0; i < size; i++) {
            deliveryAccountArray.put(in.readInt(), (OrderAccountDeliveryInfo) in.readObject());
        }
    }
}
