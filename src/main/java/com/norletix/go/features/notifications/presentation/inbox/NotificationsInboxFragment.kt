/*
 * Hosts the notifications inbox as a Compose screen inside a Hilt fragment. The fragment passes
 * its view model to NotificationsInboxNavigation and turns a selected notification's deep-link
 * route into a NotificationSelectedEvent on the default EventBus. App bar, screen tracking and
 * Fullstory behaviour come from delegates. Lifecycle callbacks turn the Compose app bar config on
 * in onStart and onResume and off in onPause. Each resume also logs a screen view and tells the
 * view model the inbox was viewed.
 */
package com.norletix.go.features.notifications.presentation.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import app.instrumentation.ViewInstrumentation
import app.theme.ThemeSchemes.AppTheme
import com.norletix.go.common.event_bus_events.NotificationSelectedEvent
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.session.tracker.delegate.DefaultScreenTracker
import com.norletix.go.common.session.tracker.delegate.LifecycleAwareScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenContract
import com.norletix.go.features.notifications.presentation.inbox.home.NotificationsInboxScreenViewModel
import org.greenrobot.eventbus.EventBus

class NotificationsInboxFragment :
    Hilt_NotificationsInboxFragment(),
    ComposeAppBar by ComposeFragmentAppBar(),
    ScreenTracker by DefaultScreenTracker(),
    LifecycleAwareScreenTracker,
    FullstoryWrapper by FullstoryWrapperDelegate() {

    private val notificationsInboxViewModel: NotificationsInboxScreenViewModel by viewModels()

    companion object {
        const val TAG = "NotificationsInboxFragment"
    }

    /**
     * Reuses TAG, so the tracker's screen name matches the name passed to logScreenView in
     * onResume.
     */
    override val screenName: String
        get() = TAG

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        // The theme follows the system dark-mode setting.
        AppTheme(isSystemInDarkTheme()) {
            NotificationsInboxNavigation(
                notificationsInboxViewModel = notificationsInboxViewModel,
                navigateToNotificationDetails = { _, deepLinkRoute ->
                    EventBus.getDefault().post(NotificationSelectedEvent(deepLinkRoute))
                },
            )
        }
    }

    override fun onStart() {
        ViewInstrumentation.onFragmentResumed(this)
        super.onStart()
        useComposeAppbarConfig(enabled = true)
    }

    override fun onResume() {
        // Re-enabled here because onPause turns it off, so returning from the background restores
        // it; the screen-view log and InboxScreenViewed event fire on every resume.
        useComposeAppbarConfig(enabled = true)
        super.onResume()
        logScreenView(TAG, NotificationsInboxFragment::class.java.simpleName)
        notificationsInboxViewModel.onEvent(NotificationsInboxScreenContract.Event.InboxScreenViewed)
    }

    override fun onPause() {
        useComposeAppbarConfig(enabled = false)
        super.onPause()
    }
}
