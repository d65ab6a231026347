/*
 * Reacts to EventBus events while this object is registered. On an account change, it passes the
 * event to the feature-flag service on a background coroutine and, for a selected account, runs
 * the Fullstory setup. On a remote-config update, it reconciles the network manager's auth scheme
 * with the constructor flag, sets the bearer token when the old scheme is in use, and configures
 * Sprig and Fullstory.
 */
package com.norletix.go_app.services

import org.greenrobot.eventbus.Subscribe
import android.content.Context
import com.norletix.go.common.event_bus_events.AccountChangedEvent
import com.norletix.go.common.featureflag.di.RemoteConfigModule
import com.norletix.go.common.featureflag.repositories.RemoteConfigUpdatedEvent
import com.norletix.go.common.featureflag.services.LaunchDarklyService
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.network.retrofit.fireSessionExpiredEvent
import com.norletix.go.common.services.SprigService
import com.norletix.go.common.session.services.SessionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.auth.NorletixNetworkManager
import timber.log.Timber

/**
 * sprigEnabled and useNewAuthScheme are fixed at construction, so every config event applies the
 * same values.
 */
class RemoteConfigSubscriptionService(
    val context: Context,
    val sprigEnabled: Boolean,
    val useNewAuthScheme: Boolean,
) {
    val remoteConfigRepository: RemoteConfigRepository = RemoteConfigModule.provideRemoteConfigRepository()

    val sessionService = SessionService(context)
    private val networkManager = NorletixNetworkManager()

    @Subscribe
    fun onAccountChange(event: AccountChangedEvent) {
        // A new scope is made for each event, bound to no lifecycle, with its work on the IO
        // dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            Timber.d("AlviVioApplication.onAccountChangedEvent")

            LaunchDarklyService.instance().onAccountChanged(event)
            if (event is AccountChangedEvent.AccountSelected) {
                fullstoryOnAccountSelected(event, remoteConfigRepository)
            }
        }
    }

    @Subscribe
    fun onConfigChange(event: RemoteConfigUpdatedEvent) {
        Timber.d("AlviVioApplication.onRemoteConfigUpdated")
        // A session-expired event fires only when the manager is on the new scheme and this
        // service turns it off, before the scheme is switched below.
        if (networkManager.isNewAuthScheme() && !useNewAuthScheme) {
            fireSessionExpiredEvent("RemoteConfigSubscriptionService.onRemoteConfigUpdatedEvent - StatefulTokenAuthentication disabled")
        }

        NorletixNetworkManager().setUseNewAuthScheme(useNewAuthScheme)
        // On the old scheme, the stored access token becomes the bearer token, or an empty string
        // when there is none.
        if (!networkManager.isNewAuthScheme()) {
            networkManager.setBearerToken(sessionService.getAccessToken().orEmpty())
        }
        SprigService(context).configure(
            enabled = sprigEnabled,
        )
        // The Fullstory flag is read from the repository each time an event arrives.
        configureFullstory(remoteConfigRepository.isFSEnabled)
    }
}
