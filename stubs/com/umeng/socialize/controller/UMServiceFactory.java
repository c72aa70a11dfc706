// Stand-in for the Umeng share SDK (not served): a plain stand-in; sharing does nothing.
package com.umeng.socialize.controller;

public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
