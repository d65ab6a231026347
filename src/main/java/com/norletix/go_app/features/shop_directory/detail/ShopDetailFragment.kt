/*
 * Shows one shop's details as a Compose screen hosted in a Fragment and turns one-shot events from
 * ShopDetailViewModel into navigation, dialogs or intents. The view model holds the screen state;
 * this fragment only draws the top bar and frame and collects the events flow while its view is
 * started. The four navigation events branch on the host. Inside ShopDirectoryActivity, which has
 * no nav graph, they add a fragment or show a dialog. Under any other host they pass Safe Args
 * directions to the NavController. The delegated app bar config is switched on in onResume and off
 * in onPause.
 */
package com.norletix.go_app.features.shop_directory.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.callPhoneNumber
import com.norletix.go_app.extensions.addFragment
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.shop_directory.ShopDirectoryActivity
import com.norletix.go_app.features.shop_directory.detail.discounted_services.ShopDetailDiscountListFragment
import com.norletix.go_app.features.shop_directory.detail.msi_info.ShopMsiInfoFragment
import com.norletix.go_app.features.shop_directory.instructions.ShopDirectoryInstructionsFragment
import com.norletix.go_app.features.shop_directory.rating.ShopRatingFormFragment
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.shop_directory.detail.ShopDetailViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt injects this fragment through the generated base class. App bar handling, screen tracking
 * and Fullstory wrapping come by delegation, each to a delegate object created once per fragment
 * instance.
 */
