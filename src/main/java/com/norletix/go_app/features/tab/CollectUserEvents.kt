/*
 * Collects user UI events only while the lifecycle is at least the given state. A loaded user is
 * identified to FullStory, the options menu is refreshed, and an opened-screen event may be
 * posted. A language-change event switches the application language.
 */
package com.norletix.go_app.features.tab

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go.common.services.SprigEventType
import com.norletix.go_app.services.LocationService
import com.norletix.go_app.view_models.user.UserViewModelUiEvents
import com.fullstory.FS
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.flow.Flow

private suspend fun TabActivity.collectUserEvents(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<UserViewModelUiEvents>,
) = lifecycleOwner.repeatOnLifecycle(state) {
    flow.collect { event ->
        when (event) {
            is UserViewModelUiEvents.UserInfoLoaded -> {
                val user = event.user
                // A null user id is passed on as null rather than converted to a string.
                FS.identify(
                    user.id?.toString(),
                    mapOf(
                        "displayName" to user.displayName(),
                        "email" to user.email,
                    ),
                )
                this@collectUserEvents.invalidateOptionsMenu()
                val locationService = LocationService(this@collectUserEvents)
                // The Sprig opened-screen event reaches the default EventBus only when this
                // location-service check returns true.
                if (locationService.isPermissionRequested()){
                    EventBus.getDefault().post(SprigEventType.OPENED_SCREEN)
                }
            }
            is UserViewModelUiEvents.ChangeAppLanguage -> changeApplicationLanguage(applicationContext, event.language)
        }
    }
}
