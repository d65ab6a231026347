// Stand-in for the LaunchDarkly Android client SDK's connection state (com.launchdarkly.sdk.android.ConnectionInformation), which no registry serves.
package com.launchdarkly.sdk.android;

public class ConnectionInformation {
    public enum ConnectionMode { STREAMING, POLLING, BACKGROUND_POLLING, BACKGROUND_DISABLED, OFFLINE, SET_OFFLINE, SHUTDOWN }

    private final ConnectionMode connectionMode;

    public ConnectionInformation(ConnectionMode connectionMode) {
        this.connectionMode = connectionMode;
    }

    public ConnectionMode getConnectionMode() {
        return connectionMode;
    }
}
