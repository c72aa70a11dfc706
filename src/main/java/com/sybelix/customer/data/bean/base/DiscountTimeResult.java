/*
 * Serializable answer carrying an int inTime and a list of deliverTimeList slots. The outer class
 * has getters and setters, while the nested slot type can only be read.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * Bean written from its callers.
 */
public class DiscountTimeResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The element type is the nested class deliverTimeList, which has the same name as this field.
     */
    private List<deliverTimeList> deliverTimeList;
    private int inTime;

    public List<deliverTimeList> getDeliverTimeList() {
        return deliverTimeList;
    }

    public void setDeliverTimeList(List<deliverTimeList> deliverTimeList) {
        this.deliverTimeList = deliverTimeList;
    }

    public int getInTime() {
        return inTime;
    }

    public void setInTime(int inTime) {
        this.inTime = inTime;
    }

    /** One delivery slot: its day, start and end time and the discount it carries. */
    public static class deliverTimeList implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * A boxed Long, so unlike the other numbers getId() may return null. None of these fields
         * has a setter, so they hold values only if something writes the fields directly.
         */
        private Long id;
        private String arrivalDate;
        private String startTime;
        private String endTime;
        private double disCount;

        public Long getId() {
            return id;
        }

        public String getArrivalDate() {
            return arrivalDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public double getDisCount() {
            return disCount;
        }
    }

}
