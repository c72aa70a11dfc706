/*
 * Holds one district id set by the constructor, with no accessors.
 */
package com.melnevik.ec.entity.request;

public class VisitReq {
    private int districtId;

    public VisitReq(int districtId) {
        this.districtId = districtId;
    }
}
