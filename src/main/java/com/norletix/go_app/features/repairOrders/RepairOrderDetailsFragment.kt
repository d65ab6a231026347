/*
 * Shows the repair order details screen as Compose content inside a Hilt-injected fragment, in the
 * app theme that follows the system dark mode setting. Screen tracking and app bar setup are
 * handed to delegate objects. The Compose app bar setup is turned on in onResume and off in
 * onPause, so it applies only while the fragment is in the foreground. Once the view exists, an
 * analytics event is sent through the injected service.
 */
package com.norletix.go_app.features.repairOrders

import app.theme.ThemeSchemes.AppTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.features.repairOrders.ui.composables.RepairOrdersDetailsScreen
import com.norletix.go_app.features.tab.TabActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RepairOrderDetailsFragment : Hilt_RepairOrderDetailsFragment(), ComposeAppBar, ScreenTracker {
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var featureFlags: FeatureFlags

    private val composeAppBarDelegate = ComposeFragmentAppBar()
    private val screenTrackerDelegate = FirebaseScreenTracker()

    override fun logEndScreenView(screenName: String?, screenClass: String?) {
        screenTrackerDelegate.logEndScreenView(screenName, screenClass)
    }

    override fun logScreenView(screenName: String?, screenClass: String?) {
        screenTrackerDelegate.logScreenView(screenName, screenClass)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content {
            AppTheme(isSystemInDarkTheme()) {
                // The back callback casts the host activity to TabActivity, so hosting this
                // fragment in any other activity throws ClassCastException when back is triggered.
                RepairOrdersDetailsScreen {
                    (activity as TabActivity).onSupportNavigateUp()
                }
            }
        }
    }

    override fun onPause() {
        super<Hilt_RepairOrderDetailsFragment>.onPause()
        useComposeAppbarConfig(false)
    }

    override fun onResume() {
        super<Hilt_RepairOrderDetailsFragment>.onResume()
        useComposeAppbarConfig(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Hilt_RepairOrderDetailsFragment>.onViewCreated(view, savedInstanceState)
        // Sent from onViewCreated, so it fires once for each view creation, not once per fragment
        // instance.
        analyticsService.track("Android || GO || Repair Order Detail View || Detail view loaded")
    }

    /**
     * The calls in onPause and onResume pass only enabled, so the colors come from defaults
     * declared on ComposeAppBar, since an override cannot declare its own defaults.
     */
    override fun Fragment.useComposeAppbarConfig(enabled: Boolean, statusBarColor: Color, navigationBarColor: Color) {
        with(composeAppBarDelegate) { useComposeAppbarConfig(enabled, statusBarColor, navigationBarColor) }
    }
}
