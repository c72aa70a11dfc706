/*
 * Wraps a single internal-buying settings object so it can be serialized; the field stays null
 * until the setter runs.
 */
package com.melnevik.ec.data.entity.inbuy;

import java.io.Serializable;

public class ActivityInfoBean implements Serializable {

    private ActivityInternalBuyingBean activityInternalBuying;

    public ActivityInternalBuyingBean getActivityInternalBuying() {
        return activityInternalBuying;
    }

    public void setActivityInternalBuying(ActivityInternalBuyingBean activityInternalBuying) {
        this.activityInternalBuying = activityInternalBuying;
    }
}
