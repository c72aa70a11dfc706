/*
 * Carries a single district id, fixed at construction as a primitive int.
 */
package com.melnevik.ec.data.entity.request;

public class VisitReq {

    private final int districtId;

    public VisitReq(int districtId) {
        this.districtId = districtId;
    }
}
