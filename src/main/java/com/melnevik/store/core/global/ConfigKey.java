/*
 * Names the values the app stores under one key each; the constants carry no data, so a key's
 * meaning and value type come from the code that reads and writes it.
 */
package com.melnevik.store.core.global;

/**
 * Keys of the app's configuration map and of the values it keeps in preferences.
 */
public enum ConfigKey {
    ACTIVITY,
    APPLICATION,
    APPLICATION_CONTEXT,
    CONFIG_READY,
    COOKIE,
    HANDLER,
    INTERCEPTOR,
    JAVASCRIPT_INTERFACE,
    LEAK_CANARY,
    LOADER_DELAYED,
    MEMBER,
    MEMBER_ID,
    NATIVE_API_HOST,
    SESSION,
    USER_AGENTS,
    WEB_API_HOST,
    WEB_HOST,
    WE_CHAT_APP_ID,
    WE_CHAT_APP_SECRET
}
