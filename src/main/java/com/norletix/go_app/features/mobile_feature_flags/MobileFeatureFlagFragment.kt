/*
 * Shows the mobile feature flag screen as Compose content inside a Hilt-injected fragment, with a
 * large top app bar that collapses as the content scrolls. onCreateView turns on the app bar
 * config delegated to ComposeFragmentAppBar and returns a ComposeView, and onDestroy turns it off
 * again, so these two calls bracket the fragment's life. A remembered showRequiredUpdate flag is
 * passed to ScaffoldContent, which can set it to show the update-required dialog, and both dialog
 * callbacks clear it. Screen tracking is delegated to FirebaseScreenTracker.
 */
package com.norletix.go_app.features.mobile_feature_flags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.dialog.UpdateRequiredForContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Mobile Feature Flag Fragment
 * @constructor Create empty Mobile feature flag fragment
 */
@AndroidEntryPoint
class MobileFeatureFlagFragment : Hilt_MobileFeatureFlagFragment(), ScreenTracker by FirebaseScreenTracker(),
    ComposeAppBar by ComposeFragmentAppBar() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The superclass result is discarded; the ComposeView built below becomes the fragment's
        // view.
        super.onCreateView(inflater, container, savedInstanceState)
        // This can run again each time the view is recreated, while the matching disable only runs
        // once in onDestroy.
        this.useComposeAppbarConfig(
            enabled = true,
        )
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, which
            // for a fragment follows its view lifecycle, so state from a destroyed view is not
            // kept alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // remember keeps the flag across recompositions but not across configuration
                // changes or view recreation, so the dialog starts hidden each time.
                val showRequiredUpdate = remember { mutableStateOf(false) }
                if (showRequiredUpdate.value) {
                    UpdateRequiredForContent(
                        stringResource(R.string.common_featureflag_update_dialog_reason),
                        {
                            // The first callback hides the dialog and then shows a toast.
                            showRequiredUpdate.value = false
                            // requireContext throws if the fragment is no longer attached when the
                            // callback runs.
                            Toast.makeText(
                                requireContext(),
                                context.getString(
                                    R.string.update_clicked_click_go_back_to_close_dialog,
                                ),
                                Toast.LENGTH_SHORT,
                            ).show()
                        },
                        { showRequiredUpdate.value = false },
                    )
                }
                val appbarState = rememberTopAppBarState()
                // With exit-until-collapsed, the bar shrinks as content scrolls up and only
                // expands again once the content is scrolled back to its top. The nested scroll
                // connection on the Scaffold feeds it these scroll events.
                val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(appbarState)
                // Reading collapsedFraction here recomposes the title as the bar collapses. The
                // comparison is strict: a fraction of 0.6 picks callout1, while 0.5 still picks
                // headline2.
                val textStyle =
                    if (scrollBehavior.state.collapsedFraction > 0.5) {
                        NorletixTheme.typography.callout1
                    } else {
                        NorletixTheme.typography.headline2
                    }
                GoTheme {
                    Scaffold(
                        Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                        topBar = {
                            LargeTopAppBar(
                                title = {
                                    Text(
                                        stringResource(R.string.common_featureflag_title),
                                        color = NorletixTheme.color.gray.gray900,
                                        style = textStyle,
                                    )
                                },
                                navigationIcon = {
                                    IconButton(onClick = { (activity as TabActivity).onSupportNavigateUp() }) {
                                        // The click handler casts the host activity to
                                        // TabActivity, so this screen must be hosted by
                                        // TabActivity or the cast throws.
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_arrow_left),
                                            contentDescription = stringResource(id = R.string.cd_back),
                                            tint = NorletixTheme.color.green.green700,
                                        )
                                    }
                                },
                                colors =
                                    TopAppBarDefaults.largeTopAppBarColors(
                                        NorletixTheme.color.white,
                                        NorletixTheme.color.white,
                                        NorletixTheme.color.gray.gray900,
                                        NorletixTheme.color.gray.gray900,
                                        NorletixTheme.color.gray.gray900,
                                    ),
                                scrollBehavior = scrollBehavior,
                            )
                        },
                        content = {
                            ScaffoldContent(
                                context = this@MobileFeatureFlagFragment,
                                composeView = this,
                                showRequiredUpdate = showRequiredUpdate,
                            )
                        },
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Turned off before super.onDestroy so the app bar config is reset while the fragment is
        // still being torn down.
        this.useComposeAppbarConfig(enabled = false)
        super.onDestroy()
    }
}
