// Stand-in for the water heater vendor SDK's ConfigCallback (device networking SDK, not
// served): the two callbacks the app overrides, each doing nothing by itself.
package com.device.config;

public class ConfigCallback {

    public void onSuccess(Object response) {
    }

    public void onFailure(Object response) {
    }
}
