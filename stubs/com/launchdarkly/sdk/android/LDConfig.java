// Stand-in for the LaunchDarkly Android client SDK's configuration (com.launchdarkly.sdk.android.LDConfig),
// which no registry serves. It only holds the mobile keys the app sets.
package com.launchdarkly.sdk.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LDConfig {
    static final String primaryEnvironmentName = "default";

    private final String mobileKey;
    private final Map<String, String> secondaryMobileKeys;

    private LDConfig(String mobileKey, Map<String, String> secondaryMobileKeys) {
        this.mobileKey = mobileKey;
        this.secondaryMobileKeys = Collections.unmodifiableMap(new HashMap<>(secondaryMobileKeys));
    }

    public String getMobileKey() {
        return mobileKey;
    }

    public Map<String, String> getSecondaryMobileKeys() {
        return secondaryMobileKeys;
    }

    public static class Builder {
        public enum AutoEnvAttributes { Enabled, Disabled }

        private final AutoEnvAttributes autoEnvAttributes;
        private String mobileKey;
        private Map<String, String> secondaryMobileKeys = new HashMap<>();

        public Builder() {
            this(AutoEnvAttributes.Disabled);
        }

        public Builder(AutoEnvAttributes autoEnvAttributes) {
            this.autoEnvAttributes = autoEnvAttributes;
        }

        public Builder mobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public Builder secondaryMobileKeys(Map<String, String> secondaryMobileKeys) {
            this.secondaryMobileKeys = secondaryMobileKeys == null ? new HashMap<>() : new HashMap<>(secondaryMobileKeys);
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey, secondaryMobileKeys);
        }
    }
}
