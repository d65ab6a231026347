/*
 * Shows one service reminder's detail screen in Compose and turns one-shot events from its screen
 * view model into navigation, dialogs and toasts. onViewCreated attaches observers for title, edit
 * permission and events, then asks the view model to load the reminder whose id came from the
 * navigation arguments. Handlers that leave the screen check for a ServiceRemindersActivity host:
 * there they start activities or add fragments to that host, and elsewhere they navigate through
 * the nav graph. Dialogs that create or pick records report back through fragment results or a
 * listener, which call back into the view model so it can reload or record the outcome.
 */
package com.norletix.go_app.features.service_reminders.detail

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.TaxSettings
import com.norletix.go.common.model.User
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.preferences
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.delegate.consumable
import com.norletix.go_app.extensions.addFragment
import com.norletix.go_app.extensions.formatTo
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.validAttachableId
import com.norletix.go_app.features.parts.part_work_order_form.PartWorkOrderFormKey
import com.norletix.go_app.features.service_entries.ServiceEntriesActivity
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormFragment
import com.norletix.go_app.features.service_entries.select_service_entry.SelectServiceEntryDialogFragment
import com.norletix.go_app.features.service_reminders.detail.ServiceReminderDetailScreenViewModel.Event
import com.norletix.go_app.features.service_reminders.detail.ServiceReminderDetailScreenViewModel.Event.*
import com.norletix.go_app.features.service_reminders.ServiceRemindersActivity
import com.norletix.go_app.features.service_reminders.form.ServiceReminderFormFragment
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewActivity
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.view_models.service_reminder.ServiceReminderViewModel
import com.norletix.go_app.features.work_orders.form.WorkOrderFormFragment
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.util.singularevent.SingularEventObserver
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.work_order.SelectWorkOrderDialogFragment
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go.common.model.Selectable

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

/**
 * Hosts the Compose detail screen and the options menu, and acts on the view model's events; the
 * view model lives in this fragment's scope.
 */
@ExperimentalMaterialApi
@AndroidEntryPoint
class ServiceReminderDetailFragment : Hilt_ServiceReminderDetailFragment() {

    /**
     * Carries serviceReminderId, loaded on each view creation, and viewComments, checked once the
     * reminder has loaded.
     */
    private val args: ServiceReminderDetailFragmentArgs by navArgs()
    val viewModel: ServiceReminderDetailScreenViewModel by viewModels()

    /**
     * Read when the Loaded event arrives to decide whether to open the comments without a tap.
     */
    private val viewComments by consumable { args.viewComments }

    /**
     * Null until onCreateOptionsMenu runs, so canEdit values that arrive earlier are dropped by
     * the safe call.
     */
    private var editMenuItem: MenuItem? = null

    /**
     * Built afresh on each read; onViewCreated reads it once per view, so one observer is
     * registered per view lifecycle.
     */
    private val onCanEdit: Observer<Boolean>
        get() = Observer { canEdit ->
            editMenuItem?.isVisible = canEdit
        }

