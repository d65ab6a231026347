/*
 * Shows one vehicle's overview as a scrolling list of alert, detail, resolvable-issue, header,
 * menu, card and spacer rows, and passes taps on those rows to VehicleOverviewViewModel. The view
 * model answers through LiveData streams that setObservers wires to observer properties, and each
 * observer redraws the list, opens a dialog or bottom sheet, or navigates to another screen.
 * Several activity-scoped view models are shared with other screens, so changes made there (meter
 * entries, attachments, issues, inspections, NFC encoding) lead to a reload here. All observers
 * are tied to viewLifecycleOwner and registered from onCreateView after the binding exists, so
 * they only deliver while this fragment's view is alive.
 */
package com.norletix.go_app.features.vehicles.overview

import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.model.TaxSettings
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogBottomSheetIssuesActionsBinding
import com.norletix.go_app.databinding.DialogBottomSheetRemindersActionsBinding
import com.norletix.go_app.databinding.DialogBottomSheetRemindersSnoozeActionsBinding
import com.norletix.go_app.databinding.DialogBottomSheetVehicleAlertActionsBinding
import com.norletix.go_app.databinding.FragmentVehicleOverviewBinding
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemBoldedSectionHeaderBinding
import com.norletix.go_app.databinding.ItemCardHolderBinding
import com.norletix.go_app.databinding.ItemVehicleAlertBinding
import com.norletix.go_app.databinding.ItemVehicleAlertHeaderBinding
import com.norletix.go_app.databinding.ItemVehicleOverviewDetailsBinding
import com.norletix.go_app.databinding.ItemVehicleOverviewHeaderBinding
import com.norletix.go_app.databinding.ItemVehicleOverviewMenuItemBinding
import com.norletix.go_app.databinding.ItemVehicleOverviewResolvableIssueBinding
import com.norletix.go_app.databinding.SpacerBinding
import com.norletix.go_app.extensions.backgroundColor
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.extensions.runIfConnected
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.features.browse.BrowseFragmentDirections
import com.norletix.go_app.features.equipment.detail.EquipmentDetailsBuilder
import com.norletix.go_app.features.meter_entries.form.MeterEntryFormFragment
import com.norletix.go_app.features.parts.part_work_order_form.PartWorkOrderFormKey
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormFragment
import com.norletix.go_app.features.service_entries.select_service_entry.SelectServiceEntryDialogFragment
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.vehicle_assignments.form.VehicleAssignmentFormFragment
import com.norletix.go_app.features.work_orders.form.WorkOrderFormFragment
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.issue_resolution.IssueResolution
import com.norletix.go_app.models.resolvable_issue.ResolvableIssue
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import com.norletix.go_app.models.vehicle_alert.VehicleAlert.AlertType
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.inspection.InspectionViewModel
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.nfc.NfcViewModel
import com.norletix.go_app.view_models.resolvable_issue.IssueResolutionViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle.overview.VehicleOverviewViewModel
import com.norletix.go_app.views.dialog.select.Searchable.Query
import com.norletix.go_app.views.dialog.select.Searchable.Query.SEARCHABLE_BY_NAME
import com.norletix.go_app.views.dialog.select.Searchable.QueryMap
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.contact.SelectContactsDialogFragment
import com.norletix.go_app.views.dialog.select.types.group.SelectGroupDialogFragment
import com.norletix.go_app.views.dialog.select.types.vehicle_status.SelectVehicleStatusDialogFragment
import com.norletix.go_app.views.dialog.select.types.work_order.SelectWorkOrderDialogFragment
import com.norletix.go_app.views.list.BoldedSectionHeaderViewHolder
import com.norletix.go_app.views.list.BoldedSectionHeaderViewHolderListener
import com.norletix.go_app.views.list.CardViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SpacerViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.threeten.bp.Period
import timber.log.Timber
import android.content.Context
import android.content.DialogInterface
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener

