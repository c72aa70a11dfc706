// Stand-in for the GrowingIO analytics SDK's configuration (not served): holds the settings, used by nothing.
package com.growingio.android.sdk.autotrack;

public class CdpAutotrackConfiguration {
    public CdpAutotrackConfiguration(String projectId, String urlScheme) {
    }

    /**
     * Drops the host; GrowingIO's configuration keeps it for sending events.
     */
    public CdpAutotrackConfiguration setDataCollectionServerHost(String host) {
        return this;
    }

    public CdpAutotrackConfiguration setDataSourceId(String dataSourceId) {
        return this;
    }

    public CdpAutotrackConfiguration setIdMappingEnabled(boolean enabled) {
        return this;
    }

    public CdpAutotrackConfiguration setDebugEnabled(boolean enabled) {
        return this;
    }
}
