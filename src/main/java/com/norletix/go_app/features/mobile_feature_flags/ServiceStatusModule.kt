/*
 * Hilt module that, within each ViewModel component, supplies the current operationalStatus of
 * five services, each under its own @Named qualifier. The companion constants are the qualifier
 * strings. MobileFeatureFlagViewModel uses the same constants on its constructor parameters, so
 * each provider stays paired with its consumer as long as both refer to the same constant. No
 * provider is scoped, so every injection reads the service's status property again.
 */
package com.norletix.go_app.features.mobile_feature_flags

import com.norletix.go.common.featureflag.services.LaunchDarklyService
import com.norletix.go.common.featureflag.services.ServiceOperationalStatus
import com.norletix.go.common.services.DatadogService
import com.norletix.go.common.services.SprigService
import com.norletix.go_app.services.FullstoryService
import com.norletix.go_app.services.HeapService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import javax.inject.Named

@Module
@InstallIn(ViewModelComponent::class)
class ServiceStatusModule {
    @Provides
    @Named(DATADOG)
    fun datadogServiceStatus(): ServiceOperationalStatus = DatadogService.operationalStatus

    @Provides
    @Named(FULLSTORY)
    fun fullstoryServiceStatus(): ServiceOperationalStatus = FullstoryService.operationalStatus

    @Provides
    @Named(HEAP)
    fun heapServiceStatus(): ServiceOperationalStatus = HeapService.operationalStatus

    @Provides
    @Named(LAUNCH_DARKLY)
    fun launchDarklyServiceStatus(): ServiceOperationalStatus = LaunchDarklyService.operationalStatus

    @Provides
    @Named(SPRIG)
    fun sprigServiceStatus(): ServiceOperationalStatus = SprigService.operationalStatus
    companion object {
        const val DATADOG = "datadog"
        const val FULLSTORY = "fullstory"
        const val LAUNCH_DARKLY = "launchDarkly"
        const val HEAP = "heap"
        const val SPRIG = "sprig"
    }
}
