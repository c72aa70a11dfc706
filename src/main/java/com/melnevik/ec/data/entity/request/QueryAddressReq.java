/*
 * Carries a latitude and longitude pair, set once in the constructor and never changed here.
 */
package com.melnevik.ec.data.entity.request;

public class QueryAddressReq {
    private double latitude;
    private double longitude;

    public QueryAddressReq(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