@AndroidEntryPoint
class ShopDetailFragment :
    Hilt_ShopDetailFragment(),
    ComposeAppBar by ComposeFragmentAppBar(),
    ScreenTracker by FirebaseScreenTracker(),
    FullstoryWrapper by FullstoryWrapperDelegate() {
    /**
     * Scoped to this fragment by viewModels(), so the same view model and its events flow outlive
     * configuration changes and view re-creation.
     */
    private val viewModel: ShopDetailViewModel by viewModels()

    /**
     * The UI is a ComposeView built in code, not inflated, so the inflater and container go unused
     * apart from the super call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle is destroyed, not when the
            // fragment is. When the fragment sits on a back stack without a view, its composition
            // does not stay alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GoTheme {
                    // statusBarsPadding keeps the Scaffold and its top bar below the status bar,
                    // and the paper background shows behind it.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(NorletixTheme.color.paper)
                            .statusBarsPadding(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Scaffold(
                            topBar = {
                                TopAppBar(
                                    title = {
                                        Text(
                                            text = getString(R.string.fragment_shop_detail_title),
                                            style = NorletixTheme.typography.headline1.copy(
                                                color = NorletixTheme.color.ink,
                                            ),
                                        )
                                    },
                                    navigationIcon = {
                                        // ShopDirectoryActivity (no nav graph) pops its own fragment frame.
                                        IconButton(onClick = { (activity as? ShopDirectoryActivity)?.onBackPressed() ?: findNavController().popBackStack() }) {
                                            // The back arrow is tinted brand green and gets a
                                            // localized content description for screen readers.
                                            Icon(
                                                painterResource(R.drawable.ic_arrow_left),
                                                contentDescription = getString(R.string.cd_back),
                                                tint = NorletixTheme.color.green.brand,
                                            )
                                        }
                                    },
                                    backgroundColor = NorletixTheme.color.paper,
                                    elevation = 0.dp,
                                )
                            },
                            backgroundColor = NorletixTheme.color.paper,
                            content = { ShopDetailScreen() },
                        )
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the app bar config is on only while this fragment is resumed.
        useComposeAppbarConfig(false)
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every return to the foreground, for example after a dialog or added
        // fragment is closed.
        useComposeAppbarConfig(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow and the view lifecycle owner are read once, before launching. Collection is
        // therefore tied to this view instance and is cancelled with it, not with the fragment.
        val events = viewModel.events
        val lifecycleOwner = viewLifecycleOwner
        // Collect view events only while the view is at least started.
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from a new collect
            // call each time it is started again.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    // Event types not matched below fall into the else branch and are ignored.
                    when (it) {
                        is ShopDetailViewEvent.ShowLearnMoreMSIInfo -> {
                            // Directions are always built. Inside ShopDirectoryActivity only their
                            // arguments bundle is used, set on a new fragment. Elsewhere the cast
                            // yields null, and the elvis passes the directions to safeNavigate.
                            val directions = ShopDetailFragmentDirections.actionViewShopMsiInfo(
                                    it.shop.name,
                                )
                            // ShopDirectoryActivity (no nav graph) shows the MSI info in its frame.
                            (activity as? ShopDirectoryActivity)?.addFragment(ShopMsiInfoFragment().apply { arguments = directions.arguments })
                                ?: findNavController().safeNavigate(directions)
                        }

                        is ShopDetailViewEvent.ShowReviewPage -> {
                            // An event for a shop whose id is null does nothing. Otherwise the id
                            // is converted with toInt for the rate-shop action.
                            it.shop.id?.let { shopId ->
                                val directions = ShopDetailFragmentDirections.actionGlobalRateShop(
                                        shopId.toInt(),
                                        it.shop.name,
                                    )
                                // ShopDirectoryActivity (no nav graph) shows the rating form as a
                                // dialog, as it shows the report-a-problem one.
                                if (activity is ShopDirectoryActivity) ShopRatingFormFragment().apply { arguments = directions.arguments }.show(childFragmentManager, "rateShop")
                                else findNavController().safeNavigate(directions)
                            }
                        }

                        is ShopDetailViewEvent.ShowDiscounts -> {
                            // The whole shop object is the action argument here, not its id or
                            // name, so this branch has no null-id check.
                            val directions = ShopDetailFragmentDirections.actionViewShopDiscounts(it.shop)
                            // ShopDirectoryActivity (no nav graph) shows the discount list in its frame.
                            (activity as? ShopDirectoryActivity)?.addFragment(ShopDetailDiscountListFragment().apply { arguments = directions.arguments })
                                ?: findNavController().safeNavigate(directions)
                        }

                        is ShopDetailViewEvent.ReportAProblem -> {
                            // The dialog gets its support actions as an anonymous listener passed
                            // to the constructor, and it is shown in the child fragment manager
                            // under the tag "reportProblem".
                            ReportProblemFragment(
                                object : ReportProblemListener {
                                    override fun callSupport() {
                                        // The phone number comes from the application-wide
                                        // context's string resources, not from this fragment's
                                        // context.
                                        callPhoneNumber(
                                            AlviVioApplication.applicationContext()
                                                .getString(R.string.norletix_phone_number),
                                        )
                                    }

                                    override fun messageSupport() {
                                        // ACTION_VIEW on a mailto URI lets the system choose an
                                        // email app.
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = Uri.parse("mailto:help@mail.example")
                                        startActivity(intent)
                                    }
                                },
                            ).show(childFragmentManager, "reportProblem")
                        }

                        is ShopDetailViewEvent.ShowOutOfNetworkAlert -> {
                            // If the fragment has no context, such as when detached, the alert is
                            // skipped. A positive button with a null listener only closes the
                            // dialog, as AlertDialog buttons dismiss by default.
                            context?.let { context ->
                                MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                                    .setView(R.layout.dialog_out_of_network)
                                    .setPositiveButton(R.string.dismiss_plain_text, null)
                                    .show()
                            }
                        }

                        is ShopDetailViewEvent.ViewShopInstructions -> {
                            // As with reviews, the instructions sheet opens only for a shop that
                            // has an id.
                            // ShopDirectoryActivity (no nav graph) shows the shop's instructions in its frame.
                            (activity as? ShopDirectoryActivity)?.addFragment(ShopDirectoryInstructionsFragment.newInstanceFromShop(it.shop))
                                ?: it.shop.id?.let { shopId ->
                                findNavController().safeNavigate(
                                    ShopDetailFragmentDirections.actionGlobalShopInstructionsBottomSheet(shopId.toInt()),
                                )
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
