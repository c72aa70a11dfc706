/*
 * The policy version, title and description, plus a flag for whether an update is needed.
 */
package com.melnevik.ec.data.entity.privacy;

/**
 * The privacy policy version, and whether the user must accept a newer one.
 */
public class PrivacyPolicyUpdateResult {
    private int version;
    private String title;
    private String description;
    /**
     * The only field without a setter, so only the received value sets it; it is false if never
     * set.
     */
    private boolean needUpdate;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }
}
