/*
 * Carries the receiver's name, phone and address for a returned goods, plus addressCopy. There are
 * only getters and no constructor, so the fields stay null until they are filled from outside this
 * code.
 */
package com.melnevik.ec.data.entity.refund;

/**
 * The address a returned goods is sent to.
 */
public class RefundAddressData {
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    private String addressCopy;

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getAddressCopy() {
        return addressCopy;
    }
}
