// Stand-in for the LaunchDarkly Android client SDK's checked exception (com.launchdarkly.sdk.android.LaunchDarklyException), which no registry serves.
package com.launchdarkly.sdk.android;

public class LaunchDarklyException extends Exception {
    public LaunchDarklyException(String message) {
        super(message);
    }
}
