// Stand-in for the Umeng share SDK (not served): the share service of a descriptor.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SocializeConfig;

public class UMSocialService {
    private final SocializeConfig config = new SocializeConfig();

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }
}
