/*
 * Startup step that runs after LaunchDarkly and returns a RemoteConfigSubscriptionService as its
 * startup result. The service is configured from the sprig and statefulAuth flags of the current
 * session's account.
 */
package com.norletix.go_app.initializer

import android.content.Context
import androidx.startup.Initializer
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.services.RemoteConfigSubscriptionService

/**
 * It implements Initializer directly rather than GoInitializer, so no start log is written and its
 * result is the service instance.
 */
internal class RemoteConfigServiceInitializer : Initializer<RemoteConfigSubscriptionService?> {

    override fun create(context: Context): RemoteConfigSubscriptionService {
        // This repeats the lookup done by GoInitializer.getFeatureFlags, which this class cannot
        // inherit.
        val flagProvider = FlagProvider.defaultInstance(
            context,
            SessionService(context).getAccount(),
        )
        val featureFlags = FeatureFlags(flagProvider)
        return RemoteConfigSubscriptionService(
            context,
            sprigEnabled = featureFlags.sprig.enabled,
            useNewAuthScheme = featureFlags.statefulAuth.enabled,
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return listOf(LaunchDarklyInitializer::class.java)
    }
}
