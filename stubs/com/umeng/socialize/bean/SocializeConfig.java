// Stand-in for the Umeng share SDK (not served): share settings. No share platform is set up, so
// there is no sign-in handler for any request code.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
