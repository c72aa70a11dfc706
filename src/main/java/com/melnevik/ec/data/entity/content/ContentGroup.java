/*
 * The read-only id and display name of one content tab.
 */
package com.melnevik.ec.data.entity.content;

/**
 * A tab of the content page.
 */
public class ContentGroup {
    private String groupId;
    private String groupName;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
