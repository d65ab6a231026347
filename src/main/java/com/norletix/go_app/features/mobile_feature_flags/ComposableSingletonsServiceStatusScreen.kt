package com.norletix.go_app.features.mobile_feature_flags

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable lambdas shared by the service status screen.
 */
object `ComposableSingletons$ServiceStatusScreenKt` {

    // Service status screen filled with the test services' statuses.
    internal val `lambda-1`: @Composable () -> Unit = {
        ServiceStatusScreen(
            UiState(
                false,
                serviceStatuses = listOf(
                    FullyOperatingTestService().operationalStatus,
                    PartiallyOperatingTestService().operationalStatus,
                    NonOperatingTestService().operationalStatus
                )
            ),
            Modifier
        )
    }
}
