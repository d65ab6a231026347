/*
 * Hosts the notifications settings screen as Compose content inside a Hilt fragment. The view
 * model is built through a Hilt creation callback with input from the builder. Its state, onEvent
 * handler and effect stream feed NotificationsSettingsNavigation. App bar, screen tracking and
 * FullStory wrapping come from delegates. The Compose app bar config is switched on in onResume
 * and off in onPause, and a screen view is logged on each resume.
 */
package com.norletix.go.features.notifications.presentation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.session.tracker.delegate.DefaultScreenTracker
import com.norletix.go.common.session.tracker.delegate.LifecycleAwareScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import com.norletix.go.features.notifications.presentation.settings.NotificationSettingsUseCaseBuilder as ViewModelInputBuilder
import app.theme.ThemeSchemes.AppTheme as FleetioTheme

@AndroidEntryPoint(Fragment::class)
class NotificationsSettingsFragment : 
    Hilt_NotificationsSettingsFragment(),
    ComposeAppBar by ComposeFragmentAppBar(),
    ScreenTracker by DefaultScreenTracker(),
    LifecycleAwareScreenTracker,
    FullstoryWrapper by FullstoryWrapperDelegate() {

    /**
     * Returns the same TAG constant that onResume passes to logScreenView.
     */
    override val screenName: String
        get() = TAG

    // Assisted injection: the factory receives the input built here
    private val viewModel: NotificationsSettingsViewModel by viewModels(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<NotificationsSettingsViewModel.Factory> { factory ->
            factory.create(ViewModelInputBuilder().build())
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        FleetioTheme(isSystemInDarkTheme()) {
            // By default collection pauses while the lifecycle is below STARTED, so state updates
            // are not collected off screen.
            val state by viewModel.state.collectAsStateWithLifecycle()
            // A bound reference is a new object each evaluation, so remembering it keeps one
            // stable lambda across recompositions.
            val onEvent = remember(viewModel) { viewModel::onEvent }

            NotificationsSettingsNavigation(
                settingsState = state,
                onEvent = onEvent,
                effects = viewModel.effect,
                onBackPressed = remember(this@NotificationsSettingsFragment) {
                    { requireActivity().supportFragmentManager.popBackStack() }
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Must stay paired with the disable in onPause so only the resumed fragment drives the app
        // bar config.
        useComposeAppbarConfig(enabled = true)
        // Runs on every resume, so returning from another screen or the background logs a new
        // view.
        logScreenView(screenName = TAG, screenClass = NotificationsSettingsFragment::class.java.simpleName)
    }

    override fun onPause() {
        super.onPause()
        useComposeAppbarConfig(enabled = false)
    }

    companion object {
        const val TAG: String = "NotificationsSettingsFragment"
    }
}
