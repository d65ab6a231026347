/*
 * Shows the notifications screen as a two-tab pager (inbox and archived) with an offline panel,
 * and turns one-shot events from the shared NotificationsViewModel into navigation to detail or
 * comment screens. onCreateView inflates the binding, wires the retry button, installs the pager
 * adapter, registers the observers and finally attaches the tab mediator. Each observer property
 * builds a fresh Observer when read; it acts only when the event still has unhandled content,
 * skips entities without an id, and otherwise converts the id and navigates. The comment observers
 * first hand the entity to the shared AttachmentViewModel, so the comment screen can find the
 * selected item there.
 */
package com.norletix.go_app.features.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentNotificationsBinding
import com.norletix.go_app.databinding.ItemNotificationBinding
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.browse.BrowseFragmentDirections
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.notification.Notification
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.notification.NotificationsViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber

/**
 * Fragment over a list of Notification items that fills in the base class hooks: view creation,
 * refresh, the screen name and the list adapter.
 */
class NotificationsFragment : Hilt_NotificationsFragment<Notification>() {
    /**
     * Both view models are scoped to the hosting activity, so every fragment of that activity
     * using activityViewModels shares these instances and the events they post.
     */
    private val notificationsViewModel: NotificationsViewModel by activityViewModels()
    private val attachmentViewModel: AttachmentViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; the observers and tab callbacks that read it are registered only
     * after this assignment, so they never touch it uninitialised.
     */
    private lateinit var fragmentNotificationBinding: FragmentNotificationsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base implementation is discarded; this fragment's own binding
        // root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        fragmentNotificationBinding = FragmentNotificationsBinding.inflate(inflater, container, false)

        // Retry only asks the view model to reconnect; the offline panel hides again only when
        // isOffline later emits a value other than true.
        fragmentNotificationBinding.offlineMessage.tryAgainButton.setOnClickListener { notificationsViewModel.retryConnection() }

        with(fragmentNotificationBinding.notificationsViewPager) {
            // Swiping is off, so pages change only through tab taps routed by the mediator below.
            this.isUserInputEnabled = false
            // The adapter is built from this fragment, so the inbox and archived pages live as its
            // child fragments.
            this.adapter = NotificationsFragmentStateAdapter(this@NotificationsFragment)
        }

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again when it is recreated, which avoids duplicate deliveries after returning
        // from back stack.
        setupObservers()

        // attach() must run after the pager has its adapter, since TabLayoutMediator throws
        // otherwise. Position 0 gets the inbox title and every other position gets the archived
        // title, e.g. position 1 shows archived.
        TabLayoutMediator(
            fragmentNotificationBinding.notificationsTabLayout,
            fragmentNotificationBinding.notificationsViewPager
        ) { tab, position ->
            tab.text =
                if (position == 0) getString(R.string.fragment_notification_tab_inbox) else getString(R.string.fragment_notification_tab_archived)
        }.attach()

