/*
 * Event asking for the feature flag with a given key to be enabled or disabled.
 */
package com.norletix.go_app.features.mobile_feature_flags

sealed class MobileFeatureFlagEvent {
    data class UpdateFeature(val key: String, val enabled: Boolean) : MobileFeatureFlagEvent()
}
