/*
 * Names the follow-up action, if any, that a feature alert dialog offers.
 */
package com.norletix.go_app.features.feature_alert

enum class FeatureAlertActions {
    None,
    EnableLocationServices
}
