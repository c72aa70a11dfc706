/*
 * A read-only address summary with flags for whether it is the default and whether intra delivery
 * is allowed.
 */
package com.melnevik.ec.data.entity.address;

/**
 * An address with whether the exchange card may deliver to it.
 */
public class AddressCheck {
    private String receiverName;
    private String receiverPhone;
    private String fullAddress;
    private boolean canIntraDelivery;

    private boolean isDefault;

    /**
     * Named getIsDefault rather than isDefault, and callers must use that name.
     */
    public boolean getIsDefault() {
        return isDefault;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public boolean getCanIntraDelivery() {
        return canIntraDelivery;
    }
}
