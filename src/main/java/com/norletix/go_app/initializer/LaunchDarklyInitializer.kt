/*
 * Startup step that initializes LaunchDarklyService after the module libraries and Koin, then
 * tells it which account is active from a main-thread coroutine. After that report it marks
 * AppStartup and RemoteConfigState as initialized and posts AppInitializedEvent. Code waiting on
 * those flags or that event depends on the coroutine, not on create returning.
 */
package com.norletix.go_app.initializer

import android.content.Context
import androidx.startup.Initializer
import com.norletix.go.common.event_bus_events.AccountChangedEvent
import com.norletix.go.common.featureflag.AppStartup
import com.norletix.go.common.featureflag.RemoteConfigState
import com.norletix.go.common.featureflag.services.LaunchDarklyService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.AppInitializedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

internal class LaunchDarklyInitializer : GoInitializer {

    override fun create(context: Context) {
        super.create(context)

        val ldService = LaunchDarklyService(context)
        ldService.init()

        // The coroutine is only scheduled here, so create can return and dependent steps can run
        // before the account is reported.
        CoroutineScope(Dispatchers.Main).launch {
            val sessionService = SessionService(context)

            if (sessionService.isLoggedIn()) {
                // A logged-in session with no user reports no account change, but the flags and
                // event below are still set.
                sessionService.getUser()?.let {
                    LaunchDarklyService.instance().onAccountChanged(
                        AccountChangedEvent.AccountSelected(
                            account = sessionService.getAccount(),
                            user = it,
                        ),
                    )
                }
            } else {
                LaunchDarklyService.instance().onAccountChanged(AccountChangedEvent.NoAccount)
            }

            AppStartup.isInitialized = true
            RemoteConfigState.isInitialized = true
            EventBus.getDefault().post(AppInitializedEvent)
            Timber.w("LaunchDarklyInitializer Complete.")
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return listOf(
            ModuleLibrariesInitializer::class.java,
            KoinInitializer::class.java,
        )
    }
}
