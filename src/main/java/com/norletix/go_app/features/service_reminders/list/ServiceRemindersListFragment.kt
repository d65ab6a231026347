/*
 * Hosts the service reminders list as a Compose view and turns the one-off events from
 * ServiceRemindersListViewModel2 into dialogs and navigation. Events are collected only while the
 * view is started. Each branch opens a form, a picker or a detail screen, and the result comes
 * back either through a fragment result listener or, for the work order picker, a listener object.
 * Those results are fed to the view model as Reload or AddToExisting… events, which closes the
 * loop. Inside ServiceRemindersActivity, closing and opening details go through the activity
 * rather than the nav controller.
 */
package com.norletix.go_app.features.service_reminders.list

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.features.parts.part_work_order_form.PartWorkOrderFormKey
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormFragment
import com.norletix.go_app.features.service_entries.select_service_entry.SelectServiceEntryDialogFragment
import com.norletix.go_app.features.service_reminders.ServiceRemindersActivity
import com.norletix.go_app.view_models.service_reminder.ServiceReminderViewModel
import com.norletix.go_app.features.service_reminders.detail.ServiceReminderDetailFragment
import com.norletix.go_app.features.service_reminders.form.ServiceReminderFormFragment
import com.norletix.go_app.features.work_orders.form.WorkOrderFormFragment
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.view_models.service_reminder.ServiceRemindersListViewModel2
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.work_order.SelectWorkOrderDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A [Fragment] subclass that displays the list of service reminders.
 * This fragment handles events emitted by the [ServiceRemindersListViewModel2] and updates UI accordingly.
 */
@AndroidEntryPoint
class ServiceRemindersListFragment : Hilt_ServiceRemindersListFragment(), ComposeAppBar by ComposeFragmentAppBar() {

