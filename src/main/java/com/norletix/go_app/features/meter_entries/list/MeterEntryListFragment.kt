/*
 * Shows the meter entry history of the selected vehicle as a Compose screen and turns the list's
 * paging events into navigation or a new-entry form. Both view models are scoped to the activity,
 * so the selected asset and the list state are shared with the host and its other fragments. Once
 * the view exists, the selected vehicle is pushed into the list model, and paging events are
 * collected while the view is started. An item click opens its detail, and a FAB click shows the
 * form dialog and reloads the list when that form reports a save.
 */
package com.norletix.go_app.features.meter_entries.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.meter_entries.MeterEntriesActivity
import com.norletix.go_app.features.meter_entries.form.MeterEntryFormFragment
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.paging.PageableListViewModel
import com.norletix.go_app.paging.PagingEvent
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.meter_entry.MeterEntryViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.compose.table_cells.DatedValueData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@AndroidEntryPoint
class MeterEntryListFragment :
    Fragment(),
    ComposeAppBar {
    // region Variables
    private val appBarDelegate = ComposeFragmentAppBar()

    /**
     * Activity-scoped, so it holds the asset or vehicle chosen elsewhere in the same activity.
     */
    internal val sharedAssetViewModel: AssetViewModel by activityViewModels()
    /**
     * Activity-scoped, so paging state and the vehicle survive this fragment's view being
     * recreated.
     */
    internal val meterEntryListViewModel: MeterEntryListViewModel by activityViewModels()

    @Inject
    lateinit var sessionService: SessionService

    // endregion

    val supportActionBarSubtitle get() = sharedAssetViewModel.selectedAsset()?.name
    /**
     * The subtitle above is null when no asset is selected; the title is always the fixed history
     * string.
     */
    val supportActionBarTitle get() = getString(R.string.fragment_meter_entry_list_meter_history)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed rather than when it is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                GoTheme {
                    MeterEntryListScreen(
                        model = meterEntryListViewModel,
                    )
                }
            }
        }
    }

    /**
     * Both pause and resume turn the Compose app bar config off, with the interface's default
     * colours.
     */
    override fun onPause() {
        super.onPause()
        useComposeAppbarConfig(false)
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prepare viewModel
        sharedAssetViewModel.selectedVehicle()?.let {
            // With no selected vehicle the list model keeps whatever vehicle it already had.
            meterEntryListViewModel.updateVehicle(it)
        }

        // Handle ui events
        val uiEvents = meterEntryListViewModel.pagingEvents
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled on stop and
            // restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiEvents.collect {
                    when (it) {
                        is PageableListViewModel.UiEvent.ItemClicked -> {
                            // Payloads that are not DatedValueData, or that have a null id, are
                            // ignored.
                            val meterEntry = it.payload as? DatedValueData
                            meterEntry?.id?.let { meterEntryId ->
                                // MeterEntriesActivity (no nav graph) opens the detail from its shared model.
                                val host = activity as? MeterEntriesActivity
                                // With a MeterEntriesActivity host, selection goes through its
                                // shared MeterEntryViewModel. Otherwise it navigates, which needs
                                // a selected vehicle id, so without one the click does nothing.
                                if (host != null) ViewModelProvider(host)[MeterEntryViewModel::class.java].meterEntrySelected(MeterEntry(id = meterEntryId, date = meterEntry.dateString))
                                else sharedAssetViewModel.selectedVehicle()?.id?.let { vehicleId ->
                                    findNavController().safeNavigate(
                                        MeterEntryListFragmentDirections.actionViewMeterEntryDetails(
                                            meterEntryId,
                                            meterEntry.dateString,
                                            vehicleId,
                                            sharedAssetViewModel.selectedAsset()?.name,
                                        ),
                                    )
                                }
                            }
                        }
                        is PageableListViewModel.UiEvent.FabClicked -> {
                            // The listener is registered on the activity's fragment manager with
                            // the activity as lifecycle owner. Each FAB click replaces the earlier
                            // listener for "meter_entry_saved", and a saved result triggers a list
                            // reload.
                            requireActivity().supportFragmentManager.setFragmentResultListener(
                                "meter_entry_saved",
                                requireActivity(),
                            ) { _, _ ->
                                meterEntryListViewModel.onPageableEvent(PagingEvent.ReloadRequested)
                            }

                            // Passes the vehicle held by the list model, which is the one set from
                            // the shared asset model above.
                            val meterEntryFormFragment = MeterEntryFormFragment.newInstance(null, meterEntryListViewModel.vehicle)
                            meterEntryFormFragment.show(requireActivity().supportFragmentManager, MeterEntryFormFragment.TAG)
                        }
                    }
                }
            }
        }
    }

    // ComposeAppBar implementation
    override fun Fragment.useComposeAppbarConfig(
        enabled: Boolean,
        statusBarColor: Color,
        navigationBarColor: Color,
    ) {
        appBarDelegate.run {
            // Inside run the receiver is the delegate, so the labelled this passes the fragment
            // itself to the delegate's implementation.
            this@useComposeAppbarConfig.useComposeAppbarConfig(enabled, statusBarColor, navigationBarColor)
        }
    }
}
