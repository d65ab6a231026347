/*
 * Hosts a Compose-rendered list of service reminders and turns one-off events from
 * ServiceRemindersListViewModel2 into navigation, dialogs and forms. onCreateView returns a
 * ComposeView whose content is ServiceRemindersListFragmentSingletons.lambda2, and onViewCreated
 * collects viewModel.events while the view is at least STARTED. For most events it first registers
 * a fragment result listener and then opens the screen, so a result posted by that screen feeds
 * Reload, or an add-to-existing event, back into the same view model. onResume and onPause switch
 * the app bar configuration on and off through a ComposeFragmentAppBar delegate.
 */
package com.norletix.go_app.features.service_reminders.list

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.R
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.features.parts.part_work_order_form.PartWorkOrderFormKey
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormFragment
import com.norletix.go_app.features.service_entries.select_service_entry.SelectServiceEntryDialogFragment
import com.norletix.go_app.features.service_reminders.detail.ServiceReminderDetailFragment
import com.norletix.go_app.features.service_reminders.form.ServiceReminderFormFragment
import com.norletix.go_app.features.work_orders.form.WorkOrderFormFragment
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.view_models.service_reminder.ServiceRemindersListViewModel2
import com.norletix.go_app.views.compose.ComposeAppBar
import com.norletix.go_app.views.compose.ComposeFragmentAppBar
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.work_order.SelectWorkOrderDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The Hilt entry point annotation goes with the Hilt_ superclass, so the view model obtained
 * through viewModels() can be built by Hilt.
 */
@AndroidEntryPoint
class ServiceRemindersListFragmentV2 : Hilt_ServiceRemindersListFragmentV2(), ComposeAppBar {
    /**
     * Scoped to this fragment, so it outlives view recreation and configuration changes; each
     * branch below reports back into it through onEvent.
     */
    private val viewModel: ServiceRemindersListViewModel2 by viewModels()