        fsUnmask(fragmentNotificationBinding.root)
        return fragmentNotificationBinding.root
    }

    /**
     * Left empty, so a refresh request from the base class does nothing on this screen.
     */
    override fun refresh() {}

    /**
     * Resolved on each read; requireContext throws if the fragment is not attached at that moment.
     */
    override val screenName: String get() {
        return requireContext().getString(R.string.fragment_notification_list_notifications)
    }

    /**
     * Each property read below creates a new Observer, so calling this twice for the same view
     * would register every handler twice. Any exception is logged through Timber, and
     * registrations after the failing one are skipped.
     */
    fun setupObservers() {
        try {
            notificationsViewModel.showContact.observe(viewLifecycleOwner, onShowContact)
            notificationsViewModel.showEquipment.observe(viewLifecycleOwner, onShowEquipment)
            notificationsViewModel.showFuelEntry.observe(viewLifecycleOwner, onShowFuelEntry)
            notificationsViewModel.showIssue.observe(viewLifecycleOwner, onShowIssue)
            notificationsViewModel.showResourceNoLongerAvailable.observe(viewLifecycleOwner, onShowResourceNoLongerAvailable)
            notificationsViewModel.showServiceEntry.observe(viewLifecycleOwner, onShowServiceEntry)
            notificationsViewModel.showServiceReminder.observe(viewLifecycleOwner, onShowServiceReminder)
            notificationsViewModel.showSubmittedInspectionForm.observe(viewLifecycleOwner, onShowSubmittedInspectionForm)
            notificationsViewModel.showVehicle.observe(viewLifecycleOwner, onShowVehicle)
            notificationsViewModel.showVehicleRenewalReminder.observe(viewLifecycleOwner, onShowVehicleRenewalReminder)
            notificationsViewModel.showWorkOrder.observe(viewLifecycleOwner, onShowWorkOrder)
            notificationsViewModel.showVehicleComments.observe(viewLifecycleOwner, onShowVehicleComments)
            notificationsViewModel.showEquipmentComments.observe(viewLifecycleOwner, onShowEquipmentComments)
            notificationsViewModel.showIssueComments.observe(viewLifecycleOwner, onShowIssueComments)
            notificationsViewModel.showWorkOrderComments.observe(viewLifecycleOwner, onShowWorkOrderComments)
            notificationsViewModel.showVehicleAssignment.observe(viewLifecycleOwner, onShowVehicleAssignment)

            // A null value counts as online: the tab wrapper shows (null != true) and the offline
            // panel hides (null ?: false). True hides the tabs and shows the panel; false does the
            // reverse.
            notificationsViewModel.isOffline.observe(viewLifecycleOwner) { isOffline ->
                fragmentNotificationBinding.notificationsTabWrapper.isVisible = isOffline != true
                fragmentNotificationBinding.offlineMessage.offlineConstraintLayout.isVisible = isOffline ?: false
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Does nothing when the fragment has no context. The dialog cannot be dismissed by tapping
     * outside or pressing back, so the user must pick confirm, which calls
     * archiveAllNotifications, or cancel, which only closes it.
     */
    private fun showMarkAllAsReadConfirmationPrompt() {
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                .setTitle(R.string.fragment_notification_list_mark_all_as_read)
                .setMessage(R.string.fragment_notification_list_mark_all_as_read_message)
                .setPositiveButton(R.string.confirm_plain_text) { _, _ ->
                    notificationsViewModel.archiveAllNotifications()
                }
                .setNegativeButton(R.string.cancel_plain_text, null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Every row uses item_notification whatever its position or data, so viewType is ignored when
     * creating holders.
     */
    override fun createListAdapter(): ListItemRecyclerViewAdapter<Notification> {
        return object : ListItemRecyclerViewAdapter<Notification>() {
            override fun getLayoutId(position: Int, obj: Notification): Int {
                return R.layout.item_notification
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // The holder gets a fresh row binding inflated without attaching to the parent, as
                // RecyclerView adds the view itself.
                return NotificationViewHolder(ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false), null)
            }
        }
    }

    /**
     * Navigates to the contact overview with the id as Int and the contact's name. No unhandled
     * content or a null id means no navigation.
     */
    private val onShowContact: Observer<SingularEvent<Contact>>
        get() {
            return Observer { singularEvent ->
                singularEvent.contentIfNotHandled?.let { contact ->
                    contact.id?.let {
                        val action =
                            NotificationsFragmentDirections.actionGlobalViewContactOverview(id = it.toInt(), contact.name)

                        // If findNavControllerSafely returns null the event is consumed but
                        // nothing happens, so it is not retried.
                        findNavControllerSafely()?.safeNavigate(action)
                    }
                }
            }
        }

    /**
     * Same pattern as the contact handler, opening equipment detail with id and name.
     */
    private val onShowEquipment: Observer<SingularEvent<Equipment>>
        get() {
            return Observer { singularEvent ->
                singularEvent.contentIfNotHandled?.let { equipment ->
                    equipment.id?.let {
                        val action =
                            NotificationsFragmentDirections.actionGlobalViewEquipmentDetail(id = it.toInt(), equipment.name)

                        findNavControllerSafely()?.safeNavigate(action)
                    }
                }
            }
        }

    /**
     * Opens fuel entry detail, passing the entry's date as the second argument.
     */
    private val onShowFuelEntry: Observer<SingularEvent<FuelEntry>>
        get() {
            return Observer { singularEvent ->
                singularEvent.contentIfNotHandled?.let { fuelEntry ->
                    fuelEntry.id?.let {
                        val action =
                            NotificationsFragmentDirections.actionGlobalViewFuelEntryDetail(fuelEntryId = it.toInt(), fuelEntry.date)

                        findNavControllerSafely()?.safeNavigate(action)
                    }
                }
            }
        }

    /**
     * Opens an issue through the browse screen's global action using only the id; name and number
     * are left null.
     */
    private val onShowIssue: Observer<SingularEvent<Issue>>
        get() {
            return Observer { singularEvent ->
                singularEvent.contentIfNotHandled?.let { issue ->
                    issue.id?.let {
                        findNavControllerSafely()?.safeNavigate(
                            BrowseFragmentDirections.actionGlobalViewIssue(
                                issueName = null,
                                issueNumber = null,
                                issueId = it.toInt()
                            )
                        )
                    }
                }
            }
        }

    /**
     * Shows a plain message dialog with a single OK button that just closes it. LiveData delivers
     * only while the view is started, so requireContext has an attached fragment here.
     */
    private val onShowResourceNoLongerAvailable: Observer<SingularEvent<Unit>>
        get() {
            return Observer { singularEvent ->
                singularEvent.contentIfNotHandled?.let {
                    MaterialAlertDialogBuilder(requireContext(), R.style.NorletixAlertDialog)
                        .setMessage(R.string.activity_notification_resource_no_longer_available)
                        .setPositiveButton(R.string.ok_plain_text, null)
                        .show()
                }
            }
        }

    /**
     * Opens service entry detail with only the id.
     */
    private val onShowServiceEntry: Observer<SingularEvent<ServiceEntry>>
        get() {
            return Observer { singularEvent ->
                singularEvent.contentIfNotHandled?.let { serviceEntry ->
                    serviceEntry.id?.let {
                        val action =
                            NotificationsFragmentDirections.actionGlobalViewServiceEntryDetail(serviceEntryId = it.toInt())

                        findNavControllerSafely()?.safeNavigate(action)
                    }
                }
            }
        }

    /**
     * Opens service reminder detail with only the id.
     */
    private val onShowServiceReminder: Observer<SingularEvent<ServiceReminder>>
        get() {
            return Observer { singularEvent ->
                singularEvent.contentIfNotHandled?.let { serviceReminder ->
                    serviceReminder.id?.let {
                        val action =
                            NotificationsFragmentDirections.actionGlobalViewServiceReminderDetail(serviceReminderId = it.toInt())

                        findNavControllerSafely()?.safeNavigate(action)
                    }
                }
            }
        }

    /**
     * Opens submitted inspection detail with only the id.
     */
    private val onShowSubmittedInspectionForm: Observer<SingularEvent<SubmittedInspectionForm>>
        get() {
            return Observer { singularEvent ->
                singularEvent.contentIfNotHandled?.let { submittedInspectionForm ->
                    submittedInspectionForm.id?.let {
                        val action =
                            NotificationsFragmentDirections.actionGlobalViewSubmittedInspectionDetail(
                                id = it.toInt()
                            )

                        findNavControllerSafely()?.safeNavigate(action)
                    }
                }
            }
        }

    /**
     * Opens the vehicle overview with id and name.
     */
    private val onShowVehicle: Observer<SingularEvent<Vehicle>>
        get() {
            return Observer { singularEvent ->
                singularEvent.contentIfNotHandled?.let { vehicle ->
                    vehicle.id?.let {
                        val action =
                            NotificationsFragmentDirections.actionGlobalViewVehicleOverview(id = it.toInt(), vehicle.name)

                        findNavControllerSafely()?.safeNavigate(action)
                    }
                }
            }
        }

    /**
     * Opens vehicle renewal reminder detail with only the id.
     */
    private val onShowVehicleRenewalReminder: Observer<SingularEvent<VehicleRenewalReminder>>
        get() {
            return Observer { singularEvent ->
                singularEvent.contentIfNotHandled?.let { vehicleRenewalReminder ->
                    vehicleRenewalReminder.id?.let {
                        val action =
                            NotificationsFragmentDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId = it.toInt())

                        findNavControllerSafely()?.safeNavigate(action)
                    }
                }
            }
        }

    /**
     * Opens work order detail; the second argument is passed as null.
     */
    private val onShowWorkOrder: Observer<SingularEvent<WorkOrder>>
        get() {
            return Observer { singularEvent ->
                singularEvent.contentIfNotHandled?.let { workOrder ->
                    workOrder.id?.let {
                        val action =
                            NotificationsFragmentDirections.actionGlobalViewWorkOrderDetail(
                                workOrderId = it.toInt(),
                                null
                            )

                        findNavControllerSafely()?.safeNavigate(action)
                    }
                }
            }
        }

    /**
     * Vehicle comments handler: the vehicle is marked selected on the attachment view model before
     * the id check.
     */
    private val onShowVehicleComments: Observer<SingularEvent<Vehicle>>
        get() {
            return Observer { singularEvent ->
                singularEvent.contentIfNotHandled?.let { vehicle ->
                    attachmentViewModel.attachableSelected(vehicle)
                    // A vehicle with a null id still becomes the selected attachable even though
                    // no navigation follows.
                    vehicle.id?.let {
                        val action =
                            NotificationsFragmentDirections.actionNotificationsToVehicleComments(id = it.toInt(), vehicle.name)

                        findNavControllerSafely()?.safeNavigate(action)
                    }
                }
            }
        }

    /**
     * Same order as the vehicle comments handler: select the equipment first, then navigate only
     * when it has an id.
     */
    private val onShowEquipmentComments: Observer<SingularEvent<Equipment>>
        get() {
            return Observer { singularEvent ->
                singularEvent.contentIfNotHandled?.let { equipment ->
                    attachmentViewModel.attachableSelected(equipment)
                    equipment.id?.let {
                        val action =
                            NotificationsFragmentDirections.actionNotificationsToEquipmentComments(
                                id = it.toInt(),
                                equipment.name
                            )

                        findNavControllerSafely()?.safeNavigate(action)
                    }
                }
            }
        }

    /**
     * Issue comments go to the shared mention comments screen rather than a notifications-specific
     * action.
     */
    private val onShowIssueComments: Observer<SingularEvent<Issue>>
        get() {
            return Observer { singularEvent ->
                singularEvent.contentIfNotHandled?.let { issue ->
                    attachmentViewModel.attachableSelected(issue)
                    issue.id?.let {
                        // Unlike the other handlers this one converts the id with toLong and names
                        // the commentable type with the literal "Issue".
                        val action =
                            NavGraphDirections.actionGlobalViewMentionComments(
                                commentableId = it.toLong(),
                                commentableType = "Issue"
                            )

                        findNavControllerSafely()?.safeNavigate(action)
                    }
                }
            }
        }

    /**
     * Selects the work order, then opens its comments with number and vehicle name alongside the
     * id.
     */
    private val onShowWorkOrderComments: Observer<SingularEvent<WorkOrder>>
        get() {
            return Observer { singularEvent ->
                singularEvent.contentIfNotHandled?.let { workOrder ->
                    attachmentViewModel.attachableSelected(workOrder)
                    workOrder.id?.let {
                        val action =
                            NotificationsFragmentDirections.actionNotificationsToWorkOrderComments(
                                workOrderId = it.toInt(),
                                workOrder.number,
                                workOrder.vehicleName
                            )

                        findNavControllerSafely()?.safeNavigate(action)
                    }
                }
            }
        }

    /**
     * Opens comments for a vehicle assignment; it acts only when the assignment has an id, and
     * missing parts get fallbacks.
     */
    private val onShowVehicleAssignment: Observer<SingularEvent<VehicleAssignment>>
        get() {
            return Observer { singularEvent ->
                singularEvent.contentIfNotHandled?.let { vehicleAssignment ->
                    if (vehicleAssignment.id != null) {
                        // A null vehicle id becomes 0, and a null contact name becomes an empty
                        // driver name. For example vehicleId null and contactFullName "Sam" give
                        // arguments (assignment id, "Sam", 0, "", true).
                        val vehicleId = vehicleAssignment.vehicleId?.toInt() ?: 0
                        val driverName = vehicleAssignment.contactFullName ?: ""
                        val action =
                            NotificationsFragmentDirections.actionNotificationsToVehicleAssignmentComments(
                                vehicleAssignment.id?.toInt() ?: 0,
                                driverName,
                                vehicleId,
                                "",
                                true
                            )
                        // Navigation is skipped if no nav controller is found, with the event
                        // already consumed.
                        findNavControllerSafely()?.safeNavigate(action)
                    }
                }
            }
        }
}