    /**
     * Sends each event to one handler; the handlers only show UI or call back into the view model.
     */
    private val onEvent: SingularEventObserver<Event>
        get() = SingularEventObserver { event ->
            when (event) {
                // Opening comments goes through the view model rather than showComments directly,
                // so the comments are reached through its ShowComments event.
                Loaded -> {
                    // Compared with true because the delegated value can be null.
                    if (viewComments == true) {
                        viewModel.onCommentsTapped()
                    }
                }

                is ViewWorkOrder -> showWorkOrder(
                    workOrderId = event.workOrderId,
                    workOrderNumber = event.workOrderNumber,
                )

                is AddToWorkOrder -> showWorkOrderForm(
                    lineItems = event.lineItems,
                    taxSettings = event.taxSettings,
                    user = event.user,
                    vehicleId = event.vehicleId,
                )

                is CreateServiceEntry -> showServiceEntryForm(
                    serviceTasks = event.serviceTasks,
                    serviceEntryLineItems = event.serviceEntryLineItems,
                    taxSettings = event.taxSettings,
                    vehicle = event.vehicle,
                )

                is SelectServiceEntry -> {
                    // Registered before the dialog is shown so its result is not missed; it sits
                    // on parentFragmentManager, the same manager the dialog uses, and a later
                    // registration with this key replaces this one.
                    setFragmentResultListener("FRAGMENT_RESULT_SERVICE_ENTRY_SELECTED") { _, bundle ->
                        val selectedServiceEntry: ServiceEntry? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // From API 33 the typed overload is used; older releases fall back to
                            // the deprecated untyped call with a safe cast.
                            bundle.getParcelable(
                                "com.norletix.go_app.service_entry",
                                ServiceEntry::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable("com.norletix.go_app.service_entry") as? ServiceEntry
                        }

                        // A missing entry, or one of another type, ends the callback and nothing
                        // happens.
                        if (selectedServiceEntry == null) {
                            return@setFragmentResultListener
                        }

                        viewModel.onAddToExistingServiceEntryTapped(selectedServiceEntry)
                    }

                    // The vehicle id limits the dialog to entries for the reminder's vehicle, as
                    // passed by the event.
                    SelectServiceEntryDialogFragment(vehicleId = event.vehicleId)
                        .show(parentFragmentManager, SelectServiceEntryDialogFragment.TAG)
                }

                is AddToExistingServiceEntry -> ServiceEntryFormFragment.newInstance(
                    serviceEntry = event.serviceEntry,
                    shouldReload = false
                ).show(parentFragmentManager, ServiceEntryFormFragment.TAG)

                is SelectWorkOrder -> {
                    // Lists work orders the user may update that are not completed, newest first;
                    // the choice returns through the listener below rather than through a fragment
                    // result.
                    SelectWorkOrderDialogFragment.newInstance(
                        titleResourceId = R.string.fragment_service_reminder_list_select_work_order,
                        key = PartWorkOrderFormKey.WORK_ORDER.value,
                        selectedItems = arrayListOf(),
                        searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                        queryMap = arrayListOf(
                            Searchable.QueryMap(
                                Searchable.Query.INCLUDE_UPDATE_PERMISSIONS,
                                "true"
                            ),
                            Searchable.QueryMap(
                                Searchable.Query.WORK_ORDER_COMPLETED_EQUALS,
                                "0"
                            ),
                            Searchable.QueryMap(
                                Searchable.Query.SORT,
                                "created_at desc"
                            )
                        ),
                        listener = object : SingleSelectableItemListener {
                            override fun onItemSelected(key: String, selectedItem: Selectable?) {
                                // A null item falls to the else branch, while a non-null item that
                                // is not a WorkOrder makes this cast throw ClassCastException.
                                val workOrder = selectedItem as WorkOrder?
                                if (workOrder != null) {
                                    viewModel.onAddToExistingWorkOrderTapped(workOrder)
                                } else {
                                    // A null selection is not linked; the user sees a short
                                    // failure toast and the case is logged.
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.failed_to_link_error_message),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    Timber.e("Selected work order is null.")
                                }
                            }
                        }
                    ).show(parentFragmentManager, "SelectedWorkOrderDialog")
                }

                is AddToExistingWorkOrder -> WorkOrderFormFragment.newInstance(
                    workOrder = event.workOrder,
                    canChangeVehicle = false,
                    clearVehicleOnDismiss = false,
                ).show(parentFragmentManager, WorkOrderFormFragment.TAG)

                is ShowVehicle -> showVehicleOverview(
                    vehicleId = event.vehicleId,
                    vehicleName = event.vehicleName
                )

                is ShowComments -> showComments(event.serviceReminder)
                is ShowLastCompleted -> showServiceEntryDetail(event.serviceEntryId)
                is ShowWatchers -> showWatchers(
                    isWatched = event.isWatching,
                    serviceReminderId = event.serviceReminderId,
                    serviceReminderName = event.serviceReminderName,
                )

                is ShowMessage -> showMessage(event.message)
                is EditServiceReminder -> showServiceReminderForm(
                    serviceReminder = event.serviceReminder,
                    vehicle = event.vehicle,
                )
            }
        }

    /**
     * The pair is destructured into title and subtitle; a null in either clears that part of the
     * action bar, and nothing happens outside an AppCompatActivity.
     */
    private val onSetTitle: Observer<Pair<String?, String?>>
        get() = Observer { (title, subtitle) ->
            (activity as? AppCompatActivity)?.supportActionBar?.apply {
                this.title = title
                this.subtitle = subtitle
            }
        }

    // ServiceRemindersActivity (no nav graph) shows comments and watchers in its frame; records of other kinds open in their activities.
    private val remindersHost get() = activity as? ServiceRemindersActivity
    /**
     * Read from the activity-scoped ServiceReminderViewModel, so it is null whenever the host is
     * not ServiceRemindersActivity.
     */
    private val hostVehicle get() = remindersHost?.let { ViewModelProvider(it)[ServiceReminderViewModel::class.java].vehicle() }

    private fun showComments(attachable: Attachable) {
        // The host path passes the attachable and the host vehicle; the nav path sends only an id
        // and type, using 0 when validAttachableId is null.
        remindersHost?.let { it.viewComments(attachable, hostVehicle); return }
        findNavController().safeNavigate(
            NavGraphDirections.actionGlobalViewMentionComments(
                commentableId = attachable.validAttachableId ?: 0L,
                commentableType = attachable.attachableType().name,
            )
        )
    }

    /**
     * Only the vehicle load error passes through applyPreferences with the account's preferences;
     * the snooze date is formatted as M/d/y.
     */
    private fun showMessage(message: ServiceReminderDetailScreenViewModel.Message) {
        // The when covers every Message subtype, so adding a subtype stops the build until it is
        // handled here.
        val text = when (message) {
            is ServiceReminderDetailScreenViewModel.Message.Info -> getString(message.stringId)
            is ServiceReminderDetailScreenViewModel.Message.SnoozedUntil -> getString(
                R.string.service_reminder_detail_snoozed_sr,
                message.snoozedUntil.formatTo("M/d/y")
            )
            is ServiceReminderDetailScreenViewModel.Message.UnableToLoadServiceReminder -> getString(
                R.string.service_reminder_detail_error_loading_sr,
                message.error
            )
            is ServiceReminderDetailScreenViewModel.Message.UnableToLoadVehicle -> getString(
                R.string.service_reminder_detail_error_loading_vehicle,
                message.error
            ).applyPreferences(viewModel.account.preferences)
            is ServiceReminderDetailScreenViewModel.Message.UnableToSnooze -> getString(
                R.string.service_reminder_detail_error_snooze
            )
            is ServiceReminderDetailScreenViewModel.Message.UnableToWatch -> getString(
                R.string.service_reminder_detail_error_watch
            )
            is ServiceReminderDetailScreenViewModel.Message.UnableToLoadServiceEntry -> getString(
                R.string.service_reminder_detail_error_loading_se,
                message.error,
            )
            is ServiceReminderDetailScreenViewModel.Message.UnableToUnwatch -> getString(
                R.string.service_reminder_detail_error_unwatch
            )
        }

        // A short toast built from context, shown once for each Message event.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    private fun showServiceEntryDetail(serviceEntryId: Int?) {
        // A reminder with no last completed entry opens nothing.
        if (serviceEntryId == null) return
        // Inside the reminders host the entry activity gets a ServiceEntry carrying only its id
        // plus the host vehicle; the nav graph path is taken only when no host vehicle is found.
        hostVehicle?.let { startActivity(ServiceEntriesActivity.newIntentDetail(requireContext(), ServiceEntry(id = serviceEntryId), it)); return }

        val action = ServiceReminderDetailFragmentDirections.actionGlobalViewServiceEntryDetail(
            serviceEntryId = serviceEntryId
        )

        findNavController().safeNavigate(action)
    }

    private fun showServiceEntryForm(
        serviceTasks: List<ServiceTask>,
        serviceEntryLineItems: List<ServiceEntryLineItem>,
        taxSettings: TaxSettings,
        vehicle: Vehicle?,
    ) {
        // Registered before the form opens; once the form posts this result, the view model
        // records the reminder as resolved by a service entry.
        setFragmentResultListener("REQUEST_SE_CREATED") { _, _ ->
            viewModel.serviceReminderResolvedByServiceEntry()
        }

        // Tasks and line items come from the CreateServiceEntry event, so the new entry starts
        // with the reminder's work filled in.
        ServiceEntryFormFragment.newInstance(
            serviceTasks = serviceTasks,
            serviceEntryLineItems = serviceEntryLineItems,
            taxSettings = taxSettings,
            vehicle = vehicle
        ).show(parentFragmentManager, ServiceEntryFormFragment.TAG)
    }

    private fun showServiceReminderForm(serviceReminder: ServiceReminder?, vehicle: Vehicle) {
        // The form is shown on the activity's manager, so the listener must sit there too; tying
        // it to viewLifecycleOwner removes it when this view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            ServiceReminderFormFragment.FRAGMENT_RESULT_SERVICE_REMINDER_UPDATED,
            viewLifecycleOwner
        ) { _, _ ->
            if (serviceReminder != null) {
                // A new reminder, with null reminder or null id, is not reloaded here; an existing
                // one is reloaded by its id converted to Int.
                serviceReminder.id?.let { viewModel.loadServiceReminder(it.toInt()) }
            }

            // Forwards the update to listeners on this fragment's parent manager under the
            // companion key, with an empty bundle.
            setFragmentResult(FRAGMENT_RESULT_SERVICE_REMINDER_UPDATED, Bundle.EMPTY)
        }
        ServiceReminderFormFragment.newInstance(serviceReminder, vehicle)
            .show(requireActivity().supportFragmentManager, ServiceReminderFormFragment.TAG)
    }

    private fun showVehicleOverview(vehicleId: Int?, vehicleName: String?) {
        // Without a vehicle id there is nothing to open.
        if (vehicleId == null) return
        // In the reminders host the overview activity gets a Vehicle holding only id and name.
        remindersHost?.let { startActivity(VehicleOverviewActivity.newIntent(it, Vehicle(id = vehicleId, name = vehicleName))); return }

        val action = ServiceReminderDetailFragmentDirections.actionGlobalViewVehicleOverview(
            id = vehicleId,
            name = vehicleName
        )
        findNavController().safeNavigate(action)
    }

    private fun showWatchers(
        isWatched: Boolean,
        serviceReminderId: Int,
        serviceReminderName: String?,
    ) {
        // The action is built first on both paths because the host path reuses its argument bundle
        // for the watchers fragment.
        val action =
            ServiceReminderDetailFragmentDirections.viewWatchers(
                isWatched = isWatched,
                watchableId = serviceReminderId,
                watchableNumber = serviceReminderName,
            )
        // ServiceRemindersActivity (no nav graph) shows the watchers in its frame.
        remindersHost?.let { it.addFragment(ServiceReminderWatchersFragment().apply { arguments = action.arguments }); return }
        findNavController().safeNavigate(action)
    }

    private fun showWorkOrder(workOrderId: Int, workOrderNumber: String?) {
        // The host vehicle's id and name go along and may be null; outside the host the nav graph
        // receives only the work order id and number.
        remindersHost?.let { startActivity(WorkOrdersActivity.newIntentDetails(it, workOrderId, workOrderNumber, hostVehicle?.id, hostVehicle?.name)); return }
        val action = ServiceReminderDetailFragmentDirections.actionGlobalViewWorkOrderDetail(
            workOrderId = workOrderId,
            workOrderNumber = workOrderNumber
        )
        findNavController().safeNavigate(action)
    }

    private fun showWorkOrderForm(
        lineItems: List<WorkOrderLineItem>,
        taxSettings: TaxSettings,
        user: User?,
        vehicleId: Int?,
    ) {
        // Registered before the form opens; once the new work order posts this result, the view
        // model records the reminder as added to it.
        setFragmentResultListener("REQUEST_WO_CREATED") { _, _ ->
            viewModel.serviceReminderAddedToWorkOrder()
        }

        WorkOrderFormFragment.newInstance(
            lineItems = lineItems,
            taxSettings = taxSettings,
            user = user,
            vehicleId = vehicleId
        ).show(parentFragmentManager, WorkOrderFormFragment.TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment would not receive onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The edit item starts hidden and turns visible only when canEdit emits true.
        inflater.inflate(R.menu.menu_detail, menu)
        editMenuItem = menu.findItem(R.id.detail_menu_btn_edit).apply {
            isVisible = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is ignored; the whole view is the ComposeView returned below.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which
            // matches the fragment's view lifecycle rather than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ServiceReminderDetailScreen()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Edit is only requested here; the view model answers with EditServiceReminder, which
            // opens the form.
            R.id.detail_menu_btn_edit -> {
                viewModel.onEditTapped()
                true
            }

            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // All three observers use viewLifecycleOwner, so they detach when the view is
            // destroyed and reattach when it is recreated.
            title.observe(viewLifecycleOwner, onSetTitle)
            canEdit.observe(viewLifecycleOwner, onCanEdit)
            events.observe(viewLifecycleOwner, onEvent)

            // Called after the observers are attached so that Loaded and any error message from
            // this load reach onEvent; it runs again on every view creation.
            loadServiceReminder(args.serviceReminderId)
        }
    }

    companion object {
        /**
         * Used as the fragment tag and as the prefix of the result key below.
         */
        val TAG: String = ServiceReminderDetailFragment::class.java.simpleName
        /**
         * Expands to the class simple name plus the suffix, e.g.
         * "ServiceReminderDetailFragment:FRAGMENT_RESULT_SERVICE_REMINDER_UPDATED", the key used
         * for the result forwarded after an edit.
         */
        val FRAGMENT_RESULT_SERVICE_REMINDER_UPDATED =
            "${TAG}:FRAGMENT_RESULT_SERVICE_REMINDER_UPDATED"
    }
}
