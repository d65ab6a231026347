/*
 * Hosts a Compose work-order screen in a fragment and turns its navigation events into fragment
 * actions. The Compose tree reads navViewModel's UI state and sends user actions back through
 * sendEvent. onViewCreated collects navViewModel.event and listViewModel.effect and routes every
 * item through handleWorkOrdersEvent, which shows dialogs, navigates or shows a toast. A vehicle
 * picked in the selection dialog returns through onItemSelected as an AddWorkOrder event. A
 * boolean fragment result posted on the activity's fragment manager can request a list refresh.
 */
package com.norletix.go_app.features.work_orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.safeNavigate
import androidx.appcompat.app.AppCompatActivity
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.work_orders.form.WorkOrderFormFragment
import com.norletix.go_app.features.work_orders.list.presentation.list.WorkOrdersListViewModel
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectVehicleDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * [WorkOrdersFragment] displays a list of work orders.
 */

@AndroidEntryPoint
class WorkOrdersFragment:
    Hilt_WorkOrdersFragment(),
    ScreenTracker by FirebaseScreenTracker(),
    ComposeAppBar by ComposeFragmentAppBar(),
    FullstoryWrapper by FullstoryWrapperDelegate(),
    SingleSelectableItemListener {

    /**
     * The first two view models are scoped to this fragment. The last two are scoped to the
     * activity, so other fragments of the same activity use the same instances, such as the asset
     * set just before the form is shown.
     */
    private val navViewModel: WorkOrdersNavViewModel by viewModels()
    private val listViewModel: WorkOrdersListViewModel by viewModels()
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()
    private val sharedWorkOrderViewModel: WorkOrderViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The value returned by super is ignored; the returned view is the ComposeView built
        // below.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed. This
            // matches viewLifecycleOwner, which scopes the collectors in onViewCreated.
            setViewCompositionStrategy(
                ViewCompositionStrategy
                    .DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                GoTheme {
                    // Collection pauses while the lifecycle is below STARTED, so the state can be
                    // stale until the screen is started again.
                    val uiState = navViewModel.navUiState.collectAsStateWithLifecycle()
                    // Keyed on the flag, so the bottom bar is toggled only when it changes, not on
                    // every recomposition. Only a TabActivity host has a bottom bar; in another
                    // host (WorkOrdersActivity) nothing is toggled.
                    LaunchedEffect(uiState.value.showBottomNav) {
                        if (uiState.value.showBottomNav) {
                            (activity as? TabActivity)?.showBottomNav()
                        } else {
                            (activity as? TabActivity)?.hideBottomNav()
                        }
                    }
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(NorletixTheme.color.paper)
                            .statusBarsPadding(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Every callback ends in navViewModel.sendEvent, except back. Back calls
                        // onSupportNavigateUp, and nothing happens if the host is not an
                        // AppCompatActivity.
                        WorkOrdersNavigation(
                            listViewModel = listViewModel,
                            navUiState = uiState.value,
                            navEvent = { navViewModel.sendEvent(it) },
                            snackBarMessage = navViewModel.snackBarMessage,
                            refreshList = navViewModel.refreshList,
                            navigateToDetail = { navViewModel.sendEvent(WorkOrdersNavEvent.ShowWorkOrderDetail(it)) },
                            onFabSelected = { navViewModel.sendEvent(WorkOrdersNavEvent.FabSelected) },
                            onBackFromCompose = { (activity as? AppCompatActivity)?.onSupportNavigateUp() }

                        )
                    }
                }
            }
        }
    }

    /**
     * Both event flows end here, so listViewModel.effect must emit WorkOrdersNavEvent values.
     * Cases not listed, such as FabSelected and RefreshList, fall to else and do nothing in this
     * fragment.
     */
    private fun handleWorkOrdersEvent(event: WorkOrdersNavEvent) {
        when (event) {
            is WorkOrdersNavEvent.AddWorkOrder -> {
                // The chosen vehicle goes into the activity-scoped asset view model before the
                // form opens. The form receives workOrder = null, so it carries no existing order.
                sharedAssetViewModel.assetSelected(event.vehicle)

                val workOrderForm = WorkOrderFormFragment.newInstance(
                    workOrder = null,
                    canChangeVehicle = true,
                    clearVehicleOnDismiss = true
                )
                // Shown on the activity's fragment manager rather than a child manager. The
                // refresh listener in onViewCreated is registered on that same manager.
                workOrderForm.show(
                    requireActivity().supportFragmentManager,
                    WorkOrderFormFragment.TAG
                )
            }

            is WorkOrdersNavEvent.ShowWorkOrderDetail -> {
                // WorkOrdersActivity (no nav graph) opens the detail from the shared selection.
                if (activity is WorkOrdersActivity) {
                    // Only id, number, vehicleId and vehicleName are copied into the WorkOrder;
                    // its other fields are left at their defaults.
                    sharedWorkOrderViewModel.selectWorkOrder(WorkOrder(id = event.uiState.id, number = event.uiState.number, vehicleId = event.uiState.vehicleId, vehicleName = event.uiState.vehicleName))
                    return
                }
                // The generated direction carries the same four values as navigation arguments.
                val direction = WorkOrdersFragmentDirections.actionViewWorkOrdersDetails(
                    event.uiState.id,
                    event.uiState.number,
                    event.uiState.vehicleId,
                    event.uiState.vehicleName
                )
                findNavController().safeNavigate(direction)
            }

            is WorkOrdersNavEvent.SelectVehicle -> {
                // Passing this as the listener sends the picked item back through onItemSelected,
                // which turns a Vehicle into an AddWorkOrder event.
                SelectVehicleDialogFragment.newInstance(
                    R.string.select_vehicle,
                    "",
                    ArrayList(),
                    Searchable.Query.SEARCHABLE_BY_NAME_VIN_LICENSE_PLATE,
                    false,
                    ArrayList(),
                    this
                ).show(requireActivity().supportFragmentManager, "SelectVehicleDialog")
            }

            is WorkOrdersNavEvent.CloneWorkOrder -> {
                // Opens the same form as AddWorkOrder but with the existing work order and
                // copyWorkOrder = true. The final positional argument is null.
                WorkOrderFormFragment.newInstance(
                    workOrder = event.workOrder,
                    canChangeVehicle = true,
                    clearVehicleOnDismiss = true,
                    copyWorkOrder = true,
                    null
                )
                    .show(
                        requireActivity().supportFragmentManager,
                        WorkOrderFormFragment.TAG
                    )
            }

            is WorkOrdersNavEvent.Error -> {
                // The Error event's contents are not read; the same generic message is shown for
                // every error.
                Toast.makeText(
                    requireContext(),
                    R.string.error_unknown_message,
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> Unit
        }
    }

    /**
     * The key is ignored. A null selection, or an item that is not a Vehicle, is dropped without
     * an event.
     */
    override fun onItemSelected(
        key: String,
        selectedItem: Selectable?
    ) {
        if (selectedItem is Vehicle) {
            navViewModel.sendEvent(WorkOrdersNavEvent.AddWorkOrder(selectedItem))
        }
    }

    /**
     * The Compose app bar setting is turned off on pause and back on in onResume, so it is on only
     * while this fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        useComposeAppbarConfig(false)
    }

    /**
     * The screen view is logged on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(true)
        logScreenView(
            screenName = getString(R.string.work_orders_title),
            screenClass = WorkOrdersFragment::class.java.simpleName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each collect suspends until cancelled, so the two flows need separate coroutines.
        // repeatOnLifecycle cancels both below STARTED and restarts them on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navViewModel.event.collect {
                    handleWorkOrdersEvent(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                listViewModel.effect.collect {
                    handleWorkOrdersEvent(it)
                }
            }
        }
        // Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed. A
        // bundle without "refresh_list_key" reads as false and sends nothing.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "refresh_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val shouldRefreshList = bundle.getBoolean("refresh_list_key")
            if (shouldRefreshList)
                navViewModel.sendEvent(WorkOrdersNavEvent.RefreshList)
        }
    }
}
