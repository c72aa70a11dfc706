/*
 * Hands every caller the same Log, created lazily on the first getLog call through the holder
 * class.
 */
package com.melnevik.store.core.log;

public class LogFactory {

    public static Log getLog() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final Log INSTANCE = new Log();
    }
}
