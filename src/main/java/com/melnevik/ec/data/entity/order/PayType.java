/*
 * A pay type code, name and tip with a local picked flag; being Serializable, it can go in an
 * Intent or Bundle.
 */
package com.melnevik.ec.data.entity.order;

import java.io.Serializable;

/**
 * A pay type offered to buying accounts, and whether it is the picked one.
 */
public class PayType implements Serializable {
    private int payType;
    private String payTypeName;
    private String tips;
    /**
     * Not part of the offer itself; it stays false until setChecked, and nothing here clears the
     * flag on other entries.
     */
    private boolean isChecked;

    public int getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getTips() {
        return tips;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean Checked) {
        this.isChecked = Checked;
    }
}
