// Stand-in for the LaunchDarkly Android client SDK's flag-change callback (com.launchdarkly.sdk.android.LDAllFlagsListener), which no registry serves.
package com.launchdarkly.sdk.android;

import java.util.List;

public interface LDAllFlagsListener {
    void onChange(List<String> flagKeys);
}
