/*
 * Hosts the work orders Compose screen inside a fragment and carries out the navigation events
 * that WorkOrdersNavViewModel emits. onCreateView renders WorkOrdersNavigation from the view
 * model's nav UI state, shows or hides the activity's bottom nav, and sends UI callbacks back to
 * the view model as events. onViewCreated collects the view model's event stream while the view is
 * started and passes each event to handleWorkOrdersEvent, which opens the vehicle picker, the
 * detail destination or the work order form. The chosen vehicle comes back through onItemSelected
 * as an AddWorkOrder event. Adding a work order therefore runs from the UI to the view model, then
 * the picker, the listener, the view model again and finally the form.
 */
package com.norletix.go_app.features.work_ordersv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norletix.go_app.R
import com.norletix.go_app.delegate.FirebaseScreenTracker
import com.norletix.go_app.delegate.FullstoryWrapper
import com.norletix.go_app.delegate.FullstoryWrapperDelegate
import com.norletix.go_app.delegate.ScreenTracker
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.work_orders.form.WorkOrderFormFragment
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.compose.ComposeAppBar
import com.norletix.go_app.views.compose.ComposeFragmentAppBar
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectVehicleDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The delegates supply screen logging, the app bar switch and fsAddClass. The listener interface
 * lets the vehicle dialog report its choice back to this fragment.
 */
@AndroidEntryPoint
class WorkOrdersFragment : Hilt_WorkOrdersFragment(),
    ScreenTracker by FirebaseScreenTracker(),
    ComposeAppBar by ComposeFragmentAppBar(),
    FullstoryWrapper by FullstoryWrapperDelegate(),
    SingleSelectableItemListener {

    // ViewModel for the Navigation and Screens of this Fragment
    private val workOrdersNavViewModel: WorkOrdersNavViewModel by viewModels()
    // Shared AssetViewModel scoped to the activity
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The super result is ignored, and the ComposeView below is returned as the fragment's
        // view.
        super.onCreateView(inflater, container, savedInstanceState)
        // Switch the app bar to the Compose configuration while this fragment is shown
        useComposeAppbarConfig(true)

        return ComposeView(requireContext()).apply {
            // Tags the whole Compose tree with the "fs-mask" class through the FullstoryWrapper
            // delegate.
            fsAddClass(this, "fs-mask")
            // Ties disposal of the composition to the view tree's lifecycle, so it goes away with
            // the fragment's view rather than with the fragment, which can outlive its view on the
            // back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                GoTheme {
                    val workOrdersNavUiState by workOrdersNavViewModel.navUiState.collectAsStateWithLifecycle()

                    // Keyed on the flag, so the effect runs again only when showBottomNav changes.
                    // The casts assume the host is a TabActivity and throw otherwise.
                    LaunchedEffect(workOrdersNavUiState.showBottomNav) {
                        if (workOrdersNavUiState.showBottomNav) {
                            (activity as TabActivity).showBottomNav()
                        } else {
                            (activity as TabActivity).hideBottomNav()
                        }
                    }

                    // Detail and select callbacks become view model events instead of acting here,
                    // so every navigation passes through the event stream and
                    // handleWorkOrdersEvent. navToMenu is the exception and calls the activity
                    // directly.
                    WorkOrdersNavigation(
                        uiState = workOrdersNavUiState,
                        send = workOrdersNavViewModel::sendEvent,
                        snackBarMessage = workOrdersNavViewModel.snackBarMessage,
                        navToDetailScreen = { workOrderUiState ->
                            workOrdersNavViewModel.sendEvent(WorkOrdersNavEvent.ShowWorkOrderDetail(workOrderUiState))
                        },
                        navToSelectScreen = {
                            workOrdersNavViewModel.sendEvent(WorkOrdersNavEvent.SelectVehicle)
                        },
                        navToMenu = {
                            (activity as TabActivity).onSupportNavigateUp()
                        },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val event = workOrdersNavViewModel.event
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so no
            // dialog or navigation is attempted while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                event.collect {
                    handleWorkOrdersEvent(it)
                }
            }
        }
    }

    override fun onDestroy() {
        // Undoes the switch made in onCreateView. That switch can run once per view creation, but
        // the reset happens only once, when the fragment itself is destroyed.
        useComposeAppbarConfig(false)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the detail screen or a dialog logs another
        // screen view.
        logScreenView(getString(R.string.work_orders_activity_title), javaClass.simpleName)
    }

    private fun handleWorkOrdersEvent(event: WorkOrdersNavEvent) {
        when (event) {
            is WorkOrdersNavEvent.AddWorkOrder -> {
                // Stores the chosen vehicle in the activity-scoped view model before the form is
                // shown, so it is already set when the form starts.
                sharedAssetViewModel.assetSelected(event.vehicle)
                WorkOrderFormFragment.newInstance(null, true, true).show(
                    requireActivity().supportFragmentManager,
                    WorkOrderFormFragment.TAG,
                )
            }

            is WorkOrdersNavEvent.ShowWorkOrderDetail -> {
                // Every navigation argument comes from the tapped row's UI state.
                val directions = WorkOrdersFragmentDirections.actionViewWorkOrdersDetails(
                    event.uiState.id,
                    event.uiState.number,
                    event.uiState.vehicleId,
                    event.uiState.vehicleName,
                )
                findNavController().safeNavigate(directions)
            }

            WorkOrdersNavEvent.SelectVehicle -> {
                // Passing this as the listener routes the user's choice to onItemSelected. The
                // query allows search by name, VIN or license plate.
                val fragment = SelectVehicleDialogFragment.newInstance(
                    R.string.fragment_work_orders_list_select_vehicle,
                    "",
                    ArrayList(),
                    Searchable.Query.SEARCHABLE_BY_NAME_VIN_LICENSE_PLATE,
                    false,
                    ArrayList(),
                    this,
                )
                fragment.show(requireActivity().supportFragmentManager, "SelectVehicleDialog")
            }
            else -> Unit
        }
    }

    /**
     * The key is not used. A null selection or a non-Vehicle selection is ignored, so no work
     * order is started.
     */
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        // Create New Work Order for the Selected Vehicle
        if (selectedItem is Vehicle) {
            workOrdersNavViewModel.sendEvent(WorkOrdersNavEvent.AddWorkOrder(selectedItem))
        }
    }
}
