/*
 * Hosts the Browse screen as Compose content inside a Fragment and turns the view model's
 * navigation effects into Navigation component actions. One view model instance serves both the
 * Compose tree and the effect collector started in onViewCreated. That collector is bound to the
 * view lifecycle and runs only while it is at least STARTED. Resume and pause switch the Compose
 * app bar config on and off, and app bar, screen tracking and Fullstory behaviour come from the
 * delegates listed on the class.
 */
package com.norletix.go_app.features.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.session.tracker.delegate.DefaultScreenTracker
import com.norletix.go.common.session.tracker.delegate.LifecycleAwareScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.browse.BrowseContract.Key
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.theme.ThemeSchemes.AppTheme

@AndroidEntryPoint
class BrowseFragment :
    Hilt_BrowseFragment(),
    ComposeAppBar by ComposeFragmentAppBar(),
    ScreenTracker by DefaultScreenTracker(),
    LifecycleAwareScreenTracker,
    FullstoryWrapper by FullstoryWrapperDelegate() {

    override val screenName = "Browse"

    /**
     * Scoped to this fragment, so the composable and the effect collector below share the same
     * instance across view recreation.
     */
    private val viewModel: BrowseViewModel by viewModels()

    // region Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Builds a ComposeView whose theme follows the system dark mode setting.
        return content {
            AppTheme(darkTheme = isSystemInDarkTheme()) {
                BrowseNavigation(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val effect = viewModel.effect
        // The view lifecycle owner is used rather than the fragment, so collection ends with the
        // view and starts again when a new view is created.
        val owner = viewLifecycleOwner
        // Collect effects only while the view is at least started
        owner.lifecycleScope.launch {
            // The collect block is cancelled when the view drops below STARTED and relaunched on
            // the next start, so navigation never runs while the screen is hidden.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect { action ->
                    when (action) {
                        is BrowseContract.Effect.ShowFeature -> navigate(action.key)
                    }
                }
            }
        }
    }

    override fun onResume() {
        // Pairs with onPause so the Compose app bar config is enabled only while this fragment is
        // resumed.
        useComposeAppbarConfig(enabled = true)
        super.onResume()
    }

    override fun onPause() {
        useComposeAppbarConfig(enabled = false)
        super.onPause()
    }
    // endregion

    // region MVI
    private fun navigate(key: Key) {
        // The when yields nullable directions; only PURCHASE_ORDERS can give null, and a null
        // result or a missing nav controller means no navigation.
        when (key) {
            Key.CONTACTS -> BrowseFragmentDirections.actionBrowseContacts()
            Key.EQUIPMENT -> BrowseFragmentDirections.actionBrowseEquipment()
            Key.FEATURE_FLAGS -> BrowseFragmentDirections.actionTestFeatures()
            Key.INSPECTIONS -> BrowseFragmentDirections.actionBrowseInspectionsList()
            Key.ISSUES -> BrowseFragmentDirections.actionBrowseIssues()
            Key.SERVICE_REMINDERS -> BrowseFragmentDirections.actionBrowseServiceReminders()
            Key.SHOP_DIRECTORY -> BrowseFragmentDirections.actionBrowseShopDirectory()
            Key.VEHICLES -> BrowseFragmentDirections.actionBrowseFragmentToVehicleListFragment()
            Key.WORK_ORDERS -> BrowseFragmentDirections.actionBrowseWorkOrders()
            Key.PARTS -> BrowseFragmentDirections.actionBrowseParts()
            Key.PURCHASE_ORDERS -> {
                // Reads the state snapshot current when the effect arrives; a null route skips
                // navigation.
                val url = viewModel.state.value.webPurchaseOrderRoute
                url?.let { BrowseFragmentDirections.actionGlobalWebAppView(url.url, url.token, null) }
            }
        }?.let { navigate ->
            findNavControllerSafely()?.safeNavigate(navigate)
        }
    }
    // endregion
}
