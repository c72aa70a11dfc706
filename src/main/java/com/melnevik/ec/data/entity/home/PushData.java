/*
 * Adds a notification action URI to the open type and open parameters inherited from BaseData.
 */
package com.melnevik.ec.data.entity.home;

public class PushData extends BaseData {
    private String notificationActionUri;

    public String getNotificationActionUri() {
        return notificationActionUri;
    }

    public void setNotificationActionUri(String notificationActionUri) {
        this.notificationActionUri = notificationActionUri;
    }
}
