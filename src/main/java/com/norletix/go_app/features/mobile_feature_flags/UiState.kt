/*
 * Immutable state for the feature flag screen; every field has a default, so UiState() is an
 * empty, not-loading starting point.
 */
package com.norletix.go_app.features.mobile_feature_flags

import com.norletix.go.common.featureflag.services.ServiceOperationalStatus
import com.norletix.go.common.featureflag.types.BooleanFlag

/**
 * Change single fields with copy() so the other values are kept.
 */
data class UiState(
    val isLoading: Boolean = false,
    val enableKermitMode: Boolean = false,
    val localFeatures: List<BooleanFlag> = emptyList(),
    val remoteFeatures: List<BooleanFlag> = emptyList(),
    val serviceStatuses: List<ServiceOperationalStatus> = emptyList(),
    val customApiUrl: String? = null,
    val buildVersion: String = "",
    val buildTime: String = "",
    val installId: String = ""
)
