/*
 * Screen state for the feature flag view: loading, or loaded with the flags, an optional custom
 * API URL, and the build version and time.
 */
package com.norletix.go_app.features.mobile_feature_flags

import com.norletix.go_app.util.feature_flag.MobileFeatureFlag

sealed class MobileFeatureFlagState {
    object Loading : MobileFeatureFlagState()
    class Loaded(
        val features: List<MobileFeatureFlag>,
        val customApiUrl: String? = null,
        val buildVersion: String,
        val buildTime: String
    ) :
        MobileFeatureFlagState()
}
