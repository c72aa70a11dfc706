/*
 * Carries the goods group id to open in the classify tab, fixed at construction.
 */
package com.melnevik.ec.event;

/**
 * Asks the main tabs to show the classify tab at a goods group.
 */
public class ClassifyEvent {
    private int groupId;

    public ClassifyEvent(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }
}