    /**
     * One delegate per fragment instance holds the real app bar logic that the override at the end
     * forwards to.
     */
    private val composeAppBarDelegate: ComposeFragmentAppBar = ComposeFragmentAppBar()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The whole view is Compose; no layout is inflated, so the inflater and container are
        // unused.
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle rather than the fragment, so a fragment kept on
            // the back stack drops its composition when its view is destroyed and composes again
            // on the next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ServiceRemindersListFragmentSingletons.lambda2()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in the view lifecycle scope so collection ends with the view; repeatOnLifecycle
        // cancels it when the view falls below STARTED and restarts it when it is started again,
        // so events are handled only while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is ServiceRemindersListViewEvent.Close -> {
                            // findNavControllerSafely can return null, and then nothing happens.
                            findNavControllerSafely()?.popBackStack()
                        }

                        is ServiceRemindersListViewEvent.GoToServiceReminderForm -> {
                            // Registered before the dialog is shown so its result cannot arrive
                            // first; registering again with the same key replaces the earlier
                            // listener, so repeated events do not stack listeners.
                            setFragmentResultListener(
                                ServiceReminderFormFragment.FRAGMENT_RESULT_SERVICE_REMINDER_UPDATED
                            ) { _, _ ->
                                viewModel.onEvent(event = ServiceRemindersListEvent.Reload)
                            }
                            // No existing reminder is passed, only the vehicle carried by the
                            // event.
                            ServiceReminderFormFragment.newInstance(
                                serviceReminder = null,
                                vehicle = event.vehicle
                            ).show(parentFragmentManager, ServiceReminderFormFragment.TAG)
                        }

                        is ServiceRemindersListViewEvent.ViewServiceReminder -> {
                            setFragmentResultListener(
                                ServiceReminderDetailFragment.FRAGMENT_RESULT_SERVICE_REMINDER_UPDATED
                            ) { _, _ ->
                                viewModel.onEvent(event = ServiceRemindersListEvent.Reload)
                            }
                            // Both the reminder id and vehicle id must be non-null; if either is
                            // null, an IllegalArgumentException is thrown before navigating.
                            findNavControllerSafely()?.navigate(
                                ServiceRemindersListFragmentV2Directions.actionViewServiceReminderDetails(
                                    serviceReminderId = event.serviceReminder.id
                                        ?: throw IllegalArgumentException("serviceReminderId is null"),
                                    serviceTaskName = event.serviceReminder.serviceTaskName,
                                    vehicleId = event.serviceReminder.vehicleId
                                        ?: throw IllegalArgumentException("vehicleId is null"),
                                    vehicleName = event.serviceReminder.vehicleName
                                )
                            )
                        }

                        is ServiceRemindersListViewEvent.AddToNewWorkOrder -> {
                            // The new and existing work order branches share this key, so
                            // whichever form posts it triggers the same Reload.
                            setFragmentResultListener("REQUEST_WO_CREATED") { _, _ ->
                                viewModel.onEvent(event = ServiceRemindersListEvent.Reload)
                            }
                            WorkOrderFormFragment.newInstance(
                                lineItems = event.lineItems,
                                taxSettings = event.taxSettings,
                                user = event.user,
                                vehicleId = event.vehicleId
                            ).show(parentFragmentManager, WorkOrderFormFragment.TAG)
                        }

                        is ServiceRemindersListViewEvent.AddToExistingWorkOrder -> {
                            setFragmentResultListener("REQUEST_WO_CREATED") { _, _ ->
                                viewModel.onEvent(event = ServiceRemindersListEvent.Reload)
                            }
                            // canChangeVehicle and clearVehicleOnDismiss are both passed as false
                            // for an existing work order.
                            WorkOrderFormFragment.newInstance(
                                workOrder = event.workOrder,
                                canChangeVehicle = false,
                                clearVehicleOnDismiss = false
                            ).show(parentFragmentManager, WorkOrderFormFragment.TAG)
                        }

                        is ServiceRemindersListViewEvent.SelectWorkOrder -> {
                            // No result listener is registered here; the choice comes back through
                            // the listener object below. The query asks for update permissions,
                            // only work orders whose completed flag equals 0, and the newest
                            // first; the empty selectedItems list means nothing is preselected.
                            SelectWorkOrderDialogFragment.newInstance(
                                titleResourceId = R.string.fragment_service_reminder_list_select_work_order,
                                key = PartWorkOrderFormKey.WORK_ORDER.value,
                                selectedItems = arrayListOf(),
                                searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                                queryMap = arrayListOf(
                                    Searchable.QueryMap(Searchable.Query.INCLUDE_UPDATE_PERMISSIONS, "true"),
                                    Searchable.QueryMap(Searchable.Query.WORK_ORDER_COMPLETED_EQUALS, "0"),
                                    Searchable.QueryMap(Searchable.Query.SORT, "created_at desc")
                                ),
                                listener = object : SingleSelectableItemListener {
                                    override fun onItemSelected(key: String, selectedItem: Selectable?) {
                                        // The selection must be a WorkOrder; a null or any other
                                        // type makes this cast throw.
                                        val workOrder = selectedItem as WorkOrder
                                        // The chosen work order goes back to the view model rather
                                        // than being opened here.
                                        viewModel.onEvent(event = ServiceRemindersListEvent.AddToExistingWorkOrder(workOrder))
                                    }
                                }
                            ).show(parentFragmentManager, "SelectedWorkOrderDialog")
                        }

                        is ServiceRemindersListViewEvent.AddToNewServiceEntry -> {
                            // As with work orders, the new and existing service entry branches
                            // share this key and both lead to Reload.
                            setFragmentResultListener("REQUEST_SE_CREATED") { _, _ ->
                                viewModel.onEvent(event = ServiceRemindersListEvent.Reload)
                            }
                            ServiceEntryFormFragment.newInstance(
                                serviceTasks = event.serviceTasks,
                                serviceEntryLineItems = event.serviceEntryLineItems,
                                taxSettings = event.taxSettings,
                                vehicle = event.vehicle
                            ).show(parentFragmentManager, ServiceEntryFormFragment.TAG)
                        }

                        is ServiceRemindersListViewEvent.AddToExistingServiceEntry -> {
                            setFragmentResultListener("REQUEST_SE_CREATED") { _, _ ->
                                viewModel.onEvent(event = ServiceRemindersListEvent.Reload)
                            }
                            // shouldReload is passed as false when an existing service entry is
                            // opened.
                            ServiceEntryFormFragment.newInstance(
                                serviceEntry = event.serviceEntry,
                                shouldReload = false
                            ).show(parentFragmentManager, ServiceEntryFormFragment.TAG)
                        }

                        is ServiceRemindersListViewEvent.SelectServiceEntry -> {
                            // The selected entry arrives in the result bundle, not through a
                            // callback, and is read under a fixed parcel key.
                            setFragmentResultListener(
                                "FRAGMENT_RESULT_SERVICE_ENTRY_SELECTED"
                            ) { _, bundle ->
                                val serviceEntry = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // From API 33 (TIRAMISU) the typed getParcelable overload is
                                    // used.
                                    bundle.getParcelable(
                                        "com.norletix.go_app.service_entry",
                                        ServiceEntry::class.java
                                    )
                                } else {
                                    // Older API levels need the deprecated untyped overload, hence
                                    // the suppression.
                                    @Suppress("DEPRECATION")
                                    bundle.getParcelable<ServiceEntry>("com.norletix.go_app.service_entry")
                                } ?: return@setFragmentResultListener
                                // A bundle without the entry returns early above, so this event is
                                // sent only for a real ServiceEntry.
                                viewModel.onEvent(
                                    event = ServiceRemindersListEvent.AddToExistingServiceEntry(
                                        serviceEntry = serviceEntry
                                    )
                                )
                            }
                            // The dialog is built with its constructor, not a newInstance factory,
                            // and only the vehicle id from the event is passed.
                            SelectServiceEntryDialogFragment(
                                vehicleId = event.vehicleId
                            ).show(parentFragmentManager, SelectServiceEntryDialogFragment.TAG)
                        }
                        // Toasts are shown by the screen's own event collector.
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Runs together with onPause below, so the compose app bar setup is on only while this
     * fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(true)
    }

    /**
     * Turned off on pause so the next screen's app bar is not left in this fragment's
     * configuration.
     */
    override fun onPause() {
        super.onPause()
        useComposeAppbarConfig(false)
    }

    /**
     * Inside with, the delegate becomes the dispatch receiver, so the call runs the delegate's
     * implementation for this fragment instead of coming back into this override.
     */
    override fun Fragment.useComposeAppbarConfig(enabled: Boolean) {
        with(composeAppBarDelegate) {
            this@useComposeAppbarConfig.useComposeAppbarConfig(enabled)
        }
    }
}