@AndroidEntryPoint
class VehicleOverviewFragment : 
    Hilt_VehicleOverviewFragment(),
    BoldedSectionHeaderViewHolderListener,
    VehicleAlertViewHolderListener,
    VehicleOverviewHeaderListener,
    VehicleOverviewDetailsViewHolderListener,
    VehicleOverviewMenuItemViewHolderListener,
    VehicleOverviewResolvableIssueViewHolderListener,
    VehicleAlertHeaderViewHolder.VehicleAlertHeaderViewHolderListener,
    SingleSelectableItemListener,
    SwipeRefreshLayout.OnRefreshListener,
    ComposeAppBar by ComposeFragmentAppBar() {

    /**
     * Assigned in onCreateView; every observer and onRefresh reads it, so none of them may run
     * before the view is created.
     */
    private lateinit var binding: FragmentVehicleOverviewBinding
    /**
     * Stays null on devices without NFC hardware, which hides the encode menu item and turns
     * disableForegroundDispatch into a no-op.
     */
    private var nfcAdapter: NfcAdapter? = null
    /**
     * Holds the "ready to scan" dialog built in onEnableNfcEncoding so that onNfcTagEncodeSuccess
     * can dismiss it later.
     */
    private var nfcPrompt: AlertDialog? = null

    /**
     * Injected by Hilt before onCreateView reads it to count vehicle views.
     */
    @Inject
    lateinit var sessionService: SessionService

    @VisibleForTesting
    internal val viewModel: VehicleOverviewViewModel by viewModels()
    /**
     * Activity-scoped, so the selected asset published here on each successful load is visible to
     * other screens; it also gates the quick-add button, NFC encoding and renewal reminder
     * navigation.
     */
    private val sharedViewModel: AssetViewModel by activityViewModels()
    private val sharedIssueViewModel: IssueViewModel by activityViewModels()
    private val sharedIssueResolutionViewModel: IssueResolutionViewModel by activityViewModels()
    private val sharedInspectionViewModel: InspectionViewModel by activityViewModels()
    private val sharedAttachmentViewModel: AttachmentViewModel by activityViewModels()
    private val sharedNfcViewModel: NfcViewModel by activityViewModels()

    /**
     * Navigation arguments; only viewComments is read, in onCreate.
     */
    private val args: VehicleOverviewFragmentArgs by navArgs()
    /**
     * Adapter whose two when blocks must be kept in step: getLayoutId maps a ListData model class
     * to a layout id, and onCreateViewHolder receives that id as viewType and builds the matching
     * holder. A model with no branch falls through to R.layout.item and a plain ListViewHolder, so
     * a new row type needs a branch in both places.
     */
    private val overviewAdapter = object : ListItemRecyclerViewAdapter<ListData>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Inflating from the parent's context gives rows the RecyclerView's theme.
            val inflater = LayoutInflater.from(parent.context)

            // viewType here is the layout resource id returned by getLayoutId below, not a small
            // index.
            return when (viewType) {
                // this@VehicleOverviewFragment is required because a bare this inside the
                // anonymous adapter means the adapter itself.
                R.layout.item_vehicle_alert -> VehicleAlertViewHolder(
                    ItemVehicleAlertBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    this@VehicleOverviewFragment
                )

                // The alert header holder reports its option taps back through optionsClicked,
                // which picks the bottom sheet to show.
                R.layout.item_vehicle_alert_header -> {
                    VehicleAlertHeaderViewHolder(
                        ItemVehicleAlertHeaderBinding.inflate(
                            inflater,
                            parent,
                            false
                        ),
                        this@VehicleOverviewFragment
                    )
                }

                R.layout.item_vehicle_overview_header -> VehicleOverviewHeaderViewHolder(
                    ItemVehicleOverviewHeaderBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    this@VehicleOverviewFragment
                )

                R.layout.item_vehicle_overview_details -> VehicleOverviewDetailsViewHolder(
                    context,
                    ItemVehicleOverviewDetailsBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    this@VehicleOverviewFragment
                )

                R.layout.item_vehicle_overview_resolvable_issue -> VehicleOverviewResolvableIssueViewHolder(
                    ItemVehicleOverviewResolvableIssueBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    this@VehicleOverviewFragment
                )

                // Bolded section headers report their button through onButtonPressed.
                R.layout.item_bolded_section_header -> BoldedSectionHeaderViewHolder(
                    ItemBoldedSectionHeaderBinding.inflate(inflater, parent, false),
                    this@VehicleOverviewFragment
                )

                // Menu rows pass their Type to onMenuItemClicked.
                R.layout.item_vehicle_overview_menu_item -> VehicleOverviewMenuItemViewHolder(
                    ItemVehicleOverviewMenuItemBinding.inflate(inflater, parent, false),
                    this@VehicleOverviewFragment
                )

                // Unlike the branches above, this passes the adapter itself (a bare this) as the
                // second argument, not the fragment.
                R.layout.item_card_holder -> CardViewHolder(
                    ItemCardHolderBinding.inflate(inflater, parent, false),
                    this
                )

                // Spacer rows take no listener because they never report interaction.
                R.layout.spacer -> SpacerViewHolder(
                    SpacerBinding.inflate(inflater, parent, false)
                )

                else -> ListViewHolder(
                    ItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
        }

        // Chooses the layout purely by runtime type; for example a
        // VehicleAlertHeaderViewHolder.Model yields R.layout.item_vehicle_alert_header, which
        // onCreateViewHolder then turns into a VehicleAlertHeaderViewHolder. The position argument
        // plays no part.
        override fun getLayoutId(position: Int, obj: ListData): Int {
            return when (obj) {
                is VehicleAlertViewHolder.Model -> R.layout.item_vehicle_alert
                is VehicleAlertHeaderViewHolder.Model -> R.layout.item_vehicle_alert_header
                is VehicleOverviewHeaderViewHolder.Model -> R.layout.item_vehicle_overview_header
                is VehicleOverviewDetailsViewHolder.Model -> R.layout.item_vehicle_overview_details
                is VehicleOverviewResolvableIssueViewHolder.Model -> R.layout.item_vehicle_overview_resolvable_issue
                is BoldedSectionHeaderViewHolder.Model -> R.layout.item_bolded_section_header
                is VehicleOverviewMenuItemViewHolder.Model -> R.layout.item_vehicle_overview_menu_item
                is CardViewHolder.Model -> R.layout.item_card_holder
                is SpacerViewHolder.Model -> R.layout.spacer
                else -> R.layout.item
            }
        }
    }

    /**
     * Runs once per fragment instance, before any view exists, so the comments jump and the NFC
     * lookup do not depend on the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the screen is opened with viewComments set, it goes straight on to the comments
        // screen for the vehicle currently held by the view model.
        if (args.viewComments) {
            viewComments(viewModel.vehicle())
        }

        // Looked up here so onPrepareOptionsMenu already knows whether to offer NFC encoding.
        nfcAdapter = NfcAdapter.getDefaultAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Turns off the delegated Compose app bar configuration for this screen; the title and
        // subtitle properties and the options menu below serve the bar instead.
        useComposeAppbarConfig(enabled = false)
        // The binding must be set before setObservers runs, since every observer writes to it.
        binding = FragmentVehicleOverviewBinding.inflate(inflater, container, false)

        // Without this the menu callbacks below (onCreateOptionsMenu, onPrepareOptionsMenu,
        // onOptionsItemSelected) would not be invoked for this fragment.
        setHasOptionsMenu(true)
        // Counted each time the view is created, which includes coming back to this screen from
        // the back stack.
        sessionService.incrementVehicleViewCount()

        // Tints the quick-add button's icon white, whatever colour the drawable came with.
        DrawableCompat.setTint(
            binding.quickAddFab.drawable,
            ContextCompat.getColor(requireContext(), R.color.fl_white)
        )

        @Suppress("MaxLineLength")
        binding.refreshableList.recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.clipboard))
        // Declares that item changes do not resize the RecyclerView itself, which lets it skip a
        // layout pass of the whole view when items change.
        binding.refreshableList.recyclerView.setHasFixedSize(true)
        binding.refreshableList.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.refreshableList.recyclerView.adapter = overviewAdapter
        // Hides the quick-add button while the user scrolls down and shows it again on scrolling
        // up: dy = 12 hides it, dy = -5 shows it, and dy = 0 (reported after a layout pass) leaves
        // it as it was.
        binding.refreshableList.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) binding.quickAddFab.hide() else if (dy < 0) binding.quickAddFab.show()
            }
        })

        // Pull-to-refresh ends up in onRefresh below.
        binding.refreshableList.swipeRefreshLayout.setOnRefreshListener(this)

        // The button is usable only while the shared view model holds a selected asset;
        // onOverviewChange publishes the vehicle there on every successful load.
        sharedViewModel.selectedAsset.observe(viewLifecycleOwner) {
            binding.quickAddFab.isEnabled = it != null
        }

        // The view model answers through showQuickAddMenu, which onShowQuickAdd turns into the
        // quick-add sheet.
        binding.quickAddFab.setOnClickListener {
            viewModel.quickAddFabSelected()
        }

        sharedViewModel.assetUpdated

        // Must run after the binding is inflated above, because the observers touch binding fields
        // as soon as they receive a value.
        setObservers()

        return binding.root
    }

    /**
     * Each observer property below has a custom getter that builds a new Observer on every access,
     * so each observe call here registers its own instance. Some handlers serve several streams:
     * both assignment streams share the form observer, group and status updates share
     * onVehicleUpdated, and the overview and alert refresh streams share onOverviewChange.
     */
    private fun setObservers() {
        with(viewModel) {
            // Creating and editing an assignment both end in the same form; what differs is the
            // VehicleAssignmentForm content the view model emits.
            createNewVehicleAssignment.observe(viewLifecycleOwner, onShowVehicleAssignmentForm)
            editVehicleAssignment.observe(viewLifecycleOwner, onShowVehicleAssignmentForm)
            enableNfcEncoding.observe(viewLifecycleOwner, onEnableNfcEncoding)
            getVehicleAssignment.observe(viewLifecycleOwner, onGetVehicleAssignment)
            // Group changes come back as NetworkState<Vehicle>, handled the same way as status
            // changes on the vehicleStatusUpdated line.
            groupUpdated.observe(viewLifecycleOwner, onVehicleUpdated)
            // The main list load; Loading, Error and Success each update the progress bar, refresh
            // spinner and items in onOverviewChange.
            overview.observe(viewLifecycleOwner, onOverviewChange)
            // Emits a ready list with no loading state, for changes that only reorder or replace
            // rows.
            overviewUpdated.observe(viewLifecycleOwner, onOverviewUpdated)
            resolvableIssueSelected.observe(viewLifecycleOwner, onResolvableIssueSelected)
            showQuickAddMenu.observe(viewLifecycleOwner, onShowQuickAdd)
            showVehicleInfoDetailsFrom.observe(viewLifecycleOwner, onShowVehicleInfoDetailsForm)
            // Alert refreshes emit the same NetworkState list type as overview, so they reuse
            // onOverviewChange and redraw the whole list.
            vehicleAlertsRefreshed.observe(viewLifecycleOwner, onOverviewChange)
            vehicleStatusUpdated.observe(viewLifecycleOwner, onVehicleUpdated)
            viewComments.observe(viewLifecycleOwner, onViewComments)
            viewDocuments.observe(viewLifecycleOwner, onViewDocuments)
            viewInspectionForm.observe(viewLifecycleOwner, onViewInspectionForm)
            viewInspections.observe(viewLifecycleOwner, onViewInspections)
            viewIssue.observe(viewLifecycleOwner, onViewIssue)
            viewIssues.observe(viewLifecycleOwner, onViewIssues)
            viewMeterEntries.observe(viewLifecycleOwner, onViewMeterEntries)
            viewLastKnownLocation.observe(viewLifecycleOwner, onViewLastKnownLocation)
            viewPhotos.observe(viewLifecycleOwner, onViewPhotos)
            viewServiceEntries.observe(viewLifecycleOwner, onViewServiceEntries)
            viewServiceReminder.observe(viewLifecycleOwner, onViewServiceReminder)
            viewServiceReminders.observe(viewLifecycleOwner, onViewServiceReminders)
            viewShopInstructions.observe(viewLifecycleOwner, onViewShopInstructions)
            viewVehicleAssignments.observe(viewLifecycleOwner, onViewVehicleAssignments)
            viewVehicleRenewalReminder.observe(viewLifecycleOwner, onViewVehicleRenewalReminder)
            viewVehicleRenewalReminders.observe(viewLifecycleOwner, onViewVehicleRenewalReminders)
            viewWorkOrders.observe(viewLifecycleOwner, onViewWorkOrders)
            viewFuelEntries.observe(viewLifecycleOwner, onViewFuelEntries)

            // These streams open service entry and work order forms, either new ones prefilled
            // with line items or issues, or existing records.
            addLineItemsToNewWorkOrder.observe(viewLifecycleOwner, onAddLineItemsToNewWorkOrder)
            openWorkOrderForm.observe(viewLifecycleOwner, onOpenWorkOrder)
            addLineItemsToNewServiceEntry.observe(
                viewLifecycleOwner,
                onAddLineItemsToNewServiceEntry
            )
            openServiceEntryForm.observe(viewLifecycleOwner, onOpenServiceEntryForm)
            addIssuesToNewServiceEntry.observe(viewLifecycleOwner, onAddIssuesToNewServiceEntry)
            addIssuesToNewWorkOrder.observe(viewLifecycleOwner, onAddIssuesToNewWorkOrder)

            // Drives the progress bar directly from a Boolean, separately from the NetworkState
            // observers that also set its visibility.
            activityInProgress.observe(viewLifecycleOwner) {
                binding.refreshableList.progressBar.isVisible = it
            }

            // Skips the toast when the content is null, and context?.let skips it when the
            // fragment is detached, since asString needs a Context to resolve the text.
            showToast.observe(viewLifecycleOwner) {
                val uiText = it.getContentIfNotHandled()
                uiText ?: return@observe

                context?.let { context -> Toast.makeText(context, uiText.asString(context), Toast.LENGTH_LONG).show() }
            }

            viewTires.observe(viewLifecycleOwner, onViewTires)
        }
        // Events raised by other screens on the activity-scoped asset model: meter entries and
        // asset edits both lead to a reload here.
        with(sharedViewModel) {
            meterEntryUpdated.observe(viewLifecycleOwner, onMeterEntryUpdated)
            assetUpdated.observe(viewLifecycleOwner, onVehicleInfoUpdated)
        }
        // Deleting and saving an attachment both go to onAttachmentUpdated, which reloads only for
        // vehicle attachments.
        with(sharedAttachmentViewModel) {
            attachmentDeleted.observe(viewLifecycleOwner, onAttachmentUpdated)
            attachmentSaved.observe(viewLifecycleOwner, onAttachmentUpdated)
        }
        // Any issue state change made elsewhere triggers a full reload.
        sharedIssueViewModel.run {
            issueStateChanged.observe(viewLifecycleOwner, onIssueStateChanged)
        }
        // Resolution results show a toast and are forwarded to the view model by onIssueResolved.
        sharedIssueResolutionViewModel.run {
            issueResolved.observe(viewLifecycleOwner, onIssueResolved)
        }
        // A submitted inspection reloads only the vehicle alerts, not the whole overview.
        sharedInspectionViewModel.run {
            inspectionSubmissionSuccessful.observe(viewLifecycleOwner, onInspectionSubmission)
        }
        sharedIssueResolutionViewModel.run {
            issueResolved.observe(viewLifecycleOwner, onIssueResolved)
        }
        sharedIssueResolutionViewModel.run {
            issueResolved.observe(viewLifecycleOwner, onIssueResolved)
        }
        sharedInspectionViewModel.run {
            inspectionSubmissionSuccessful.observe(viewLifecycleOwner, onInspectionSubmission)
        }
        sharedIssueResolutionViewModel.run {
            issueResolved.observe(viewLifecycleOwner, onIssueResolved)
        }
        // Results of writing the vehicle to an NFC tag; success closes the scan prompt, failure
        // only shows a toast.
        sharedNfcViewModel.run {
            nfcTagEncodeSuccess.observe(viewLifecycleOwner, onNfcTagEncodeSuccess)
            nfcTagEncodeFailure.observe(viewLifecycleOwner, onNfcTagEncodeFailure)
        }
    }

    /**
     * Recolours the app bar to the paper background with ink content while this screen is showing;
     * when the host is not a TabActivity the as? cast yields null and nothing is changed.
     */
    override fun onResume() {
        super.onResume()

        (activity as? TabActivity)?.changeAppBarColor(
            ContextCompat.getColor(requireContext(), R.color.paper), ContextCompat.getColor(
                requireContext(),
                R.color.ink
            )
        )
    }

    /**
     * Undoes onResume: stops NFC foreground dispatch and restores the app bar to the theme's
     * background colour.
     */
    override fun onPause() {
        super.onPause()
        disableForegroundDispatch()
        (requireActivity() as? TabActivity)?.changeAppBarColor(requireContext().backgroundColor())
    }

    /**
     * Android throws IllegalStateException when foreground dispatch is disabled while the activity
     * is not in the foreground; that case is logged instead of crashing, and a null adapter skips
     * the call entirely.
     */
    private fun disableForegroundDispatch() {
        try {
            nfcAdapter?.disableForegroundDispatch(requireActivity())
        } catch (e: IllegalStateException) {
            Timber.e(e, "Error disabling NFC foreground dispatch")
        }
    }

    // Action bar controls

    override val supportActionBarTitle: String? get() = viewModel.vehicle().name

    /**
     * No subtitle; the title above is read from the view model's vehicle each time the app bar
     * asks for it.
     */
    override val supportActionBarSubtitle: String? get() = null

    /**
     * Clears whatever items the menu already holds before inflating, so repeated calls do not
     * stack duplicate entries.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_vehicle_overview, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Re-evaluated whenever the menu is invalidated, which onOverviewChange does after each
     * successful load, so item visibility follows the freshly loaded vehicle. Assign and unassign
     * are mutually exclusive through isAssigned(): a vehicle with VEHICLE_ASSIGNMENTS update
     * permission that is assigned shows only unassign.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val vehicle = viewModel.vehicle()
        val color = ContextCompat.getColor(requireContext(), R.color.ink)

        // With null or empty permissions these four items are left as the menu resource declares
        // them; only the NFC item below is evaluated in every case.
        if (!vehicle.permissions.isNullOrEmpty()) {
            setMenuItemTextColor(
                menu.findItem(R.id.menu_vehicle_overview_btn_edit_vehicle),
                vehicle.canUpdate(PermissionTypes.VEHICLE),
                color
            )
            setMenuItemTextColor(
                menu.findItem(R.id.menu_vehicle_overview_btn_assign),
                vehicle.canUpdate(PermissionTypes.VEHICLE_ASSIGNMENTS) && !vehicle.isAssigned(),
                color
            )
            setMenuItemTextColor(
                menu.findItem(R.id.menu_vehicle_overview_btn_unassign),
                vehicle.canUpdate(PermissionTypes.VEHICLE_ASSIGNMENTS) && vehicle.isAssigned(),
                color
            )
            setMenuItemTextColor(
                menu.findItem(R.id.menu_vehicle_overview_btn_update_meter),
                vehicle.canCreate(PermissionTypes.METER_ENTRIES),
                color
            )
        }

        // The encode item depends only on NFC hardware being present, not on any vehicle
        // permission.
        setMenuItemTextColor(
            menu.findItem(R.id.menu_vehicle_overview_btn_encode_nfc_tag),
            nfcAdapter != null,
            color
        )
    }

    /**
     * Sets visibility as well as colour: the whole title is wrapped in one ForegroundColorSpan, so
     * a title "Edit" becomes a SpannableString with a single span over indexes 0 to 4.
     */
    private fun setMenuItemTextColor(menuItem: MenuItem?, isVisible: Boolean, color: Int) {
        // findItem returns null when the id is not in the inflated menu, and then nothing is
        // changed.
        if (menuItem == null) return

        menuItem.isVisible = isVisible
        val visibleTitle = menuItem.title
        val spannableTitle = SpannableString(visibleTitle)
        spannableTitle.setSpan(
            ForegroundColorSpan(color),
            0,
            spannableTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        menuItem.title = spannableTitle
    }

    /**
     * Assign and unassign share one handler because the view model decides which flow applies;
     * returning false for any other id lets the activity or other fragments handle that item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_vehicle_overview_btn_assign || item.itemId == R.id.menu_vehicle_overview_btn_unassign) {
            vehicleAssignmentSelected()
        } else if (item.itemId == R.id.menu_vehicle_overview_btn_edit_vehicle) {
            editVehicleSelected()
        } else if (item.itemId == R.id.menu_vehicle_overview_btn_update_meter) {
            meterSelected()
        } else if (item.itemId == R.id.menu_vehicle_overview_btn_encode_nfc_tag) {
            encodeNFCTag()
        } else {
            return false
        }

        return true
    }

    private fun editVehicleSelected() {
        viewModel.editVehicleInfoDetails()
    }

    /**
     * Also part of a row listener interface, so a row tap and the menu items follow the same view
     * model path.
     */
    override fun vehicleAssignmentSelected() {
        viewModel.vehicleAssignmentSelected()
    }

    /**
     * The view model answers on enableNfcEncoding, which onEnableNfcEncoding turns into the scan
     * prompt.
     */
    private fun encodeNFCTag() {
        viewModel.enableNfc()
    }

    // BoldedHeaderView item delegate

    override fun onButtonPressed(model: BoldedSectionHeaderViewHolder.Model) {
        // The model argument is not consulted, so a press on any bolded header button opens shop
        // instructions.
        viewModel.viewShopInstructions()
    }

    // VehicleOverviewDetailsViewHolderListener

    override fun statusSelected(currentStatus: String?) {
        // Opens the status picker with the vehicle's current status preselected (or none when it
        // has no status), searchable by name and sorted by position; this fragment is the
        // listener, so the choice returns through onItemSelected. Nothing is shown when the
        // fragment is detached from its activity.
        activity?.supportFragmentManager?.let {
            SelectVehicleStatusDialogFragment.newInstance(
                R.string.fragment_vehicle_overview_update_status,
                "",
                viewModel.vehicle().status()?.let { status -> arrayListOf<Selectable>(status) },
                SEARCHABLE_BY_NAME,
                arrayListOf(
                    QueryMap(Query.SORT, "position")
                ),
                this
            ).show(it, "SelectedVehicleStatusDialog")
        }
    }

    /**
     * Same pattern as the status picker, but lists groups sorted by name and limited by an
     * UPDATABLE_TYPE query of "Vehicle"; the pick also arrives in onItemSelected.
     */
    override fun groupSelected(currentGroup: String?) {
        activity?.supportFragmentManager?.let {
            SelectGroupDialogFragment.newInstance(
                R.string.fragment_vehicle_overview_update_group,
                "",
                viewModel.vehicle().group()?.let { group -> arrayListOf<Selectable>(group) },
                SEARCHABLE_BY_NAME,
                false,
                arrayListOf(
                    QueryMap(Query.SORT, "name"), QueryMap(Query.UPDATABLE_TYPE, "Vehicle")
                ),
                this
            ).show(it, "SelectedGroupDialog")
        }
    }

    /**
     * The context check keeps requireActivity from throwing after the fragment is detached; the
     * form is opened with no existing entry, for the vehicle the view model holds.
     */
    override fun meterSelected() {
        if (context != null) {
            MeterEntryFormFragment.newInstance(meterEntry = null, vehicle = viewModel.vehicle())
                .show(
                    requireActivity().supportFragmentManager,
                    MeterEntryFormFragment.TAG
                )
        }
    }

    /**
     * The view model decides what a profile photo tap leads to; no observer here reacts to it
     * directly.
     */
    override fun profilePhotoSelected() {
        viewModel.profilePhotoSelected()
    }

    /**
     * Navigates only when the vehicle has an id; the name is passed along for the next screen's
     * title.
     */
    override fun showVehicleInfo() {
        viewModel.vehicle().id?.let {
            findNavControllerSafely()?.safeNavigate(
                VehicleOverviewFragmentDirections.actionVehicleOverviewFragmentToVehicleInfoFragment(
                    it, viewModel.vehicle().name
                )
            )
        }
    }

    // VehicleAlertViewHolderListener

    override fun onAlertClicked(vehicleAlert: VehicleAlert) {
        // The view model turns an alert tap into one of the detail streams, such as viewIssue or
        // viewServiceReminder.
        viewModel.vehicleAlertSelected(vehicleAlert)
    }

    /**
     * Picks a bottom sheet from the alert types: only service reminders opens the reminder sheet,
     * only issues opens the issue sheet, and both present open a chooser. A list with neither
     * type, including an empty one, also reaches the chooser, where both buttons are then hidden.
     */
    override fun optionsClicked(alerts: List<VehicleAlert>) {
        // Returns silently when detached, since BottomSheetDialog needs a Context.
        val context = this.context ?: return
        val hasServiceReminders =
            alerts.any { alert -> alert.alertType() == AlertType.SERVICE_REMINDER }
        val hasIssues = alerts.any { alert -> alert.alertType() == AlertType.ISSUE }

        if (hasServiceReminders && !hasIssues) {
            showServiceRemindersSheet(context, this, alerts)
        } else if (!hasServiceReminders && hasIssues) {
            showIssuesSheet(context, this, alerts)
        } else {
            // Each chooser button dismisses the chooser before opening its sheet, and passes the
            // full, unfiltered alert list to that sheet.
            val bottomSheetDialog = BottomSheetDialog(context)
            val binding =
                DialogBottomSheetVehicleAlertActionsBinding.inflate(bottomSheetDialog.layoutInflater)

            bottomSheetDialog.setContentView(binding.root)

            binding.showServiceReminderActions.isVisible = hasServiceReminders
            binding.showServiceReminderActions.setOnClickListener {
                bottomSheetDialog.dismiss()
                showServiceRemindersSheet(context, this, alerts)
            }

            binding.showIssueActions.isVisible = hasIssues
            binding.showIssueActions.setOnClickListener {
                bottomSheetDialog.dismiss()
                showIssuesSheet(context, this, alerts)
            }

            bottomSheetDialog.show()
        }
    }

    // VehicleOverviewResolvableIssueViewHolderListener

    override fun onItemClick(resolvableIssue: ResolvableIssue) {
        // The view model answers on resolvableIssueSelected, which navigates to issue review.
        viewModel.resolvableIssueSelected(resolvableIssue)
    }

    // VehicleOverviewMenuItemViewHolderListener

    override fun onMenuItemClicked(type: VehicleOverviewMenuItemViewHolder.Type) {
        // Each menu row type maps in the view model to one of the view* streams observed in
        // setObservers.
        viewModel.onMenuItemClicked(type)
    }

    // Select item listener
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        // The key is dropped, so the view model tells a status pick from a group pick by the item
        // alone.
        viewModel.onItemSelected(selectedItem)
    }

    /**
     * When offline no load will start, so the spinner is stopped here; when online,
     * onOverviewChange stops it on Success or Error.
     */
    override fun onRefresh() {
        if (NetworkService(context).hasConnection()) {
            viewModel.refresh()
        } else {
            binding.refreshableList.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun issuesContactListener(
        fragment: VehicleOverviewFragment,
        list: List<VehicleAlert>
    ): MultiSelectableItemListener {
        // Reloads the overview once the contact picker reports a selection.
        return object : MultiSelectableItemListener {
            override fun onItemsSelected(key: String, selectedItems: List<Selectable>) {
                fragment.viewModel.refresh()
            }
        }
    }

    private fun issuesWorkOrderListener(
        fragment: VehicleOverviewFragment,
        list: List<VehicleAlert>
    ): SingleSelectableItemListener {
        // Reloads the overview once a work order is picked from the issues sheet.
        return object : SingleSelectableItemListener {
            override fun onItemSelected(key: String, selectedItem: Selectable?) {
                fragment.viewModel.refresh()
            }
        }
    }

    /**
     * Takes the fragment explicitly and reaches the view model through it. Each action is passed
     * to runIfConnected and dismisses the sheet before acting; the close, divider and delete views
     * appear only with ISSUES update permission.
     */
    private fun showIssuesSheet(
        context: Context,
        fragment: VehicleOverviewFragment,
        list: List<VehicleAlert>
    ) {
        val bottomSheetDialog = BottomSheetDialog(context)
        val binding =
            DialogBottomSheetIssuesActionsBinding.inflate(LayoutInflater.from(bottomSheetDialog.context))

        // Read from the view model's vehicle at the moment the sheet opens.
        val displayActions = fragment.viewModel
            .vehicle()
            .canUpdate(PermissionTypes.ISSUES)

        binding.close.isVisible = displayActions
        binding.divider.isVisible = displayActions
        binding.delete.isVisible = displayActions

        bottomSheetDialog.setContentView(binding.root)

        // The view model answers on addIssuesToNewServiceEntry, which opens a service entry form
        // prefilled with these issues.
        binding.addToNewServiceEntry.setOnClickListener {
            fragment.runIfConnected({
                bottomSheetDialog.dismiss()
                fragment.viewModel.addIssuesToNewServiceEntry(list)
            })
        }

        // The result listener is registered before the picker opens so the chosen entry is not
        // missed; registering again under the same key replaces the earlier listener.
        binding.addToExistingServiceEntry.setOnClickListener {
            fragment.runIfConnected({
                bottomSheetDialog.dismiss()

                fragment.setFragmentResultListener(
                    "FRAGMENT_RESULT_SERVICE_ENTRY_SELECTED"
                ) { _, result ->
                    val serviceEntry = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelable("com.norletix.go_app.service_entry", ServiceEntry::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        result.getParcelable("com.norletix.go_app.service_entry") as? ServiceEntry
                    }

                    if (serviceEntry != null) {
                        fragment.viewModel.addIssuesToExistingServiceEntry(list, serviceEntry)
                    }
                }

                // The picker needs the vehicle id; without one the listener is registered but no
                // picker opens.
                fragment.viewModel.vehicle().id?.let {
                    SelectServiceEntryDialogFragment(it).show(
                        fragment.parentFragmentManager,
                        SelectServiceEntryDialogFragment.TAG
                    )
                }
            })
        }

        // The view model answers on addIssuesToNewWorkOrder, which opens a prefilled work order
        // form.
        binding.addToNewWorkOrder.setOnClickListener {
            fragment.runIfConnected({
                bottomSheetDialog.dismiss()
                fragment.viewModel.addIssuesToNewWorkOrder(list)
            })
        }

        // Lists only work orders with update permission included and completion equal to 0, newest
        // first; after a pick the overview is reloaded.
        binding.addToExistingWorkOrder.setOnClickListener {
            fragment.runIfConnected({
                bottomSheetDialog.dismiss()
                SelectWorkOrderDialogFragment.newInstance(
                    R.string.fragment_part_work_order_form_select_work_order,
                    PartWorkOrderFormKey.WORK_ORDER.value,
                    arrayListOf(),
                    SEARCHABLE_BY_NAME,
                    arrayListOf(
                        QueryMap(Query.INCLUDE_UPDATE_PERMISSIONS, "true"),
                        QueryMap(Query.WORK_ORDER_COMPLETED_EQUALS, "0"),
                        QueryMap(Query.SORT, "created_at desc")
                    ),
                    issuesWorkOrderListener(fragment, list)
                ).show(
                    fragment.parentFragmentManager, "SelectedWorkOrderDialog"
                )
            })
        }

        // Calls startWatchingIssues for every alert in the list.
        binding.toggleWatching.setOnClickListener {
            fragment.runIfConnected({
                bottomSheetDialog.dismiss()
                fragment.viewModel.startWatchingIssues(list)
            })
        }

        // A multi-select contact picker sorted by name; once contacts are picked the overview
        // reloads.
        binding.assignToContact.setOnClickListener {
            fragment.runIfConnected({
                bottomSheetDialog.dismiss()
                SelectContactsDialogFragment.newInstance(
                    R.string.fragment_vehicle_overview_alerts_select_assigned_to,
                    EquipmentDetailsBuilder.Keys.HEADER.key,
                    arrayListOf(),
                    SEARCHABLE_BY_NAME,
                    arrayListOf(QueryMap(Query.SORT, "name")),
                    issuesContactListener(fragment, list)
                ).show(
                    fragment.parentFragmentManager,
                    "SelectedContactDialog"
                )
            })
        }

        // Hidden without ISSUES update permission, via displayActions above.
        binding.close.setOnClickListener {
            fragment.runIfConnected({
                bottomSheetDialog.dismiss()
                fragment.viewModel.closeIssues(list)
            })
        }

        // Also hidden without ISSUES update permission.
        binding.delete.setOnClickListener {
            fragment.runIfConnected({
                bottomSheetDialog.dismiss()
                fragment.viewModel.deleteIssues(list)
            })
        }

        bottomSheetDialog.show()
    }

    private fun remindersWorkOrderListener(
        fragment: VehicleOverviewFragment,
        list: List<VehicleAlert>
    ): SingleSelectableItemListener {
        // Reloads the overview once a work order is picked from the reminder sheet.
        return object : SingleSelectableItemListener {
            override fun onItemSelected(key: String, selectedItem: Selectable?) {
                fragment.viewModel.refresh()
            }
        }
    }

    /**
     * Same shape as the issue sheet, but these actions run directly rather than through
     * runIfConnected, and no button is hidden by permission.
     */
    private fun showServiceRemindersSheet(
        context: Context,
        fragment: VehicleOverviewFragment,
        list: List<VehicleAlert>
    ) {
        val bottomSheetDialog = BottomSheetDialog(context)
        val binding =
            DialogBottomSheetRemindersActionsBinding.inflate(bottomSheetDialog.layoutInflater)

        bottomSheetDialog.setContentView(binding.root)

        // The view model answers on a stream that opens a service entry form for these reminders.
        binding.addToNewServiceEntry.setOnClickListener {
            bottomSheetDialog.dismiss()
            fragment.viewModel.addRemindersToNewServiceEntry(list)
        }

        // Uses the same result key and picker as the issue sheet; the result listener must be
        // registered before the picker is shown.
        binding.addToExistingServiceEntry.setOnClickListener {
            bottomSheetDialog.dismiss()

            fragment.setFragmentResultListener(
                "FRAGMENT_RESULT_SERVICE_ENTRY_SELECTED"
            ) { _, result ->
                val serviceEntry = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable("com.norletix.go_app.service_entry", ServiceEntry::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable("com.norletix.go_app.service_entry") as? ServiceEntry
                }

                if (serviceEntry != null) {
                    fragment.viewModel.addRemindersToExistingServiceEntry(list, serviceEntry)
                }
            }

            fragment.viewModel.vehicle().id?.let {
                SelectServiceEntryDialogFragment(it).show(
                    fragment.parentFragmentManager,
                    SelectServiceEntryDialogFragment.TAG
                )
            }
        }

        // The view model answers on a stream that opens a work order form for these reminders.
        binding.addToNewWorkOrder.setOnClickListener {
            bottomSheetDialog.dismiss()
            fragment.viewModel.addRemindersToNewWorkOrder(list)
        }

        // Same filters as the issue sheet's work order picker: update permission included, not
        // completed, newest first.
        binding.addToExistingWorkOrder.setOnClickListener {
            bottomSheetDialog.dismiss()
            SelectWorkOrderDialogFragment.newInstance(
                R.string.fragment_part_work_order_form_select_work_order,
                PartWorkOrderFormKey.WORK_ORDER.value,
                arrayListOf(),
                SEARCHABLE_BY_NAME,
                arrayListOf(
                    QueryMap(Query.INCLUDE_UPDATE_PERMISSIONS, "true"),
                    QueryMap(Query.WORK_ORDER_COMPLETED_EQUALS, "0"),
                    QueryMap(Query.SORT, "created_at desc")
                ),
                remindersWorkOrderListener(fragment, list)
            ).show(
                fragment.parentFragmentManager, "SelectedWorkOrderDialog"
            )
        }

        // Calls startWatchingServiceReminders for the whole list.
        binding.toggleWatching.setOnClickListener {
            bottomSheetDialog.dismiss()
            fragment.viewModel.startWatchingServiceReminders(list)
        }

        // Closes the first sheet and opens a second one with three snooze lengths. Period is
        // date-based, so the month option adds one calendar month rather than a fixed count of
        // days.
        binding.snooze.setOnClickListener {
            bottomSheetDialog.dismiss()
            val snoozeBottomSheetDialog = BottomSheetDialog(context)
            val snoozeBinding =
                DialogBottomSheetRemindersSnoozeActionsBinding.inflate(snoozeBottomSheetDialog.layoutInflater)

            snoozeBottomSheetDialog.setContentView(snoozeBinding.root)

            snoozeBinding.snooze3Days.setOnClickListener {
                snoozeBottomSheetDialog.dismiss()
                fragment.viewModel.snoozeServiceReminders(list, Period.ofDays(3))
            }

            snoozeBinding.snooze1Week.setOnClickListener {
                snoozeBottomSheetDialog.dismiss()
                fragment.viewModel.snoozeServiceReminders(list, Period.ofWeeks(1))
            }

            snoozeBinding.snooze1Month.setOnClickListener {
                snoozeBottomSheetDialog.dismiss()
                fragment.viewModel.snoozeServiceReminders(list, Period.ofMonths(1))
            }

            snoozeBottomSheetDialog.show()
        }

        // Deletes every reminder in the list passed to the sheet.
        binding.delete.setOnClickListener {
            bottomSheetDialog.dismiss()
            fragment.viewModel.deleteServiceReminders(list)
        }

        bottomSheetDialog.show()
    }

    // Observers

    private val onShowVehicleAssignmentForm: Observer<SingularEvent<VehicleOverviewViewModel.VehicleAssignmentForm>>
        get() {
            // The refresh listener is registered on the activity's fragment manager with this
            // fragment as lifecycle owner, so a "refresh_request_key" result reloads the overview
            // only while this fragment is started. The form is then shown on the same manager.
            return Observer { event ->
                event?.getContentIfNotHandled()?.let { vehicleAssignmentForm ->
                    activity?.supportFragmentManager?.let {
                        it.setFragmentResultListener(
                            "refresh_request_key",
                            this
                        ) { _, _ -> viewModel.refresh() }
                        VehicleAssignmentFormFragment.newInstance(
                            vehicleAssignmentForm.vehicleAssignment,
                            vehicleAssignmentForm.vehicle
                        ).show(it, VehicleAssignmentFormFragment.TAG)
                    }
                }
            }
        }

    /**
     * Starts NFC encoding for the selected asset's id as a VEHICLE resource and shows the scan
     * prompt; with no selected asset or id, nothing happens. Cancel resets the encoding state in
     * NfcViewModel.
     */
    private val onEnableNfcEncoding: Observer<SingularEvent<Boolean?>>
        get() {
            return Observer { event ->
                val context = this.context

                if (event?.getContentIfNotHandled() != null && context != null) {
                    sharedViewModel.selectedAsset()?.id?.let {
                        sharedNfcViewModel.enableNfcEncode(
                            NfcViewModel.NfcResourceType.VEHICLE,
                            it
                        )
                        // The help text passes through applyPreferences with the view model's
                        // preferences before it is shown.
                        val builder = MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                        val alertHelpText = requireContext().getString(R.string.fragment_vehicle_overview_nfc_scan_help_text)

                        nfcPrompt = builder.setTitle(R.string.fragment_vehicle_overview_nfc_ready_to_scan)
                            .setMessage(alertHelpText.applyPreferences(viewModel.preferences))
                            .setNegativeButton(
                                R.string.cancel_plain_text
                            ) { _: DialogInterface?, _: Int ->
                                sharedNfcViewModel.resetNfcEncode()
                            }
                            .create()
                        // Kept in nfcPrompt so the success observer can close it.
                        nfcPrompt?.show()
                    }
                }
            }
        }

    /**
     * Reloads only when the changed attachment belongs to a vehicle.
     */
    private val onAttachmentUpdated: Observer<Event<Attachable.AttachableType?>>
        get() {
            return Observer { event ->
                val attachableType =
                    event.getContentIfNotHandled(javaClass)
                if (attachableType != null && attachableType == Attachable.AttachableType.Vehicle) {
                    viewModel.refresh()
                }
            }
        }

    /**
     * Only updates the progress bar and shows an error alert; the assignment itself is handled by
     * the view model.
     */
    private val onGetVehicleAssignment: Observer<NetworkState<Unit>>
        get() {
            return Observer { networkState ->
                when (networkState) {
                    is NetworkState.Loading -> binding.refreshableList.progressBar.visibility =
                        View.VISIBLE
                    is NetworkState.Error -> {
                        binding.refreshableList.progressBar.visibility = View.INVISIBLE
                        showErrorAlert(networkState.responseBody)
                    }

                    is NetworkState.Success -> binding.refreshableList.progressBar.visibility =
                        View.INVISIBLE
                }
            }
        }

    /**
     * Calls refreshVehicleAlerts, whose result comes back on vehicleAlertsRefreshed and is drawn
     * by onOverviewChange.
     */
    private val onInspectionSubmission: Observer<Event<InspectionForm?>>
        get() = Observer { event ->
            event.getContentIfNotHandled(javaClass)?.let {
                viewModel.refreshVehicleAlerts()
            }
        }

    /**
     * Picks the toast text from confirmed(): true gives the confirmed message, false the rejected
     * one; the resolution is then passed to the view model.
     */
    private val onIssueResolved: Observer<SingularEvent<IssueResolution>>
        get() = Observer { event ->
            event.getContentIfNotHandled()?.let {
                @StringRes val text =
                    if (it.confirmed()) R.string.activity_vehicle_overview_resolution_confirmed else R.string.activity_vehicle_overview_issue_resolution_rejected

                Toast.makeText(context, text, Toast.LENGTH_LONG).show()
                viewModel.issueResolved(it)
            }
        }

    /**
     * Any issue state change made elsewhere triggers a full reload.
     */
    private val onIssueStateChanged: Observer<Event<Unit?>>
        get() = Observer { event ->
            event.getContentIfNotHandled(javaClass)?.let {
                viewModel.refresh()
            }
        }

    /**
     * A saved meter entry triggers a full reload, so the meter shown in the overview updates.
     */
    private val onMeterEntryUpdated: Observer<Event<Unit?>>
        get() = Observer { event ->
            if (event.getContentIfNotHandled(javaClass) != null) {
                viewModel.refresh()
            }
        }

    /**
     * On success the prompt closes, foreground dispatch is stopped and a confirmation toast is
     * shown.
     */
    private val onNfcTagEncodeSuccess: Observer<Event<Unit?>>
        get() = Observer { event ->
            if (event.getContentIfNotHandled(javaClass) != null) {
                nfcPrompt?.dismiss()
                disableForegroundDispatch()
                Toast.makeText(
                    context,
                    R.string.fragment_vehicle_overview_nfc_encode_success,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    /**
     * On failure only a toast is shown.
     */
    private val onNfcTagEncodeFailure: Observer<Event<Unit?>>
        get() = Observer { event ->
            if (event.getContentIfNotHandled(javaClass) != null) {
                Toast.makeText(
                    context,
                    R.string.fragment_vehicle_overview_nfc_encode_failure,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    /**
     * Loading shows the progress bar; Error hides it, stops the pull-to-refresh spinner and shows
     * the error; Success updates the list and menu.
     */
    private val onOverviewChange: Observer<NetworkState<List<ListData>>>
        get() {
            return Observer { networkState ->
                when (networkState) {
                    is NetworkState.Loading -> {
                        binding.refreshableList.progressBar.visibility = View.VISIBLE
                    }

                    is NetworkState.Error -> {
                        binding.refreshableList.progressBar.visibility = View.INVISIBLE
                        binding.refreshableList.swipeRefreshLayout.isRefreshing = false
                        showErrorAlert(networkState.responseBody)
                    }

                    is NetworkState.Success -> {
                        binding.refreshableList.progressBar.visibility = View.INVISIBLE
                        // Publishing the vehicle before the items are set enables the quick-add
                        // button and gives other screens the latest vehicle.
                        sharedViewModel.assetSelected(viewModel.vehicle())
                        // A Success with null data keeps the current rows but still clears the
                        // indicators.
                        networkState.data?.let {
                            overviewAdapter.setItems(it)
                        }
                        binding.refreshableList.swipeRefreshLayout.isRefreshing = false
                        // Makes onPrepareOptionsMenu run again with the loaded vehicle's
                        // permissions and assignment state.
                        activity?.invalidateOptionsMenu()
                    }
                }
            }
        }

    /**
     * Replaces the rows without touching the progress bar or spinner.
     */
    private val onOverviewUpdated: Observer<List<ListData>>
        get() {
            return Observer { overviewItems ->
                overviewAdapter.setItems(overviewItems)
            }
        }

    /**
     * Returns from the let when the content is null, so only a fresh issue navigates to issue
     * review.
     */
    private val onResolvableIssueSelected: Observer<SingularEvent<ResolvableIssue>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled().let { resolvableIssue ->
                    if (resolvableIssue == null) return@let
                    findNavControllerSafely()?.safeNavigate(
                        VehicleOverviewFragmentDirections.actionVehicleOverviewToIssueReview(
                            resolvableIssue
                        )
                    )
                }
            }
        }

    /**
     * The vehicle in the event only triggers the sheet; newInstance is called without it.
     */
    private val onShowQuickAdd: Observer<SingularEvent<Vehicle>>
        get() {
            return Observer { event ->
                event?.getContentIfNotHandled()?.let {
                    activity?.supportFragmentManager?.let {
                        VehicleOverviewQuickAddFragment.newInstance()
                            .show(it, "vehicleOverviewQuickAdd")
                    }
                }
            }
        }

    /**
     * Navigates only when the emitted vehicle has an id, which is converted with toInt() for the
     * destination.
     */
    private val onShowVehicleInfoDetailsForm: Observer<SingularEvent<Vehicle>>
        get() {
            return Observer { event ->
                event?.getContentIfNotHandled()?.let { vehicle ->
                    vehicle.id?.let { vehicleId ->
                        findNavControllerSafely()?.safeNavigate(
                            VehicleOverviewFragmentDirections.actionVehicleOverviewFragmentToVehicleInfoDetailsForm(
                                vehicleId.toInt(),
                                vehicle.name
                            )
                        )
                    }
                }
            }
        }

    /**
     * Reloads only for vehicle assets and only when no overview load is already in progress, so a
     * second load does not start on top of a running one; an edit to any other asset type does
     * nothing here.
     */
    private val onVehicleInfoUpdated: Observer<Event<Asset>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled(javaClass)?.let { asset ->
                    val isVehicle = asset is Vehicle
                    // Reads the overview LiveData's current value directly rather than waiting for
                    // a new emission.
                    val isLoading = viewModel.overview.value is NetworkState.Loading
                    if (isVehicle && !isLoading) {
                        viewModel.refresh()
                    }
                }
            }
        }

    /**
     * Used for both group and status changes; on error it also reloads when online, so the list
     * shows the server's current values again.
     */
    private val onVehicleUpdated: Observer<NetworkState<Vehicle>>
        get() {
            return Observer { networkState ->
                when (networkState) {
                    is NetworkState.Loading -> {
                        binding.refreshableList.progressBar.visibility = View.VISIBLE
                    }

                    is NetworkState.Error -> {
                        binding.refreshableList.progressBar.visibility = View.INVISIBLE
                        showErrorAlert(networkState.responseBody)
                        if (NetworkService(context).hasConnection()) {
                            viewModel.refresh()
                        }
                    }

                    is NetworkState.Success -> binding.refreshableList.progressBar.visibility =
                        View.INVISIBLE
                }
            }
        }

    /**
     * Goes through the same viewComments helper that onCreate uses.
     */
    private val onViewComments: Observer<SingularEvent<Vehicle>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled()?.let {
                    viewComments(it)
                }
            }
        }

    /**
     * Selecting the vehicle as the attachable first tells the documents screen whose documents to
     * show; canCreate comes from the DOCUMENTS update permission.
     */
    private val onViewDocuments: Observer<SingularEvent<Vehicle>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled()?.let { vehicle ->
                    sharedAttachmentViewModel.attachableSelected(vehicle)
                    val canCreate = vehicle.canUpdate(PermissionTypes.DOCUMENTS)
                    findNavControllerSafely()?.safeNavigate(
                        NavGraphDirections.actionGlobalViewRemoteDocuments(
                            canCreate
                        )
                    )
                }
            }
        }

    /**
     * The event carries the inspection form id; the vehicle id comes from the view model, and the
     * vehicle is also handed to the shared inspection model before navigating.
     */
    private val onViewInspectionForm: Observer<SingularEvent<Int?>>
        get() {
            return Observer { event ->
                event?.getContentIfNotHandled()?.let { id ->
                    viewModel.vehicle().id?.let {
                        sharedInspectionViewModel.selectVehicle(viewModel.vehicle())
                        findNavControllerSafely()?.safeNavigate(
                            VehicleOverviewFragmentDirections.actionVehicleOverviewToInspectionOverview(
                                id,
                                it
                            )
                        )
                    }
                }
            }
        }

    /**
     * Hands the vehicle to the shared inspection model so the inspections screen can use it, then
     * navigates with the id from the event.
     */
    private val onViewInspections: Observer<SingularEvent<Int>>
        get() {
            return Observer { event ->
                event?.getContentIfNotHandled()?.let { id ->
                    sharedInspectionViewModel.selectVehicle(viewModel.vehicle())
                    findNavControllerSafely()?.safeNavigate(
                        VehicleOverviewFragmentDirections.actionVehicleOverviewToInspections(id)
                    )
                }
            }
        }

    /**
     * Both the issue id and the vehicle id must be present, although only the issue id is passed
     * to the destination.
     */
    private val onViewIssue: Observer<SingularEvent<Issue>>
        get() {
            return Observer { event ->
                event?.getContentIfNotHandled()?.let { issue ->
                    val issueId = issue.id
                    val assetId = viewModel.vehicle().id
                    if (issueId != null && assetId != null) {
                        findNavControllerSafely()?.safeNavigate(
                            BrowseFragmentDirections.actionGlobalViewIssues(
                                issueId
                            )
                        )
                    }
                }
            }
        }

    /**
     * Uses plain navigate rather than safeNavigate; a vehicle with no id is sent as assetId 0.
     */
    private val onViewIssues: Observer<SingularEvent<Unit?>>
        get() {
            return Observer { event ->
                if (event?.getContentIfNotHandled() != null) {
                    findNavControllerSafely()?.navigate(
                        VehicleOverviewFragmentDirections.actionGlobalViewIssues(
                            assetName = viewModel.vehicle().name,
                            assetType = Asset.AssetType.VEHICLE.type,
                            assetId = viewModel.vehicle().id ?: 0
                        )
                    )
                }
            }
        }

    /**
     * Logs when the vehicle or its id is null, which includes events whose content
     * getContentIfNotHandled does not return.
     */
    private val onViewLastKnownLocation: Observer<SingularEvent<Vehicle>>
        get() {
            return Observer { event ->
                val vehicle = event.getContentIfNotHandled()

                if (vehicle?.id != null) {
                    findNavController().navigate(
                        VehicleOverviewFragmentDirections.viewLastKnownLocation(
                            resourceId = vehicle.id!!.toInt(),
                            resourceType = ResourceType.VEHICLE,
                            locationEntry = vehicle.currentLocationEntry
                        )
                    )
                } else {
                    Timber.e("Vehicle ID is null")
                }
            }
        }

    /**
     * Navigates only when the vehicle has an id, converted with toInt().
     */
    private val onViewMeterEntries: Observer<SingularEvent<Vehicle>>
        get() {
            return Observer { event ->
                event?.getContentIfNotHandled()?.let { vehicle ->
                    vehicle.id?.let { id ->
                        findNavControllerSafely()?.safeNavigate(
                            VehicleOverviewFragmentDirections.actionVehicleOverviewToMeterEntries(
                                id.toInt()
                            )
                        )
                    }
                }
            }
        }

    /**
     * Photo permissions come from IMAGES: create and destroy are checked separately, while
     * isEditable is always passed as true.
     */
    private val onViewPhotos: Observer<SingularEvent<Vehicle>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled()?.let { vehicle ->
                    sharedAttachmentViewModel.attachableSelected(vehicle)

                    val photoPermissions = PermissionTypes.IMAGES
                    val canCreate = vehicle.canCreate(photoPermissions)
                    val canDestroy = vehicle.canDestroy(photoPermissions)
                    val isEditable = true

                    findNavControllerSafely()?.safeNavigate(
                        NavGraphDirections.actionGlobalViewRemotePhotos(
                            canCreate, canDestroy, isEditable
                        )
                    )
                }
            }
        }

    /**
     * Navigates only when the vehicle has an id, converted with toInt().
     */
    private val onViewServiceEntries: Observer<SingularEvent<Vehicle>>
        get() {
            return Observer { event ->
                event?.getContentIfNotHandled()?.let { vehicle ->
                    vehicle.id?.let { id ->
                        findNavControllerSafely()?.safeNavigate(
                            VehicleOverviewFragmentDirections.actionVehicleOverviewToServiceEntries(
                                id.toInt()
                            )
                        )
                    }
                }
            }
        }

    /**
     * Needs both the reminder id and the vehicle id; the task name and vehicle name are passed for
     * display.
     */
    private val onViewServiceReminder: Observer<SingularEvent<ServiceReminder>>
        get() {
            return Observer { event ->
                event?.getContentIfNotHandled()?.let { serviceReminder ->
                    val serviceReminderId = serviceReminder.id
                    val assetId = viewModel.vehicle().id
                    if (serviceReminderId != null && assetId != null) {
                        findNavControllerSafely()?.safeNavigate(
                            VehicleOverviewFragmentDirections.actionVehicleOverviewToServiceReminderDetail(
                                serviceReminderId = serviceReminderId,
                                serviceTaskName = serviceReminder.serviceTaskName,
                                vehicleId = assetId,
                                vehicleName = viewModel.vehicle().name
                            )
                        )
                    }
                }
            }
        }

    /**
     * Navigates only when the vehicle has an id, converted with toInt().
     */
    private val onViewServiceReminders: Observer<SingularEvent<Vehicle>>
        get() {
            return Observer { event ->
                event?.getContentIfNotHandled()?.let { vehicle ->
                    vehicle.id?.let { id ->
                        findNavControllerSafely()?.safeNavigate(
                            VehicleOverviewFragmentDirections.actionVehicleOverviewToServiceReminders(
                                id.toInt()
                            )
                        )
                    }
                }
            }
        }

    /**
     * A vehicle without an id is passed as -1.
     */
    private val onViewShopInstructions: Observer<SingularEvent<Vehicle>>
        get() {
            return Observer { event ->
                event?.getContentIfNotHandled()?.let { vehicle ->
                    findNavControllerSafely()?.safeNavigate(
                        VehicleOverviewFragmentDirections.actionGlobalShowShopServiceInstructionsFragment(
                            vehicle.id ?: -1
                        )
                    )
                }
            }
        }

    /**
     * Uses plain navigate rather than safeNavigate, and only when the vehicle has an id.
     */
    private val onViewTires: Observer<SingularEvent<Vehicle>>
        get() = Observer { event ->
            event?.getContentIfNotHandled()?.let { vehicle ->
                vehicle.id?.let {
                    findNavControllerSafely()?.navigate(
                        VehicleOverviewFragmentDirections.actionViewInstalledTires(
                            vehicleId = it.toInt()
                        )
                    )
                }
            }
        }

    /**
     * Navigates only when the vehicle has an id, converted with toInt().
     */
    private val onViewVehicleAssignments: Observer<SingularEvent<Vehicle>>
        get() {
            return Observer { event ->
                event?.getContentIfNotHandled()?.let { vehicle ->
                    vehicle.id?.let { id ->
                        findNavControllerSafely()?.safeNavigate(
                            VehicleOverviewFragmentDirections.actionVehicleOverviewToVehicleAssignments(
                                id.toInt()
                            )
                        )
                    }
                }
            }
        }

    /**
     * Takes the vehicle id and name from the shared selected asset rather than from the view
     * model; with no selected asset id nothing happens.
     */
    private val onViewVehicleRenewalReminder: Observer<SingularEvent<Int?>>
        get() {
            return Observer { event ->
                event?.getContentIfNotHandled()?.let { id ->
                    sharedViewModel.selectedAsset()?.id?.let {
                        findNavControllerSafely()?.safeNavigate(
                            VehicleOverviewFragmentDirections.actionVehicleOverviewToVehicleRenewalReminderDetail(
                                vehicleRenewalReminderId = id,
                                vehicleId = it,
                                vehicleName = sharedViewModel.selectedAsset()?.name
                            )
                        )
                    }
                }
            }
        }

    /**
     * Navigates only when the vehicle has an id, converted with toInt().
     */
    private val onViewVehicleRenewalReminders: Observer<SingularEvent<Vehicle>>
        get() {
            return Observer { event ->
                event?.getContentIfNotHandled()?.let { vehicle ->
                    vehicle.id?.let { id ->
                        findNavControllerSafely()?.safeNavigate(
                            VehicleOverviewFragmentDirections.actionVehicleOverviewToVehicleRenewalReminders(
                                id.toInt()
                            )
                        )
                    }
                }
            }
        }

    /**
     * Passes the vehicle name along with the id converted to Int.
     */
    private val onViewWorkOrders: Observer<SingularEvent<Vehicle>>
        get() {
            return Observer { event ->
                event?.getContentIfNotHandled()?.let { vehicle ->
                    vehicle.id?.let { id ->
                        findNavControllerSafely()?.safeNavigate(
                            VehicleOverviewFragmentDirections.actionVehicleOverviewToWorkOrders(
                                id.toInt(), vehicle.name
                            )
                        )
                    }
                }
            }
        }

    /**
     * Navigates only when the vehicle has an id, converted with toInt().
     */
    private val onViewFuelEntries: Observer<SingularEvent<Vehicle>>
        get() {
            return Observer { event ->
                event?.getContentIfNotHandled()?.let { vehicle ->
                    vehicle.id?.let { id ->
                        findNavControllerSafely()?.safeNavigate(
                            VehicleOverviewFragmentDirections.actionViewFuelEntries(
                                vehicleId = id.toInt()
                            )
                        )
                    }
                }
            }
        }

    /**
     * The Fragment KTX setFragmentResultListener listens on parentFragmentManager, the same
     * manager the form is shown on, so a "REQUEST_WO_CREATED" result reloads the overview.
     */
    private val onAddLineItemsToNewWorkOrder: Observer<SingularEvent<VehicleOverviewViewModel.AddLineItemsToNewWorkOrder?>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled()?.let { addLineItemsToNewWorkOrder ->
                    setFragmentResultListener("REQUEST_WO_CREATED") { _, _ ->
                        viewModel.refresh()
                    }
                    WorkOrderFormFragment.newInstance(
                        addLineItemsToNewWorkOrder.lineItems,
                        addLineItemsToNewWorkOrder.taxSettings,
                        addLineItemsToNewWorkOrder.user,
                        addLineItemsToNewWorkOrder.vehicleId
                    ).show(
                        parentFragmentManager, WorkOrderFormFragment.TAG
                    )
                }
            }
        }

    /**
     * Missing tax settings fall back to a default TaxSettings(); a "REQUEST_SE_CREATED" result
     * reloads the overview.
     */
    private val onAddLineItemsToNewServiceEntry: Observer<SingularEvent<VehicleOverviewViewModel.AddLineItemsToNewServiceEntry?>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled()?.let { lineItemsData ->
                    setFragmentResultListener("REQUEST_SE_CREATED") { _, _ ->
                        viewModel.refresh()
                    }

                    ServiceEntryFormFragment.newInstance(
                        serviceTasks = lineItemsData.serviceTasks,
                        serviceEntryLineItems = lineItemsData.lineItems,
                        taxSettings = lineItemsData.taxSettings ?: TaxSettings(),
                        vehicle = lineItemsData.vehicle
                    )
                        .show(parentFragmentManager, ServiceEntryFormFragment.TAG)
                }
            }
        }

    /**
     * Opens an existing work order with the vehicle fixed, and reloads on "REQUEST_WO_CREATED".
     */
    private val onOpenWorkOrder: Observer<SingularEvent<WorkOrder?>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled()?.let { workOrder ->
                    setFragmentResultListener("REQUEST_WO_CREATED") { _, _ ->
                        viewModel.refresh()
                    }
                    WorkOrderFormFragment.newInstance(
                        workOrder = workOrder,
                        canChangeVehicle = false,
                        clearVehicleOnDismiss = false
                    )
                        .show(parentFragmentManager, WorkOrderFormFragment.TAG)
                }
            }
        }

    /**
     * Opens an existing service entry, and reloads on "REQUEST_SE_CREATED".
     */
    private val onOpenServiceEntryForm: Observer<SingularEvent<ServiceEntry?>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled()?.let { serviceEntry ->
                    setFragmentResultListener("REQUEST_SE_CREATED") { _, _ ->
                        viewModel.refresh()
                    }
                    ServiceEntryFormFragment.newInstance(
                        serviceEntry,
                        false
                    )
                        .show(parentFragmentManager, ServiceEntryFormFragment.TAG)
                }
            }
        }

    /**
     * Builds a new ServiceEntry from the tax settings and vehicle and attaches the chosen issues;
     * no result listener is registered on this path.
     */
    private val onAddIssuesToNewServiceEntry: Observer<SingularEvent<VehicleOverviewViewModel.AddIssuesToNewServiceEntry?>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled()?.let { addIssuesToNewServiceEntry ->
                    with(addIssuesToNewServiceEntry) {
                        ServiceEntryFormFragment.newInstance(
                            ServiceEntry(taxSettings, vehicle)
                                .apply { issues = addIssuesToNewServiceEntry.issues }
                        ).show(parentFragmentManager, ServiceEntryFormFragment.TAG)
                    }
                }
            }
        }

    /**
     * Builds a new WorkOrder from the tax settings and user, attaches the chosen issues and opens
     * the form with the vehicle fixed.
     */
    private val onAddIssuesToNewWorkOrder: Observer<SingularEvent<VehicleOverviewViewModel.AddIssuesToNewWorkOrder?>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled()?.let { addLineItemsToNewWorkOrder ->
                    with(addLineItemsToNewWorkOrder) {
                        WorkOrderFormFragment.newInstance(
                            workOrder = (
                                WorkOrder(taxSettings, user)
                                    .apply { issues = addLineItemsToNewWorkOrder.issues }
                                ),
                            canChangeVehicle = false,
                            clearVehicleOnDismiss = false
                        ).show(parentFragmentManager, ServiceEntryFormFragment.TAG)
                    }
                }
            }
        }

    // Navigation

    private fun viewComments(vehicle: Vehicle) {
        // Selecting the vehicle as the attachable first gives the comments screen its record; a
        // vehicle without an id is sent as 0L, together with the resource type string "Vehicle".
        sharedAttachmentViewModel.attachableSelected(vehicle)
        findNavControllerSafely()?.safeNavigate(
            NavGraphDirections.actionGlobalViewMentionComments(
                vehicle.id?.toLong() ?: 0L,
                "Vehicle"
            )
        )
    }
}
