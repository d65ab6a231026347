package com.norletix.go_app.features.mobile_feature_flags

import com.norletix.go.common.featureflag.services.LaunchDarklyService
import com.norletix.go.common.featureflag.services.ServiceOperationalStatus
import com.norletix.go.common.services.DatadogService
import com.norletix.go.common.services.SprigService
import com.norletix.go_app.services.FullstoryService
import com.norletix.go_app.services.HeapService

/**
 * Exposes each service's operationalStatus through its own function, one for each of the five
 * status parameters that MobileFeatureFlagViewModel takes.
 */
class ServiceStatusModule {
    fun datadogServiceStatus(): ServiceOperationalStatus = DatadogService.operationalStatus

    fun fullstoryServiceStatus(): ServiceOperationalStatus = FullstoryService.operationalStatus

    fun heapServiceStatus(): ServiceOperationalStatus = HeapService.operationalStatus

    fun launchDarklyServiceStatus(): ServiceOperationalStatus = LaunchDarklyService.operationalStatus

    fun sprigServiceStatus(): ServiceOperationalStatus = SprigService.operationalStatus
    companion object {
        const val DATADOG = "datadog"
        const val FULLSTORY = "fullstory"
        const val LAUNCH_DARKLY = "launchDarkly"
        const val HEAP = "heap"
        const val SPRIG = "sprig"
    }
}
