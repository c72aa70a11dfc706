/*
 * Names the account and the activity of a home pop-up click through two setters. Either one left
 * unset stays null.
 */
package com.melnevik.ec.data.entity.request;

/**
 * Records a click on the home pop-up activity.
 */
public class HomePopupActivityClickReq {
    private String accountId;
    private String activityId;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
