/*
 * The read-only rule text and start and end dates of one activity; the dates stay strings and are
 * not parsed here.
 */
package com.melnevik.ec.data.entity;

/**
 * Rules and dates of a special activity.
 */
public class SpecialActivityData {
    private String activityRuleDesc;
    private String activityStartDate;
    private String activityEndDate;

    public String getActivityRuleDesc() {
        return activityRuleDesc;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }
}
