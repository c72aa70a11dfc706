/*
 * Gathers the consignee, consignee phone, contractId and default flag for an address change
 * through setters.
 */
package com.melnevik.ec.data.entity.request;

/**
 * Changes a buying account's address.
 */
public class ModifyAddressReq {
    private String consignee;
    private String consigneePhone;
    private String contractId;
    private boolean isDefault;

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * The setter is named setDefault but writes isDefault. If it is never called, the flag stays
     * false.
     */
    public void setDefault(boolean Default) {
        this.isDefault = Default;
    }
}