    /**
     * Scoped to this fragment and created lazily on first access, which happens when the event
     * collector starts in onViewCreated.
     */
    private val viewModel: ServiceRemindersListViewModel2 by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle rather than to the window, so the
        // UI is disposed when the view is destroyed even though the fragment instance may live on
        // in the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Nothing is passed into the content, so the list UI gets its state and events from
            // its own sources rather than from this fragment.
            ServiceRemindersListFragmentSingletons.lambda2()
        }
    }

    /**
     * The app bar configuration comes from the ComposeFragmentAppBar delegate and is switched off
     * here and back on in onResume, so it is active only while this fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        useComposeAppbarConfig(enabled = false)
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(enabled = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in the view lifecycle scope so collection ends with the view. repeatOnLifecycle
        // cancels the collector below STARTED and restarts it on return, so the dialogs below are
        // only shown while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Close falls back to popping the nav back stack when the host is not
                // ServiceRemindersActivity, and does nothing if no nav controller is found.
                // ShowToast is deliberately ignored so the toast is not shown twice.
                viewModel.events.collect { viewEvent ->
                    when (viewEvent) {
                        // ServiceRemindersActivity (no nav graph) takes back itself.
                        is ServiceRemindersListViewEvent.Close -> (activity as? ServiceRemindersActivity)?.onBackPressed() ?: findNavControllerSafely()?.popBackStack()

                        // Toasts are shown by the screen's own collector (ServiceRemindersListViewEventCollector).
                        is ServiceRemindersListViewEvent.ShowToast -> Unit

                        is ServiceRemindersListViewEvent.GoToServiceReminderForm -> {
                            // Registered before the dialog is shown so the result cannot be
                            // missed. A new registration for the same key replaces the earlier
                            // one, so opening the form repeatedly does not stack up reloads.
                            setFragmentResultListener(ServiceReminderFormFragment.FRAGMENT_RESULT_SERVICE_REMINDER_UPDATED) { _, _ ->
                                // When the form reports an updated service reminder, the view model reloads the list of reminders.
                                viewModel.onEvent(ServiceRemindersListEvent.Reload)
                            }
                            // Shown on parentFragmentManager, the same manager the
                            // setFragmentResultListener extension registers on, so the form's
                            // result reaches the listener above.
                            ServiceReminderFormFragment.newInstance(null, viewEvent.vehicle).show(
                                parentFragmentManager,
                                ServiceReminderFormFragment.TAG
                            )
                        }

                        is ServiceRemindersListViewEvent.ViewServiceReminder -> {
                            // The reload listener is registered on both paths. Inside
                            // ServiceRemindersActivity, the reminder is handed to the
                            // activity-scoped ServiceReminderViewModel. Otherwise the app
                            // navigates with its ids, and requireNotNull throws
                            // IllegalArgumentException if the reminder id or vehicleId is null.
                            setFragmentResultListener(ServiceReminderDetailFragment.FRAGMENT_RESULT_SERVICE_REMINDER_UPDATED) { _, _ ->
                                viewModel.onEvent(ServiceRemindersListEvent.Reload)
                            }
                            // ServiceRemindersActivity (no nav graph) opens the detail from its shared model.
                            (activity as? ServiceRemindersActivity)?.let { ViewModelProvider(it)[ServiceReminderViewModel::class.java].selectServiceReminder(viewEvent.serviceReminder) }
                                ?: findNavControllerSafely()?.navigate(
                                ServiceRemindersListFragmentDirections.actionViewServiceReminderDetails(
                                    serviceReminderId = requireNotNull(viewEvent.serviceReminder.id) { "serviceReminderId is null" },
                                    serviceTaskName = viewEvent.serviceReminder.serviceTaskName,
                                    vehicleId = requireNotNull(viewEvent.serviceReminder.vehicleId) { "vehicleId is null" },
                                    vehicleName = viewEvent.serviceReminder.vehicleName
                                )
                            )
                        }

                        is ServiceRemindersListViewEvent.AddToNewWorkOrder -> {
                            // Both work order branches listen on the same "REQUEST_WO_CREATED"
                            // key, so whichever branch ran last owns the listener.
                            setFragmentResultListener("REQUEST_WO_CREATED") { _, _ ->
                                viewModel.onEvent(ServiceRemindersListEvent.Reload)
                            }
                            // The new work order is prefilled with the line items, tax settings,
                            // user and vehicle id carried by the event.
                            WorkOrderFormFragment.newInstance(
                                lineItems = viewEvent.lineItems,
                                taxSettings = viewEvent.taxSettings,
                                user = viewEvent.user,
                                vehicleId = viewEvent.vehicleId
                            ).show(parentFragmentManager, WorkOrderFormFragment.TAG)
                        }

                        is ServiceRemindersListViewEvent.AddToExistingWorkOrder -> {
                            setFragmentResultListener("REQUEST_WO_CREATED") { _, _ ->
                                viewModel.onEvent(ServiceRemindersListEvent.Reload)
                            }
                            // The existing work order is opened with false for both
                            // canChangeVehicle and clearVehicleOnDismiss.
                            WorkOrderFormFragment.newInstance(
                                workOrder = viewEvent.workOrder,
                                canChangeVehicle = false,
                                clearVehicleOnDismiss = false
                            ).show(parentFragmentManager, WorkOrderFormFragment.TAG)
                        }

                        is ServiceRemindersListViewEvent.SelectWorkOrder -> {
                            // The picker filters by name search plus a query map of three entries,
                            // sorted by created_at descending. Its choice comes back through the
                            // listener object below rather than through a fragment result.
                            SelectWorkOrderDialogFragment.newInstance(
                                titleResourceId = R.string.fragment_service_reminder_list_select_work_order,
                                key = PartWorkOrderFormKey.WORK_ORDER.value,
                                selectedItems = ArrayList(),
                                searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                                queryMap = arrayListOf(
                                    Searchable.QueryMap(Searchable.Query.INCLUDE_UPDATE_PERMISSIONS, true.toString()),
                                    Searchable.QueryMap(Searchable.Query.WORK_ORDER_COMPLETED_EQUALS, "0"),
                                    Searchable.QueryMap(Searchable.Query.SORT, "created_at desc")
                                ),
                                listener = object : SingleSelectableItemListener {
                                    // A non-null selection is cast with as, which throws
                                    // ClassCastException if the item is not a WorkOrder. It is
                                    // then sent to the view model as an event instead of opening
                                    // the form directly.
                                    override fun onItemSelected(key: String, selectedItem: Selectable?) {
                                        if (selectedItem != null) {
                                            viewModel.onEvent(
                                                ServiceRemindersListEvent.AddToExistingWorkOrder(
                                                    workOrder = selectedItem as WorkOrder
                                                )
                                            )
                                        } else {
                                            // A null selection sends nothing to the view model.
                                            // The user instead sees a short toast with the link
                                            // failure message.
                                            Toast.makeText(
                                                requireContext(),
                                                getString(R.string.failed_to_link_error_message),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            // The null case is also logged as an error so it shows
                                            // up in Timber output.
                                            Timber.e("Selected work order is null")
                                        }
                                    }
                                }
                            ).show(parentFragmentManager, "SelectedWorkOrderDialog")
                        }

                        is ServiceRemindersListViewEvent.AddToNewServiceEntry -> {
                            // Both service entry branches share the "REQUEST_SE_CREATED" key, and
                            // the later registration replaces the earlier one.
                            setFragmentResultListener("REQUEST_SE_CREATED") { _, _ ->
                                viewModel.onEvent(ServiceRemindersListEvent.Reload)
                            }
                            // The new service entry is prefilled with the event's service tasks,
                            // line items, tax settings and vehicle.
                            ServiceEntryFormFragment.newInstance(
                                serviceTasks = viewEvent.serviceTasks,
                                serviceEntryLineItems = viewEvent.serviceEntryLineItems,
                                taxSettings = viewEvent.taxSettings,
                                vehicle = viewEvent.vehicle
                            ).show(
                                parentFragmentManager,
                                ServiceEntryFormFragment.TAG
                            )
                        }

                        is ServiceRemindersListViewEvent.AddToExistingServiceEntry -> {
                            setFragmentResultListener("REQUEST_SE_CREATED") { _, _ ->
                                viewModel.onEvent(ServiceRemindersListEvent.Reload)
                            }
                            // The existing entry is opened with shouldReload = false, and the list
                            // reloads through the listener above once the form reports back.
                            ServiceEntryFormFragment.newInstance(
                                serviceEntry = viewEvent.serviceEntry,
                                shouldReload = false
                            ).show(
                                parentFragmentManager,
                                ServiceEntryFormFragment.TAG
                            )
                        }

                        is ServiceRemindersListViewEvent.SelectServiceEntry -> {
                            // The picker returns the chosen entry in a Bundle under this key. If
                            // the entry is missing or of the wrong type, the listener returns
                            // early and no event is sent.
                            setFragmentResultListener("FRAGMENT_RESULT_SERVICE_ENTRY_SELECTED") { _, bundle ->
                                val serviceEntry = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // On API 33 and above, the typed getParcelable overload checks
                                    // the class itself.
                                    bundle.getParcelable(
                                        "com.norletix.go_app.service_entry",
                                        ServiceEntry::class.java
                                    )
                                } else {
                                    // Below API 33, the untyped, deprecated overload is used, and
                                    // the safe cast turns a non-ServiceEntry value into null.
                                    @Suppress("DEPRECATION")
                                    bundle.getParcelable<Parcelable>("com.norletix.go_app.service_entry") as? ServiceEntry
                                } ?: return@setFragmentResultListener
                                // The selected entry goes back to the view model as
                                // AddToExistingServiceEntry rather than being opened here.
                                viewModel.onEvent(
                                    ServiceRemindersListEvent.AddToExistingServiceEntry(
                                        serviceEntry = serviceEntry
                                    )
                                )
                            }
                            // The vehicle id is passed through the dialog's constructor, not
                            // through newInstance arguments.
                            SelectServiceEntryDialogFragment(viewEvent.vehicleId).show(
                                parentFragmentManager,
                                SelectServiceEntryDialogFragment.TAG
                            )
                        }
                    }
                }
            }
        }
    }
}
