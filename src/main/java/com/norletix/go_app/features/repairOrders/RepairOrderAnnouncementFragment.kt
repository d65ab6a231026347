/*
 * A Hilt-injected fragment shows the Compose announcement screen. Its theme follows the system
 * dark mode, and its language comes from the session service. Tapping "Got it" navigates up
 * through the host TabActivity. App-bar handling and screen tracking are delegated to
 * ComposeFragmentAppBar and FirebaseScreenTracker.
 */
package com.norletix.go_app.features.repairOrders

import app.theme.ThemeSchemes.AppTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.remember
import androidx.fragment.compose.content
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.features.repairOrders.ui.composables.ROAnnouncementScreen
import com.norletix.go_app.features.tab.TabActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RepairOrderAnnouncementFragment :
    Hilt_RepairOrderAnnouncementFragment(),
    ComposeAppBar by ComposeFragmentAppBar(),
    ScreenTracker by FirebaseScreenTracker() {
    @Inject
    lateinit var sessionService: SessionService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return content {
            AppTheme(isSystemInDarkTheme()) {
                val language = sessionService.getNorletixAppLanguage()
                // The lambda is remembered per fragment, so recompositions reuse it. The host
                // activity must be a TabActivity, or the cast throws.
                val onNavBackClick: () -> Unit = remember(this@RepairOrderAnnouncementFragment) {
                    {
                        (activity as TabActivity).onSupportNavigateUp()
                    }
                }

                ROAnnouncementScreen(
                    language = language,
                    onGotItClicked = onNavBackClick
                )
            }
        }
    }

    /**
     * The Compose app-bar configuration is turned off when paused and on again in onResume, so it
     * applies only while this screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        useComposeAppbarConfig(false)
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(true)
    }
}
