/*
 * Hosts the Labs settings screen as Compose content in a theme that follows the system dark mode,
 * driven by LabsViewModel. The fragment handles the view model's one-off effects: navigating up,
 * opening the app feedback screen, and sending a Sprig event. Delegates supply the app bar, screen
 * tracking and Fullstory behaviour. The host must be SettingsActivity, because two effects cast to
 * it.
 */
package com.norletix.go_app.features.settings.labs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go.appfeedback.presentation.ProvideAppFeedbackFragment
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.services.SprigEventType
import com.norletix.go.common.services.SprigService
import com.norletix.go.common.session.tracker.delegate.DefaultScreenTracker
import com.norletix.go.common.session.tracker.delegate.LifecycleAwareScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.extensions.addFragment
import com.norletix.go_app.features.settings.SettingsActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.norletix.go.common.ui.theme.NorletixTheme

@AndroidEntryPoint
class LabsFragment : Hilt_LabsFragment(), ComposeAppBar by ComposeFragmentAppBar(), ScreenTracker by DefaultScreenTracker(), LifecycleAwareScreenTracker, FullstoryWrapper by FullstoryWrapperDelegate() {

    /**
     * Computed from the class itself, so renaming the class changes the screen name that is
     * reported.
     */
    override val screenName: String
        get() = LabsFragment::class.java.simpleName

    @Inject
    lateinit var featureFlags: FeatureFlags
    /**
     * Scoped to this fragment, so the same instance feeds the Compose content and the effect
     * collection below.
     */
    private val viewModel: LabsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content {
            NorletixTheme(darkTheme = isSystemInDarkTheme()) {
                LabsNavigation(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val effects = viewModel.effect
        // The view's lifecycle is used rather than the fragment's, so collection ends when the
        // view is destroyed and starts again with a new view.
        val owner = viewLifecycleOwner
        // Collect one-off effects only while the view is at least started
        owner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and relaunched when the view returns to
            // STARTED.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { effect ->
                    when (effect) {
                        // The cast throws ClassCastException if this fragment is hosted by any
                        // activity other than SettingsActivity.
                        LabsContract.Effect.NavigateUp -> {
                            (requireActivity() as SettingsActivity).clearBackStackExceptLast()
                            requireActivity().supportFragmentManager.popBackStack()
                        }

                        LabsContract.Effect.NavigateToAppFeedback -> {
                            (requireActivity() as SettingsActivity).addFragment(ProvideAppFeedbackFragment().apply {
                                // Tells the feedback screen that it was opened from Labs.
                                arguments = bundleOf("navigation_source_key" to "LABS")
                            })
                        }

                        LabsContract.Effect.NavigateToSprig -> {
                            // A new SprigService is created for each effect from the fragment's
                            // context, so it needs the fragment to be attached.
                            val service = SprigService(requireContext())
                            service.track(SprigEventType.JOIN_NORLETIX_FEEDBACK_GROUP, requireActivity())
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Turns on the Compose app bar configuration while the screen is in the foreground.
        useComposeAppbarConfig(true)
    }

    override fun onPause() {
        super.onPause()
        // Turns it off again so that screens resumed after this one do not keep the Labs setting.
        useComposeAppbarConfig(false)
    }
}
