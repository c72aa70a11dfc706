/*
 * Holds one process-wide flag in a static field: a page stores it with setStatusFlag and the web
 * page reads it back, getting null until it is first set.
 */
package com.sybelix.customer.status;

/**
 * Remembers which page opened the web page ("1" activities, "2" points shop / more), so the
 * web page can decide whether to offer sharing.
 */
public class StatusManager {

    private static String sStatusFlag;

    private StatusManager() {
    }

    public static void setStatusFlag(String flag) {
        sStatusFlag = flag;
    }

    public static String getStatusFlag() {
        return sStatusFlag;
    }
}
