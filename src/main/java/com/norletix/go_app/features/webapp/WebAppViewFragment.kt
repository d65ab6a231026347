/*
 * Shows a web page inside a Compose screen hosted by a Fragment, under a top bar with an optional
 * title, a back button and a feedback action. The URL, token and title all come from navigation
 * arguments and are read when the composition is built. The back button pops the back stack, while
 * the feedback button navigates to the app feedback destination and passes along the page URL. The
 * app bar, screen-tracking and FullstoryWrapper behaviour come from delegates, and onResume and
 * onPause switch the compose app bar config on and off.
 */
package com.norletix.go_app.features.webapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.session.tracker.delegate.DefaultScreenTracker
import com.norletix.go.common.session.tracker.delegate.LifecycleAwareScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go.common.ui.views.WebAppView
import com.norletix.go.common.ui.views.WebRoute
import com.norletix.go_app.R
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.extensions.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.theme.ThemeSchemes.AppTheme
import app.theme.ThemeAccessor

/**
 * Each delegate after `by` is built once per fragment instance, so the app bar, tracker and
 * wrapper state is never shared between two WebAppViewFragment instances.
 */
@AndroidEntryPoint(Fragment::class)
class WebAppViewFragment : Hilt_WebAppViewFragment(), ComposeAppBar by ComposeFragmentAppBar(),
    ScreenTracker by DefaultScreenTracker(), LifecycleAwareScreenTracker,
    FullstoryWrapper by FullstoryWrapperDelegate() {

    /**
     * Hilt fills this when the fragment attaches, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var featureFlags: FeatureFlags

    /**
     * The arguments are parsed lazily from the fragment's arguments Bundle on first access, and
     * navArgs() throws if that Bundle is missing.
     */
    private val navArgs: WebAppViewFragmentArgs by navArgs()

    /**
     * This is a constant override, so every instance reports the same name to the screen tracker.
     */
    override val screenName: String get() = "WebAppView"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // content builds a ComposeView whose composition is tied to the fragment's view lifecycle,
        // so the UI is rebuilt each time the view is recreated.
        return content {
            // The route is rebuilt whenever this lambda recomposes, but the args behind it are
            // fixed for the fragment's lifetime.
            val route = WebRoute(navArgs.url, navArgs.token)
            // The theme follows the system dark-mode setting and recomposes when that setting
            // changes.
            AppTheme(isSystemInDarkTheme()) {
                // With statusBars as the content insets, the padding handed to content covers the
                // top bar plus the status bar, so the web view is not drawn under either one.
                Scaffold(

                    topBar = {
                        val customTopAppBarColors =
                            TopAppBarDefaults.topAppBarColors()
                                .copy(containerColor = ThemeAccessor.colors.fills.background.default.paper)
                        TopAppBar(
                            title = {
                                navArgs.title?.let {
                                    // The title is drawn only when navArgs.title is non-null, and
                                    // a null title leaves the bar's title slot empty; the 28sp
                                    // size and 36sp line height override the heading style.
                                    Text(
                                        text = it, style = ThemeAccessor.typography.heading.copy(
                                            color = ThemeAccessor.colors.text.copy.ink,
                                            fontSize = 28.sp,
                                            lineHeight = 36.sp
                                        )
                                    )
                                }
                            },
                            navigationIcon = {
                                IconButton(onClick = {
                                    findNavController().popBackStack()
                                }) {
                                    // Back uses findNavController(), which throws
                                    // IllegalStateException when no NavController is found,
                                    // whereas the feedback action goes through
                                    // findNavControllerSafely.
                                    Icon(
                                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                        contentDescription = stringResource(R.string.cd_back)
                                    )
                                }
                            },
                            actions = {
                                IconButton(
                                    onClick = ::navigateToAppFeedback
                                ) {
                                    // Clicking this icon runs navigateToAppFeedback.
                                    Icon(
                                        imageVector = Icons.Outlined.Feedback,
                                        contentDescription = stringResource(R.string.cd_app_feedback)
                                    )
                                }
                            },
                            colors = customTopAppBarColors
                        )
                    },
                    content = { padding ->
                        WebAppView(
                            modifier = Modifier.padding(padding),
                            route = route
                        )
                    },
                    contentWindowInsets = WindowInsets.statusBars,
                    containerColor = ThemeAccessor.colors.fills.background.default.paper,
                    contentColor = ThemeAccessor.colors.text.copy.ink

                )
            }
        }
    }

    // The compose app bar config is only active while this screen is resumed.
    override fun onPause() {
        // The config is switched off before super.onPause runs.
        useComposeAppbarConfig(false)
        super.onPause()
    }

    override fun onResume() {
        // The config is switched back on before super.onResume runs, mirroring the order used in
        // onPause.
        useComposeAppbarConfig(true)
        super.onResume()
    }

    /**
     * The destination receives the fixed source tag "WEBAPPVIEW" and the current page URL, and the
     * ?. means nothing happens when findNavControllerSafely returns null.
     */
    private fun navigateToAppFeedback() {
        findNavControllerSafely()?.safeNavigate(
            WebAppViewFragmentDirections.actionGlobalAppFeedback(
                "WEBAPPVIEW",
                navArgs.url
            )
        )

    }
}
