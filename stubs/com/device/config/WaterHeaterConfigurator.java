// Stand-in for the water heater vendor SDK's configurator (it puts a device on Wi-Fi; no device
// can be reached here): configuring always fails, at once, so a stop finds nothing running.
package com.device.config;

import android.content.Context;

public class WaterHeaterConfigurator {

    public WaterHeaterConfigurator(Context context) {
    }

    public void startConfig(String ssid, String password, String name, ConfigCallback callback) {
        if (callback != null) {
            callback.onFailure("no device");
        }
    }

    public void stopConfig() {
    }

}
