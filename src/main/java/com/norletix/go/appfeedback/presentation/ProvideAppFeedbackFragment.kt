/*
 * Hosts the app feedback Compose screen in a fragment and connects its view model to navigation,
 * analytics and the activity's chrome. The view model is built with a navigation source read from
 * the fragment arguments. The Compose content renders the view model's state and sends user events
 * back to it. A collector started in onViewCreated turns NavigateBack events into a fragment
 * result and a back-stack pop, and the device back button is routed into the view model instead of
 * popping directly. onResume hides the bottom nav and enables the Compose app bar, and onPause
 * restores both unless the page is LABS.
 */
package com.norletix.go.appfeedback.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go.appfeedback.presentation.navigation.NavigationFrom
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.LifecycleAwareScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.navigation.BottomNavController
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import app.theme.ThemeSchemes.AppTheme as FleetioTheme

@AndroidEntryPoint
class ProvideAppFeedbackFragment : Hilt_ProvideAppFeedbackFragment(), ScreenTracker, ComposeAppBar,
    LifecycleAwareScreenTracker, FullstoryWrapper {

    /**
     * The interface overrides below forward to these delegates.
     */
    private val screenTrackerDelegate = FirebaseScreenTracker()
    private val appBarDelegate = ComposeFragmentAppBar()
    private val fullstoryDelegate = FullstoryWrapperDelegate()

    /**
     * The Hilt creation callback passes the navigation source to the assisted factory. A missing
     * argument gives null, while a string that matches no NavigationFrom constant makes valueOf
     * throw IllegalArgumentException.
     */
    private val provideAppFeedbackViewModel: ProvideAppFeedbackViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ProvideAppFeedbackViewModel.Factory> { factory ->
                val from: NavigationFrom? =
                    arguments?.getString("navigation_source_key")?.let { NavigationFrom.valueOf(it) }
                factory.create(from)
            }
        }
    )

    /**
     * The same string is used as the fragment result request key in navigateBack.
     */
    override val screenName: String get() = PROVIDE_APP_FEEDBACK

    override fun logScreenView(screenName: String?, screenClass: String?) =
        screenTrackerDelegate.logScreenView(screenName, screenClass)

    override fun logEndScreenView(screenName: String?, screenClass: String?) =
        screenTrackerDelegate.logEndScreenView(screenName, screenClass)

    override fun Fragment.useComposeAppbarConfig(
        enabled: Boolean,
        statusBarColor: Color,
        navigationBarColor: Color
    ) = with(appBarDelegate) {
        // Inside with, the innermost implicit receiver is appBarDelegate, so this call resolves to
        // the delegate's extension rather than recursing into this override.
        this@useComposeAppbarConfig.useComposeAppbarConfig(enabled, statusBarColor, navigationBarColor)
    }

    override fun isFsEnabled(): Boolean = fullstoryDelegate.isFsEnabled()

    override fun fsIdentify(uid: String?) = fullstoryDelegate.fsIdentify(uid)

    override fun fsIdentify(uid: String?, userVars: Map<String, Any?>) =
        fullstoryDelegate.fsIdentify(uid, userVars)

    override fun fsAddClass(view: View, vararg classNames: String) =
        fullstoryDelegate.fsAddClass(view, *classNames)

    override fun fsUnmask(view: View) = fullstoryDelegate.fsUnmask(view)

    override fun fsAnonymize() = fullstoryDelegate.fsAnonymize()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This logs a fixed readable name rather than screenName.
        logScreenView("Provide App Feedback", ProvideAppFeedbackFragment::class.java.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = content {
        FleetioTheme(isSystemInDarkTheme()) {
            // Collection pauses below STARTED, and each new state recomposes the screen.
            val uiState by provideAppFeedbackViewModel.uiState.collectAsStateWithLifecycle()
            // The screen also receives the events stream. The fragment itself reacts only to
            // NavigateBack.
            ProvideAppFeedbackScreen(
                uiState, provideAppFeedbackViewModel::onEvent, provideAppFeedbackViewModel.events
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val events = provideAppFeedbackViewModel.events
        viewLifecycleOwner.lifecycleScope.launch {
            // This is tied to the view lifecycle, so collection stops when the fragment stops and
            // ends with the view, and no navigation runs while the fragment is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    when (event) {
                        is ProvideAppFeedbackUiEvents.NavigateBack -> {
                            navigateBack(event.isSubmitted)
                        }
                        else -> Unit
                    }
                }
            }
        }
        // The callback is removed when the view is destroyed. Pressing back only informs the view
        // model, and leaving the screen happens through a NavigateBack event.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            provideAppFeedbackViewModel.sendEvent(ProvideAppFeedbackUiEvents.OnDeviceBackPressed)
        }
    }

    /**
     * For example, a submitted feedback yields a bundle with PROVIDE_APP_FEEDBACK_RESULT = true
     * under the key PROVIDE_APP_FEEDBACK. The result is set before the pop so that a listener
     * registered by the caller receives it.
     */
    private fun navigateBack(isSubmitted: Boolean) {
        val result = Bundle()
        result.putBoolean(PROVIDE_APP_FEEDBACK_RESULT, isSubmitted)
        setFragmentResult(PROVIDE_APP_FEEDBACK, result)
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Runs LifecycleAwareScreenTracker's implementation by naming it explicitly.
        super<LifecycleAwareScreenTracker>.onStateChanged(source, event)
    }

    override fun onPause() {
        super.onPause()
        // Skip restoring the app bar and bottom nav when opened from Labs
        if (provideAppFeedbackViewModel.uiState.value.page != NavigationFrom.LABS) {
            // The page is read from the current state at pause time. For LABS, the app bar stays
            // enabled and the bottom nav stays hidden.
            useComposeAppbarConfig(false)
            (requireActivity() as? BottomNavController)?.showBottomNav()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, undoing what onPause restored.
        useComposeAppbarConfig(true)
        with(requireActivity() as? BottomNavController) {
            this?.hideBottomNav()
        }
    }

    /**
     * These are the shared keys a caller uses to listen for and read the feedback result.
     */
    companion object {
        const val PROVIDE_APP_FEEDBACK = "PROVIDE_APP_FEEDBACK"
        const val PROVIDE_APP_FEEDBACK_RESULT = "PROVIDE_APP_FEEDBACK_RESULT"
    }
}
