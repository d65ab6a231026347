/*
 * Shows one work order's details as a RecyclerView of typed rows and turns each row callback into
 * a view-model call, a dialog or a navigation. WorkOrderDetailViewModel produces the rows and
 * one-off events, and setupObservers (run from onCreateView) maps each of its LiveData streams to
 * progress-bar visibility, adapter updates, alerts and pickers. Three flows on the activity-scoped
 * WorkOrderViewModel trigger reloads, and saved work orders are passed back to that shared model.
 * Status, categorization and sub-line item pickers answer through fragment results, with each
 * listener registered just before its picker is shown. When the host is WorkOrdersActivity,
 * navigation goes through shared-view-model events or dialogs instead of the nav controller, and
 * Error.toAlert supplies the texts every alert uses.
 */
package com.norletix.go_app.features.work_orders.detail

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.norletix.go.common.featureflag.FeatureFlag
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.WebFeatureFlag
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.WorkOrderDetailDirections
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemCostSummaryBinding
import com.norletix.go_app.databinding.ItemResolvedIssuesBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemWorkOrderDetailHeaderBinding
import com.norletix.go_app.databinding.ItemWorkOrderDetailLineItemsBinding
import com.norletix.go_app.databinding.ItemWorkOrderExpandableDetailsBinding
import com.norletix.go_app.databinding.ItemWorkOrderFormWarrantyItemBinding
import com.norletix.go_app.databinding.ItemWorkOrderRecordLaborBinding
import com.norletix.go_app.delegate.consumable
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.toOpportunityLookups
import com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen.PartWarrantyScreenMode
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.vmrs.CategorizationSelectorFragment
import com.norletix.go_app.features.warranties.view.list.WarrantyFragment
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewActivity
import com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen.PartWarrantyScreenFragment
import com.norletix.go_app.features.work_orders.WarrantiesViewHolder
import com.norletix.go_app.features.work_orders.detail.work_order_status.form.WorkOrderStatusFormFragment
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormFragment
import com.norletix.go_app.features.work_orders.form.sub_line_item.WorkOrderSubLineItemFormFragment
import com.norletix.go_app.features.work_orders.form.sub_line_item.WorkOrderSubLineItemFormFragment.FormResult
import com.norletix.go_app.features.work_orders.status.WorkOrderStatusSelectorFragment
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.repair_priority_class.RepairPriorityClass
import com.norletix.go_app.models.vmrs.CategorizationType
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.models.work_order.requiresReasonForRepair
import com.norletix.go_app.models.work_order.requireSystemGroup
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem.ItemType
import com.norletix.go_app.services.LocationService
import com.norletix.go_app.usecase.IsRepairPriorityClassNoneableRequiredUseCase
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.view_models.work_order.detail.WorkOrderDetailViewModel
import com.norletix.go_app.views.dialog.showUpdateRequiredForContent
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.contact.SelectContactDialogFragment
import com.norletix.go_app.views.dialog.select.types.repair_priority_class.SelectRepairPriorityClassDialogFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.ListViewHolderListener
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.details.DetailsFragment
import com.norletix.go_app.views.list.details.cost_summary.CostSummaryViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesDetailsListener
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesViewHolder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import android.content.Context
import com.norletix.go_app.extensions.toBulletedList
import com.norletix.go_app.models.getSanitizedErrorWithKeys
import com.norletix.go_app.util.sanitize.FormErrorSanitizer

/**
 * Acts as the listener for every row view holder the adapter creates, so row clicks land in the
 * overrides below. ComposeAppBar is delegated to a ComposeFragmentAppBar instance; onResume
 * switches its config off.
 */
@AndroidEntryPoint
class WorkOrderDetailFragment : Hilt_WorkOrderDetailFragment(),
    ListViewHolderListener, SingleSelectableItemListener, WorkOrderDetailHeaderListener,
    WorkOrderExpandableDetailsListener, ResolvedIssuesDetailsListener,
    WorkOrderRecordLaborViewHolderListener, FeatureFlag, WorkOrderDetailLineItemViewHolderListener,
    ComposeAppBar by ComposeFragmentAppBar(),
    WarrantiesViewHolder.Listener {

    /**
     * Scoped to this fragment, so it is recreated with the fragment. It holds the loaded and
     * editable work order that most methods here read through workOrder() and editableWorkOrder.
     */
    internal val workOrderDetailViewModel: WorkOrderDetailViewModel by viewModels()
    /**
     * Activity-scoped, so every screen in the same activity shares it. This fragment sends saved
     * work orders to it, reads the account from it, and collects its reload, saved and updated
     * flows.
     */
    private val sharedViewModel: WorkOrderViewModel by activityViewModels()
    /**
     * Activity-scoped. Each successful details load overwrites its selection with this work
     * order's vehicle, and the action bar subtitle and the warranty and service-task dialogs read
     * from it.
     */
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()
    private val args: WorkOrderDetailFragmentArgs by navArgs()
    /**
     * Taken from the navigation arguments. onResume opens the comments screen when it yields true
     * and does nothing for false or null.
     */
    private val viewComments: Boolean? by consumable { args.viewComments }
    /**
     * Read from the session only on first access and kept afterwards. statusSelected reads
     * sessionService.account directly instead of this value.
     */
    private val account: Account by lazy { sessionService.account }
    /**
     * Stays null until onCreateOptionsMenu finds the edit item, so updateEditButton does nothing
     * before the menu exists.
     */
    private var editMenuItem: MenuItem? = null

    /**
     * Read when view holders are created, so a flag change reaches only the holders built after
     * it.
     */
    @Inject
    lateinit var featureFlags: FeatureFlags
    /**
     * Gate for the whole screen. isFeatureEnabled forwards to it, and onCreateView uses the answer
     * to swap in an update-required view.
     */
    private val webFeatureFlag =
        WebFeatureFlag(Account.GoFeature.WORK_ORDER_DETAIL)

    /**
     * Answers through the callback rather than a return value, so callers act inside the lambda.
     */
    override fun isFeatureEnabled(account: Account, then: (isEnabled: Boolean) -> Unit) =
        webFeatureFlag.isFeatureEnabled(account, then)

    /**
     * Both lambdas given to the adapter return false for any pair of arguments. Rows are typed by
     * model class: getLayoutId picks a layout id, and onCreateViewHolder matches on those same
     * ids.
     */
    private val workOrderDetailsAdapter = object : ListItemRecyclerViewAdapter<ListData>(
        { _, _ -> false },
        { _, _ -> false }) {

        // The layout id also serves as the view type. A new row model needs a branch here and a
        // matching branch in onCreateViewHolder, otherwise it falls back to the plain item layout
        // and ListViewHolder.
        override fun getLayoutId(position: Int, obj: ListData) = when (obj) {
            is SectionHeaderViewHolder.Model -> R.layout.item_section_header
            is CostSummaryViewHolder.Model -> R.layout.item_cost_summary
            is ResolvedIssuesViewHolder.Model -> R.layout.item_resolved_issues
            is WorkOrderDetailHeaderViewHolder.Model -> R.layout.item_work_order_detail_header
            is WorkOrderDetailLineItemViewHolder.Model -> R.layout.item_work_order_detail_line_items
            is WorkOrderExpandableDetailsViewHolder.Model -> R.layout.item_work_order_expandable_details
            is WorkOrderRecordLaborViewHolder.Model -> R.layout.item_work_order_record_labor
            is WarrantiesViewHolder.Model -> R.layout.item_work_order_composable_section
            else -> R.layout.item
        }

        // Every branch inflates with attachToParent = false, because the RecyclerView attaches the
        // holder's view itself.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            LayoutInflater.from(parent.context).let { layoutInflater ->
                when (viewType) {
                    // The parts-labor markup flag is read once per holder, when the holder is
                    // created.
                    R.layout.item_cost_summary -> {
                        CostSummaryViewHolder(
                            ItemCostSummaryBinding.inflate(layoutInflater, parent, false),
                            featureFlags.partsLaborMarkupMvp.enabled,
                        )
                    }

                    // This fragment is the ResolvedIssuesDetailsListener, so issue taps reach
                    // issueSelected.
                    R.layout.item_resolved_issues -> {
                        ResolvedIssuesViewHolder(
                            ItemResolvedIssuesBinding.inflate(layoutInflater, parent, false),
                            this@WorkOrderDetailFragment
                        )
                    }

                    // The only holder built without a listener; section headers are display-only.
                    R.layout.item_section_header -> {
                        SectionHeaderViewHolder(
                            ItemSectionHeaderBinding.inflate(layoutInflater, parent, false)
                        )
                    }

                    // This fragment is passed as WarrantiesViewHolder.Listener, the last interface
                    // in the class header.
                    R.layout.item_work_order_composable_section -> {
                        WarrantiesViewHolder(
                            binding = ItemWorkOrderFormWarrantyItemBinding.inflate(
                                layoutInflater,
                                parent,
                                false
                            ),
                            listener = this@WorkOrderDetailFragment
                        )
                    }

                    // This fragment is passed as the WorkOrderDetailHeaderListener.
                    R.layout.item_work_order_detail_header -> {
                        WorkOrderDetailHeaderViewHolder(
                            ItemWorkOrderDetailHeaderBinding.inflate(layoutInflater, parent, false),
                            this@WorkOrderDetailFragment
                        )
                    }

                    // This fragment is passed as the WorkOrderDetailLineItemViewHolderListener.
                    R.layout.item_work_order_detail_line_items -> {
                        WorkOrderDetailLineItemViewHolder(
                            ItemWorkOrderDetailLineItemsBinding.inflate(layoutInflater, parent, false),
                            this@WorkOrderDetailFragment
                        )
                    }

                    // Receives the scheduled work-order notifications flag as it stands when the
                    // holder is created.
                    R.layout.item_work_order_expandable_details -> {
                        WorkOrderExpandableDetailsViewHolder(
                            ItemWorkOrderExpandableDetailsBinding.inflate(
                                layoutInflater,
                                parent,
                                false
                            ),
                            featureFlags.scheduledWorkOrderNotifications.enabled,
                            this@WorkOrderDetailFragment
                        )
                    }

                    // This fragment is passed as the WorkOrderRecordLaborViewHolderListener.
                    R.layout.item_work_order_record_labor -> {
                        WorkOrderRecordLaborViewHolder(
                            ItemWorkOrderRecordLaborBinding.inflate(layoutInflater, parent, false),
                            this@WorkOrderDetailFragment
                        )
                    }

                    else -> {
                        // Catch-all for R.layout.item and any unknown view type. Its clicks arrive
                        // at onListViewHolderClick.
                        ListViewHolder(
                            ItemBinding.inflate(layoutInflater, parent, false),
                            listModelListener = this@WorkOrderDetailFragment
                        )
                    }
                }
            }
    }

    /**
     * Identifies this screen's attachable as a work order.
     */
    override val attachableType: Attachable.AttachableType = Attachable.AttachableType.WorkOrder

    /**
     * Chooses the follow-up action for each error. Status-related errors reopen the status form
     * with the status carried in the error, timer-related errors reload the work order, and
     * everything else just shows the alert. The button labels come from toAlert, so a branch here
     * and its alert there must agree.
     */
    private fun handleError(error: Error) {
        when (error) {
            is Error.MultipleErrors -> showAlert(error) {
                // The trailing lambda binds to onPositive, which is showAlert's last parameter.
                // The form therefore opens from the positive ("edit") button, and the negative
                // button does nothing.
                showWorkOrderStatusForm(error.workOrderStatus)
            }

            is Error.InProgress -> showAlert(error, onPositive = workOrderDetailViewModel::reloadWorkOrder)
            is Error.WorkOrderStatusAlert -> showAlert(error) {
                // Same as above: the status form opens only from the positive button, with the
                // status taken from the error.
                showWorkOrderStatusForm(error.workOrderStatus)
            }

            is Error.WorkOrderStatusUpdateFailed -> if (error.canEdit) showAlert(
                error,
                onPositive = workOrderDetailViewModel::reloadWorkOrder
            ) else showAlert(error)

            is Error.RepairPriorityClassRequired -> showAlert(error) {
                // A missing repair priority class is fixed in the status form, opened with the
                // status the user tried to set.
                showWorkOrderStatusForm(error.workOrderStatus)
            }

            is Error.CustomFieldRequired -> showAlert(error) {
                // A missing custom field is fixed the same way, through the status form.
                showWorkOrderStatusForm(error.workOrderStatus)
            }

            is Error.UnlinkedItemInProgress -> showAlert(
                error,
                onPositive = workOrderDetailViewModel::reloadWorkOrder
            )

            is Error.LinkedItemInProgress -> showAlert(
                error,
                onPositive = workOrderDetailViewModel::reloadWorkOrder
            )

            else -> showAlert(error)
        }
    }

    /**
     * Called once per view from onCreateView. Every LiveData observer uses viewLifecycleOwner, so
     * observers are dropped when the view is destroyed and registered again with the next view.
     */
    private fun setupObservers() {
        // Loading shows the progress bar, and any other state hides it. Only Success with non-null
        // data replaces the rows, but Success with null data still refreshes the action bar and
        // the edit button.
        workOrderDetailViewModel.details.observe(viewLifecycleOwner) { networkState ->
            binding.fragmentDetailPb.visibility =
                if (networkState is NetworkState.Loading) View.VISIBLE else View.GONE
            // Error and Loading states never touch the list, so the last rows stay visible after a
            // failed reload.
            if (networkState is NetworkState.Success) {
                networkState.data?.let {
                    workOrderDetailsAdapter.setItems(it)
                    // Each load makes the work order's vehicle the activity-wide selected asset;
                    // the subtitle and warranty dialogs depend on this.
                    sharedAssetViewModel.assetSelected(workOrderDetailViewModel.vehicle())
                    editMenuItem?.setVisible(workOrderDetailViewModel.canEditWorkOrder())
                }
                (activity as? TabActivity)?.updateActionBar(this@WorkOrderDetailFragment)
                updateEditButton()
            }
        }

        // Replaces the rows without touching the progress bar, unlike the details stream.
        workOrderDetailViewModel.detailsRefreshed.observe(viewLifecycleOwner) {
            workOrderDetailsAdapter.setItems(it)
            updateEditButton()
        }

        // The event is consumed once for this class. With an activity, the last known location is
        // fetched first and work starts inside its callback. Without one, work starts at once with
        // a null location.
        workOrderDetailViewModel.grabClockInLocation.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled(WorkOrderDetailFragment::class.java)?.let { selectable ->
                activity?.let {
                    // startWork runs only when LocationService invokes the callback, so any delay
                    // in getting a location delays the start.
                    LocationService(it).getLastLocation { location ->
                        workOrderDetailViewModel.startWork(selectable, location)
                    }
                } ?: workOrderDetailViewModel.startWork(selectable, null)
            }
        }

        // Loading shows the bar and Error hides it and reports the response body. Success clocks
        // in, so the new clock-in follows the stop of the running work.
        workOrderDetailViewModel.inProgressWorkStopped.observe(viewLifecycleOwner) { networkState ->
            when (networkState) {
                is NetworkState.Loading -> binding.fragmentDetailPb.visibility = View.VISIBLE
                is NetworkState.Error -> {
                    binding.fragmentDetailPb.visibility = View.GONE
                    // Stop failures share saveFailed with the save streams below, and its
                    // resulting alert arrives through onError.
                    workOrderDetailViewModel.saveFailed(networkState.responseBody)
                }

                is NetworkState.Success -> {
                    binding.fragmentDetailPb.visibility = View.GONE
                    // Runs only after the stop call succeeds, so a failed stop never leads to a
                    // second clock-in.
                    workOrderDetailViewModel.clockIn()
                }
            }
        }

        // Replaces the single row at the given position rather than the whole list.
        workOrderDetailViewModel.updateDetailsHeader.observe(
            viewLifecycleOwner
        ) {
            // The position comes from the view model, so it must match the current row order.
            workOrderDetailsAdapter.setItem(it.position, it.model)
        }

        // Same Loading, Error and Success pattern as the other save streams. On Success, the saved
        // work order is handed to the shared view model and the edit item's visibility is
        // recomputed.
        workOrderDetailViewModel.workOrderSaved.observe(viewLifecycleOwner) { networkState ->
            when (networkState) {
                is NetworkState.Loading -> binding.fragmentDetailPb.visibility = View.VISIBLE
                is NetworkState.Error -> {
                    binding.fragmentDetailPb.visibility = View.GONE
                    // Error bodies go to saveFailed, whereas the status-update stream below uses
                    // statusUpdateFailed.
                    workOrderDetailViewModel.saveFailed(networkState.responseBody)
                }

                is NetworkState.Success -> {
                    binding.fragmentDetailPb.visibility = View.GONE
                    // A Success without data skips the shared update but still refreshes the edit
                    // button.
                    networkState.data?.let { workOrder -> sharedViewModel.workOrderUpdated(workOrder) }
                    updateEditButton()
                }
            }
        }

        // Line-item saves follow exactly the same pattern as whole work-order saves.
        workOrderDetailViewModel.workOrderLineItemSaved.observe(viewLifecycleOwner) { networkState ->
            when (networkState) {
                is NetworkState.Loading -> binding.fragmentDetailPb.visibility = View.VISIBLE
                is NetworkState.Error -> {
                    binding.fragmentDetailPb.visibility = View.GONE
                    workOrderDetailViewModel.saveFailed(networkState.responseBody)
                }

                is NetworkState.Success -> {
                    binding.fragmentDetailPb.visibility = View.GONE
                    networkState.data?.let { workOrder -> sharedViewModel.workOrderUpdated(workOrder) }
                    updateEditButton()
                }
            }
        }

        // Categorization saves follow the same pattern. Results from both chip pickers end up here
        // through onCategorizationSelected.
        workOrderDetailViewModel.categorizationUpdated.observe(viewLifecycleOwner) { networkState ->
            when (networkState) {
                is NetworkState.Loading -> binding.fragmentDetailPb.visibility = View.VISIBLE
                is NetworkState.Error -> {
                    binding.fragmentDetailPb.visibility = View.GONE
                    workOrderDetailViewModel.saveFailed(networkState.responseBody)
                }

                is NetworkState.Success -> {
                    binding.fragmentDetailPb.visibility = View.GONE
                    networkState.data?.let { workOrder -> sharedViewModel.workOrderUpdated(workOrder) }
                    updateEditButton()
                }
            }
        }

        // One-off event. The contact picker opens at most once per emitted event.
        workOrderDetailViewModel.showAssignee.observe(viewLifecycleOwner) { contentAvailableSingularEvent ->
            contentAvailableSingularEvent.getContentIfNotHandled()?.let { assignedContact ->
                showAssignee(assignedContact)
            }
        }

        // Consumed once for this class, and skipped when there is no activity. The form is shown
        // on the activity's fragment manager despite the local name, so findFragmentByTag in
        // onDeleteSubLineItem looks it up there.
        workOrderDetailViewModel.showWorkOrderForm.observe(viewLifecycleOwner) { workOrderEvent ->
            workOrderEvent.getContentIfNotHandled(WorkOrderDetailFragment::class.java)?.let {
                activity?.let { activity ->
                    val childFragmentManager = activity.supportFragmentManager
                    WorkOrderFormFragment.newInstance(
                        it,
                        false,
                        false
                    ).show(childFragmentManager, WorkOrderFormFragment.TAG)
                }
            }
        }

        // Forms opened from this event always run in clock-out mode.
        workOrderDetailViewModel.showWorkOrderSubLineItemForm.observe(viewLifecycleOwner) { contentAvailableSingularEvent ->
            contentAvailableSingularEvent.getContentIfNotHandled()?.let { workOrderSubLineItem ->
                showWorkOrderSubLineItemForm(workOrderSubLineItem, isClockingOut = true)
            }
        }

        // Consumed once for this class. A vehicle without an id, or whose id does not convert to
        // Int, opens nothing.
        workOrderDetailViewModel.viewVehicle.observe(viewLifecycleOwner) { vehicle ->
            vehicle.getContentIfNotHandled(WorkOrderDetailFragment::class.java)?.let {
                // The id is converted to Int for the navigation argument; a null result ends the
                // chain.
                it.id?.toInt()?.let { assetId ->
                    val assetNavDirections =
                        WorkOrderDetailDirections.actionWorkOrderDetailToVehicleOverview(
                            assetId,
                            it.name
                        )
                    // WorkOrdersActivity (no nav graph) opens the vehicle in the Activity the manifest names.
                    if (activity is WorkOrdersActivity) { startActivity(VehicleOverviewActivity.newIntent(requireContext(), it)); return@let }
                    // Under a nav graph, a missing controller means findNavControllerSafely
                    // returns null and nothing happens.
                    findNavControllerSafely()?.safeNavigate(direction = assetNavDirections)
                }
            }
        }

        // The event wraps a whole NetworkState, so each state is handled once. Errors go to
        // statusUpdateFailed, which is what produces the WorkOrderStatusUpdateFailed alerts.
        workOrderDetailViewModel.workOrderUpdated.observe(viewLifecycleOwner) { networkState ->
            networkState.getContentIfNotHandled(WorkOrderDetailFragment::class.java)?.let {
                when (it) {
                    is NetworkState.Loading -> binding.fragmentDetailPb.visibility = View.VISIBLE
                    is NetworkState.Error -> {
                        binding.fragmentDetailPb.visibility = View.GONE
                        // Status failures are routed apart from save failures, so they can offer
                        // an edit button when canEdit is true.
                        workOrderDetailViewModel.statusUpdateFailed(it.responseBody)
                    }

                    is NetworkState.Success -> {
                        binding.fragmentDetailPb.visibility = View.GONE
                        // Same hand-off as the save streams: the updated order goes to the shared
                        // view model.
                        it.data?.let { workOrder -> sharedViewModel.workOrderUpdated(workOrder) }
                        updateEditButton()
                    }
                }
            }
        }

        // Every view-model error reaches handleError once, keyed to this class.
        workOrderDetailViewModel.onError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled(WorkOrderDetailFragment::class.java)?.let {
                // handleError decides both the alert and the action tied to its buttons.
                handleError(it)
            }
        }

        // The toast text is the event object's toString, and it is shown only while a context is
        // attached.
        workOrderDetailViewModel.showToast.observe(viewLifecycleOwner) { event ->
            context?.let {
                // LENGTH_LONG; toasts are skipped silently when detached.
                Toast.makeText(it, event.toString(), Toast.LENGTH_LONG).show()
            }
        }

        // Uses INVISIBLE rather than GONE when hiding, so the bar keeps its space.
        workOrderDetailViewModel.activityInProgress.observe(viewLifecycleOwner) { isVisible ->
            binding.fragmentDetailPb.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }

        // Each shared-flow collector runs only while the view is at least STARTED and restarts
        // with it. All three react by reloading the work order.
        val reloadOwner = viewLifecycleOwner
        // Launched in the view's lifecycleScope, so the collector is cancelled when the view is
        // destroyed.
        reloadOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection below STARTED and starts a fresh collect on
            // each return.
            reloadOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is ignored; any emission causes a reload.
                sharedViewModel.reloadWorkOrder.collect { workOrderDetailViewModel.reloadWorkOrder() }
            }
        }

        // A save reported through the shared model from any screen reloads this one.
        val savedOwner = viewLifecycleOwner
        savedOwner.lifecycleScope.launch {
            savedOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // As above, the emitted value is ignored and only its arrival matters.
                sharedViewModel.workOrderSaved.collect {
                    workOrderDetailViewModel.reloadWorkOrder()
                }
            }
        }

        // An update reported through the shared model also reloads this screen.
        val updatedOwner = viewLifecycleOwner
        updatedOwner.lifecycleScope.launch {
            updatedOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The shared update that the save observers above pass on may reach this collector
                // and cause another reload.
                sharedViewModel.workOrderUpdated.collect {
                    workOrderDetailViewModel.reloadWorkOrder()
                }
            }
        }
    }

    /**
     * Registers the sub-line item form's result listener. setFragmentResultListener keeps one
     * listener per request key, so each call replaces the previous one and the latest isNew wins.
     * A result that cannot be read as FormResult falls into the else branch.
     */
    private fun setupWorkOrderSubLineItemDetailsFormFragmentListener(isNew: Boolean) {
        setFragmentResultListener("request_key_work_order_sub_line_item_form_result") { _, bundle ->
            when (val formResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "work_order_sub_line_item_form_result",
                    FormResult::class.java
                )
            } else {
                // The pre-TIRAMISU path needs the deprecated call, so the warning is suppressed.
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("work_order_sub_line_item_form_result") as? FormResult
            }) {
                is FormResult.SaveWorkOrderSubLineItem -> {
                    // When the saved item replaced another, the old one is first removed locally
                    // only (sendToServer = false), and then the new item is recorded.
                    formResult.changedFromItem?.let {
                        // Local removal only; the server is not told about this deletion.
                        workOrderDetailViewModel.deleteSubLineItem(
                            subLineItem = it,
                            sendToServer = false
                        )
                    }
                    // Records the item the form returned, after any replaced item is gone.
                    workOrderDetailViewModel.workOrderSubLineItemSaved(formResult.workOrderSubLineItem)
                }
                is FormResult.DeleteWorkOrderSubLineItem -> {
                    // onDeleteSubLineItem leaves the deletion to an open work order form if there
                    // is one.
                    onDeleteSubLineItem(formResult.workOrderSubLineItem)
                    // New items were never saved, so deleting one shows no toast.
                    if (!isNew) {
                        // The message depends on the item type: CONTACT items are labor entries,
                        // and every other type gets the part message.
                        Toast.makeText(
                            context, if (formResult.workOrderSubLineItem.type() == ItemType.CONTACT) {
                                R.string.fragment_work_order_sub_line_item_details_form_successfully_deleted_labor_item
                            } else {
                                R.string.fragment_work_order_sub_line_item_details_form_successfully_deleted_part
                            }, Toast.LENGTH_LONG).show()
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Does nothing while detached. A button is added only when the alert has a label for it, so a
     * callback without a label never runs, and the alert itself decides cancelability.
     */
    private fun showAlert(error: Error, onNegative: (() -> Unit)? = null, onPositive: (() -> Unit)? = null) {
        // Without a context, neither the dialog nor its callbacks ever happen.
        context?.let { context ->
            error.toAlert(context).let { alert ->
                MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog).apply {
                    // Both texts are resolved against the current context when the dialog is
                    // built.
                    setTitle(alert.title.asString(context))
                    setMessage(alert.message.asString(context))
                    // Example: WorkOrderStatusUpdateFailed with canEdit false has no positive
                    // label, so no edit button is shown, matching handleError passing no action.
                    alert.positiveButton?.let { positiveLabel ->
                        setPositiveButton(positiveLabel.asString(context)) { _, _ ->
                            onPositive?.invoke()
                        }
                    }
                    // Negative buttons run onNegative, which handleError never sets, so they only
                    // close the dialog.
                    alert.negativeButton?.let { negativeLabel ->
                        setNegativeButton(negativeLabel.asString(context)) { _, _ ->
                            onNegative?.invoke()
                        }
                    }
                    // Comes from Alert, whose default is set where Alert is defined.
                    setCancelable(alert.isCancellable)
                }.show()
            }
        }
    }

    // The open work order form handles the deletion itself.
    private fun onDeleteSubLineItem(workOrderSubLineItem: WorkOrderSubLineItem) {
        (activity?.supportFragmentManager?.findFragmentByTag(WorkOrderFormFragment.TAG)) ?: run {
            // Uses the default for sendToServer, unlike the local-only removal in the form result
            // handler.
            workOrderDetailViewModel.deleteSubLineItem(subLineItem = workOrderSubLineItem)
        }
    }

    /**
     * Opens a single-choice contact picker on the activity's fragment manager. The choice comes
     * back through onItemSelected under the ASSIGNED_TO key, because this fragment is passed as
     * the listener.
     */
    private fun showAssignee(assignedContact: Contact) {
        // Skipped when detached from an activity.
        activity?.let {
            val childFragmentManager = it.supportFragmentManager
            // A contact without an id gives no preselection (null list) instead of a one-item
            // list.
            val itemAssignedTo = assignedContact.id?.let { arrayListOf<Selectable>(assignedContact) }
            // noneable = false means the user must pick a contact. Results are searchable by name,
            // email and username and sorted by name.
            SelectContactDialogFragment.newInstance(
                R.string.fragment_work_order_details_select_contact,
                WorkOrderFormBuilder.FormKey.ASSIGNED_TO.key,
                itemAssignedTo,
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME_EMAIL_USERNAME,
                noneable = false,
                queryMap = arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                singleSelectListener = this
            ).show(childFragmentManager, "SelectedContactDialog")
        }
    }

    /**
     * Service-task picker used when starting work. It receives a copy of the line items, or an
     * empty list when there are none, along with the work order number and the selected asset's
     * id.
     */
    private fun showServiceTasks() {
        activity?.let {
            val childFragmentManager = it.supportFragmentManager
            // Copies into a new ArrayList for the dialog's argument type; a null list becomes
            // empty.
            val lineItems = workOrderDetailViewModel.workOrder().lineItems()?.let { lineItems ->
                ArrayList(lineItems)
            } ?: arrayListOf()
            // This fragment is passed as the picker's listener.
            SelectLaborServiceTaskDialogFragment.newInstance(
                lineItems,
                workOrderDetailViewModel.workOrder().number,
                sharedAssetViewModel.selectedAsset()?.id,
                this@WorkOrderDetailFragment
            ).show(childFragmentManager, "SelectLaborServiceTaskDialog")
        }
    }

    /**
     * Opens on the activity's fragment manager. requireActivity throws if this runs while
     * detached.
     */
    private fun showWorkOrderStatusForm(workOrderStatus: WorkOrderStatus?) {
        WorkOrderStatusFormFragment.newInstance(
            workOrder = workOrderDetailViewModel.workOrder(),
            workOrderStatus = workOrderStatus,
            vehicle = sharedAssetViewModel.selectedVehicle(),
        ).show(requireActivity().supportFragmentManager, WorkOrderStatusFormFragment.TAG)
    }

    /**
     * Opens the sub-line item form on the parent fragment manager. The result listener is
     * registered first, on the same manager, so the form's result reaches the handler above.
     */
    private fun showWorkOrderSubLineItemForm(
        subLineItem: WorkOrderSubLineItem, isNew: Boolean = false, isClockingOut: Boolean = false
    ) {
        // Both values are read from the view model at the moment the form is opened.
        val workOrder = workOrderDetailViewModel.workOrder()
        val asset = workOrderDetailViewModel.vehicle()
        val showCost = isNew || account.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION)
        // isNew and the sub-line item pass straight through; isClockingOut is passed by name.
        WorkOrderSubLineItemFormFragment(
            workOrder,
            asset,
            isNew,
            subLineItem,
            isClockingOut = isClockingOut
        ).apply {
            // Although called inside apply, this resolves to the outer fragment's method, so the
            // listener belongs to this fragment and captures this call's isNew.
            setupWorkOrderSubLineItemDetailsFormFragmentListener(isNew)
        }.show(parentFragmentManager, WorkOrderSubLineItemFormFragment.TAG)
    }

    // region ListViewHolderListener

    override fun onListViewHolderClick(model: ListViewHolder.ListModel) {
        val workOrder = workOrderDetailViewModel.workOrder()
        sharedAssetViewModel.selectedAsset()
        // Rows are matched by their title's string resource id. Titles that are not string
        // resources, or other ids, do nothing.
        // WorkOrdersActivity (no nav graph) opens these from the shared events.
        val hosted = activity is WorkOrdersActivity
        when ((model.title as? UiText.StringResource)?.resId) {
            R.string.comments_plain_text -> if (hosted) sharedViewModel.viewComments(workOrder) else this.viewComments(attachable = workOrder)
            R.string.document_plain_text -> if (hosted) sharedViewModel.viewDocuments(workOrder) else this.viewDocuments(attachable = workOrder)
            R.string.photos_plain_text -> if (hosted) sharedViewModel.viewPhotos(workOrder) else viewPhotos(attachable = workOrder)
        }

    }

    // endregion

    override fun startWork() {
        // Starting work first asks the user to choose a service task; the start itself follows
        // from that picker.
        showServiceTasks()
    }

    /**
     * Stops work at the last known location. Without an activity, the stop goes ahead with a null
     * location.
     */
    override fun stopWork() {
        activity?.let {
            // The stop runs inside the location callback, so it waits for the location lookup.
            LocationService(it).getLastLocation { location ->
                workOrderDetailViewModel.stopWork(location)
            }
        } ?: workOrderDetailViewModel.stopWork(null)
    }

    /**
     * Registers the status result listener, then opens the selector. Moving a completed work order
     * back to an incomplete status is blocked by an info dialog for users who are not admin or
     * owner when archived part locations exist. Other users must confirm it, and any other change
     * applies at once. A result without a readable status does nothing.
     */
    override fun statusSelected(currentStatus: String?) {
        setFragmentResultListener("request_key_work_order_status") { _, bundle ->
            val workOrderStatus =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Typed read on Android 13 and later; a missing or mismatched value gives
                    // null.
                    bundle.getParcelable(
                        "selected_status",
                        WorkOrderStatus::class.java
                    )
                } else {
                    // Older versions use the deprecated untyped read with a safe cast.
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("selected_status") as? WorkOrderStatus
                }
            // Only a status that could be read is acted on.
            workOrderStatus?.let { workOrderStatus ->
                val workOrder = workOrderDetailViewModel.workOrder()
                // Combined with && below, so it must be a non-null Boolean.
                val isCompleted = workOrder.completed
                // A null flag counts as no archived part locations.
                val containsArchivedPartLocations = workOrder.hasArchivedPartLocations == true
                // Read fresh from the session service, not from the cached account field.
                val accountIsAdminOrOwner = sessionService.account.isAdminOrOwner()
                // Compared with false, so a status whose completed is null does not count as
                // incomplete.
                val statusIsNotComplete = workOrderStatus.completed == false
                // When detached, nothing is applied, not even the direct update.
                context?.let {
                    // Worked cases: completed order, archived locations, non-admin, incomplete
                    // status gives the blocking dialog. The same with an admin gives the
                    // confirmation. An order that is not completed goes straight to else.
                    when {
                        // This dialog has only an OK (negative) button, so the status is never
                        // applied on this path.
                        isCompleted && containsArchivedPartLocations && !accountIsAdminOrOwner && statusIsNotComplete -> {
                            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                                .setTitle(getString(R.string.work_order_detail_status_user_dialog_title))
                                .setMessage(getString(R.string.work_order_detail_status_user_dialog_message))
                                .setNegativeButton(getString(R.string.ok_plain_text), null)
                                .show()
                        }
                        // Confirmation path: the status is applied only from the continue button.
                        isCompleted && statusIsNotComplete -> {
                            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                                .setTitle(getString(R.string.work_order_detail_status_admin_dialog_title))
                                .setMessage(getString(R.string.work_order_detail_status_admin_dialog_message))
                                .setNegativeButton(getString(R.string.cancel_plain_text), null)
                                .setPositiveButton(
                                    getString(R.string.continue_plain_text)
                                ) { _, _ ->
                                    workOrderDetailViewModel.onItemSelected(
                                        WorkOrderFormBuilder.FormKey.STATUS.key, workOrderStatus
                                    )
                                }
                                .show()
                        }
                        else -> {
                            // Applied through the same onItemSelected path the generic pickers
                            // use.
                            workOrderDetailViewModel.onItemSelected(
                                WorkOrderFormBuilder.FormKey.STATUS.key, workOrderStatus
                            )
                        }
                    }
                }
            }
        }
        // The selector is given the current status id, possibly null, and answers through the
        // request_key_work_order_status result.
        WorkOrderStatusSelectorFragment(workOrderDetailViewModel.workOrder().status()?.id).show(
            parentFragmentManager, "WorkOrderStatusSelectorFragment"
        )
    }

    /**
     * The argument is ignored. The view model handles the rest, and the showAssignee observer
     * opens the contact picker when it emits.
     */
    override fun assignedToSelected(currentAssigned: String?) {
        workOrderDetailViewModel.assignedToSelected()
    }

    /**
     * Repair-priority-class picker. The current class, if any, is preselected, and the last
     * argument comes from a use case built from the account and the order's completed state.
     */
    override fun rpcSelected(currentRPC: RepairPriorityClass?) {
        // Skipped when detached.
        activity?.let {
            val childFragmentManager = it.supportFragmentManager
            val itemsSelected = arrayListOf<Selectable>()
            // An absent class leaves the selection list empty.
            currentRPC?.let { rpc -> itemsSelected.add(rpc) }
            // The picker's choice comes back through onItemSelected under the
            // REPAIR_PRIORITY_CLASS key.
            SelectRepairPriorityClassDialogFragment.newInstance(
                R.string.fragment_work_order_form_update_repair_priority_class,
                WorkOrderFormBuilder.FormKey.REPAIR_PRIORITY_CLASS.key,
                itemsSelected,
                Searchable.Query.SEARCHABLE_BY_NAME,
                arrayListOf(),
                this,
                requireContext().getString(R.string.placeholder_uncategorized),
                IsRepairPriorityClassNoneableRequiredUseCase(
                    account = sharedViewModel.account,
                    isCompleted = workOrderDetailViewModel.workOrder().completed
                ).invoke()
            ).show(childFragmentManager, SelectRepairPriorityClassDialogFragment.TAG)
        }
    }

    /**
     * Opens the categorization picker at the system-group step for the line item at this position;
     * an out-of-range position does nothing. Both chip handlers use the key
     * request_key_categorization, so the most recent click's listener is the one that receives the
     * result.
     */
    override fun categorizationChipClicked(position: Int) {
        // Reads from the editable copy of the work order, not from workOrder().
        workOrderDetailViewModel.editableWorkOrder.lineItems()?.getOrNull(position)?.let { workOrderLineItem ->
            setFragmentResultListener(
                "request_key_categorization"
            ) { _, bundle ->
                val selectedReasonForRepair =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Each of the five values is read separately. A missing or mismatched
                        // entry gives null on both the typed and untyped paths.
                        bundle.getParcelable(
                            "selected_reason_for_repair",
                            VmrsReasonForRepair::class.java
                        )
                    } else {
                        // Pre-TIRAMISU reads use the deprecated untyped getParcelable with a safe
                        // cast.
                        @Suppress("DEPRECATION")
                        (bundle.getParcelable<Parcelable>("selected_reason_for_repair") as? VmrsReasonForRepair)
                    }
                // Same typed and untyped split for the system group.
                val selectedSystemGroup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "selected_system_group",
                        VmrsSystemGroup::class.java
                    )
                } else {
                    // Deprecated fallback, suppressed for the same reason.
                    @Suppress("DEPRECATION")
                    (bundle.getParcelable<Parcelable>("selected_system_group") as? VmrsSystemGroup)
                }
                // Same split for the system.
                val selectedSystem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "selected_system",
                        VmrsSystem::class.java
                    )
                } else {
                    // Deprecated fallback for the system.
                    @Suppress("DEPRECATION")
                    (bundle.getParcelable<Parcelable>("selected_system") as? VmrsSystem)
                }
                // Same split for the assembly.
                val selectedAssembly = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "selected_assembly",
                        VmrsAssembly::class.java
                    )
                } else {
                    // Deprecated fallback for the assembly.
                    @Suppress("DEPRECATION")
                    (bundle.getParcelable<Parcelable>("selected_assembly") as? VmrsAssembly)
                }
                // Same split for the component.
                val selectedComponent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "selected_component",
                        VmrsComponent::class.java
                    )
                } else {
                    // Deprecated fallback for the component.
                    @Suppress("DEPRECATION")
                    (bundle.getParcelable<Parcelable>("selected_component") as? VmrsComponent)
                }
                // Passed on without the required-field check that reasonForRepairChipClicked
                // performs.
                workOrderDetailViewModel.onCategorizationSelected(
                    position,
                    selectedReasonForRepair,
                    selectedSystemGroup,
                    selectedSystem,
                    selectedAssembly,
                    selectedComponent,
                )
            }
            // The picker starts from the line item's current five values. The required flags are
            // computed from the editable work order and the account when the picker opens.
            CategorizationSelectorFragment(
                CategorizationType.SystemGroup,
                startVmrsReasonForRepair = workOrderLineItem.vmrsReasonForRepair,
                startVmrsSystemGroup = workOrderLineItem.vmrsSystemGroup,
                startVmrsSystem = workOrderLineItem.vmrsSystem,
                startVmrsAssembly = workOrderLineItem.vmrsAssembly,
                startVmrsComponent = workOrderLineItem.vmrsComponent,
                reasonForRepairRequired = workOrderDetailViewModel.editableWorkOrder.requiresReasonForRepair(
                    sharedViewModel.account
                ),
                systemGroupRequired = workOrderDetailViewModel.editableWorkOrder.requireSystemGroup(
                    sharedViewModel.account
                ),
                serviceTaskId = workOrderLineItem.itemId
            ).show(
                parentFragmentManager, "CategorizationSelectorFragment"
            )
        }
    }

    /**
     * Same picker, opened at the reason-for-repair step. Before applying, the result is checked
     * against the required fields: a missing reason for repair is reported first, then a missing
     * system group, and either one blocks the update.
     */
    override fun reasonForRepairChipClicked(position: Int) {
        // Out-of-range positions open nothing, as in categorizationChipClicked.
        workOrderDetailViewModel.editableWorkOrder.lineItems()?.getOrNull(position)?.let { workOrderLineItem ->
            setFragmentResultListener(
                "request_key_categorization"
            ) { _, bundle ->
                val selectedReasonForRepair =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Typed read on Android 13 and later.
                        bundle.getParcelable(
                            "selected_reason_for_repair",
                            VmrsReasonForRepair::class.java
                        )
                    } else {
                        // Deprecated fallback for older versions.
                        @Suppress("DEPRECATION")
                        (bundle.getParcelable<Parcelable>("selected_reason_for_repair") as? VmrsReasonForRepair)
                    }
                // Same split for the system group.
                val selectedSystemGroup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "selected_system_group",
                        VmrsSystemGroup::class.java
                    )
                } else {
                    // Deprecated fallback for the system group.
                    @Suppress("DEPRECATION")
                    (bundle.getParcelable<Parcelable>("selected_system_group") as? VmrsSystemGroup)
                }
                // Same split for the system.
                val selectedSystem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "selected_system",
                        VmrsSystem::class.java
                    )
                } else {
                    // Deprecated fallback for the system.
                    @Suppress("DEPRECATION")
                    (bundle.getParcelable<Parcelable>("selected_system") as? VmrsSystem)
                }
                // Same split for the assembly.
                val selectedAssembly = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "selected_assembly",
                        VmrsAssembly::class.java
                    )
                } else {
                    // Deprecated fallback for the assembly.
                    @Suppress("DEPRECATION")
                    (bundle.getParcelable<Parcelable>("selected_assembly") as? VmrsAssembly)
                }
                // Same split for the component.
                val selectedComponent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "selected_component",
                        VmrsComponent::class.java
                    )
                } else {
                    // Deprecated fallback for the component.
                    @Suppress("DEPRECATION")
                    (bundle.getParcelable<Parcelable>("selected_component") as? VmrsComponent)
                }
                // Recomputed when the result arrives, so it reflects the work order at that
                // moment.
                val requiresReasonForRepair = workOrderDetailViewModel.editableWorkOrder.requiresReasonForRepair(
                    sharedViewModel.account
                )
                // Same timing for the system-group requirement.
                val requireSystemGroup = workOrderDetailViewModel.editableWorkOrder.requireSystemGroup(
                    sharedViewModel.account
                )
                // Example: reason null and required gives the reason alert, even if the system
                // group is also missing. Reason present, group null and required gives the
                // category alert.
                val alert = when {
                    selectedReasonForRepair == null && requiresReasonForRepair -> {
                        Error.FailedToUpdateLineItemRequiredReasonForRepair
                    }

                    selectedSystemGroup == null && requireSystemGroup -> {
                        Error.FailedToUpdateLineItemRequiredCategory
                    }

                    else -> null
                }
                // showAlert returns Unit, which is not null, so the elvis branch runs only when no
                // alert was chosen.
                alert?.let {
                    showAlert(it)
                } ?: workOrderDetailViewModel.onCategorizationSelected(
                    position,
                    selectedReasonForRepair,
                    selectedSystemGroup,
                    selectedSystem,
                    selectedAssembly,
                    selectedComponent,
                )
            }
            // Opened at the ReasonForRepair step, with the same starting values and required flags
            // as the other handler.
            CategorizationSelectorFragment(
                CategorizationType.ReasonForRepair,
                startVmrsReasonForRepair = workOrderLineItem.vmrsReasonForRepair,
                startVmrsSystemGroup = workOrderLineItem.vmrsSystemGroup,
                startVmrsSystem = workOrderLineItem.vmrsSystem,
                startVmrsAssembly = workOrderLineItem.vmrsAssembly,
                startVmrsComponent = workOrderLineItem.vmrsComponent,
                reasonForRepairRequired = workOrderDetailViewModel.editableWorkOrder.requiresReasonForRepair(
                    sharedViewModel.account
                ),
                systemGroupRequired = workOrderDetailViewModel.editableWorkOrder.requireSystemGroup(
                    sharedViewModel.account
                ),
                serviceTaskId = workOrderLineItem.itemId
            ).show(
                parentFragmentManager, "CategorizationSelectorFragment"
            )
        }
    }

    override fun edit() {
        // The view model decides how editing starts; the showWorkOrderForm observer opens the
        // form.
        workOrderDetailViewModel.edit()
    }

    override fun viewVehicleProfile() {
        // The view model emits viewVehicle, which the observer turns into navigation.
        workOrderDetailViewModel.viewVehicleProfile()
    }

    /**
     * Needs a work order id that converts to Int, otherwise nothing happens. A null isWatched is
     * passed as false.
     */
    override fun watchersSelected() {
        val workOrder = workOrderDetailViewModel.workOrder()
        workOrder.id?.toInt()?.let { workOrderId ->
            // WorkOrdersActivity (no nav graph) opens the watchers from the shared event.
            if (activity is WorkOrdersActivity) { sharedViewModel.viewWatchers(workOrder); return }
            val directions = WorkOrderDetailFragmentDirections.actionViewWorkOrderWatchers(
                isWatched = workOrder.isWatched == true,
                watchableId = workOrderId,
                watchableNumber = workOrder.number
            )
            // Nothing happens when no nav controller is found.
            findNavControllerSafely()?.safeNavigate(direction = directions)
        }
    }

    /**
     * Based on the vehicle's WORK_ORDERS update permission. This is separate from
     * canEditWorkOrder, which drives the menu's edit item.
     */
    override fun showEditButton(): Boolean =
        workOrderDetailViewModel.vehicle().canUpdate(PermissionTypes.WORK_ORDERS)

    override fun showButtonPressed(position: Int, expanded: Boolean) {
        // The row position is not passed on; only the expanded state is.
        workOrderDetailViewModel.showButtonPressed(expanded)
    }

    // region SingleSelectableItemListener

    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        // Shared by the contact and repair-priority-class pickers; the key tells the view model
        // which field changed.
        workOrderDetailViewModel.onItemSelected(key, selectedItem)
    }

    // endregion

    override fun showPartsWarranties() {
        // Any failure, including a missing vehicle id, is caught and logged with Timber, and
        // nothing is shown.
        runCatching {
            // Built only when the vehicle id converts to Int; otherwise error() throws, to be
            // caught by runCatching.
            val partWarrantyLookups =
                workOrderDetailViewModel.workOrder().vehicleId?.toInt()?.let { vehicleId ->
                    workOrderDetailViewModel.workOrder().toOpportunityLookups().toTypedArray()
                        .let { opportunityLookups ->
                            WorkOrderDetailFragmentDirections.viewPartWarranties(
                                parts = opportunityLookups,
                                vehicleId = vehicleId,
                                mode = PartWarrantyScreenMode.SHOW,
                                workOrder = workOrderDetailViewModel.workOrder(),
                            )
                        }
                } ?: error("Required value was null.")
            // WorkOrdersActivity (no nav graph) shows the screen as a dialog, as the work order form does.
            if (activity is WorkOrdersActivity) { PartWarrantyScreenFragment().apply { arguments = partWarrantyLookups.arguments }.show(parentFragmentManager, "PartWarrantyScreenFragment"); return@runCatching }
            // Under a nav graph, the same directions are followed through the nav controller.
            findNavControllerSafely()?.safeNavigate(direction = partWarrantyLookups)
        }.onFailure { error -> Timber.e(error) }
    }

    override fun showVehicleWarranties() {
        sharedAssetViewModel.selectedAsset.value?.id
        // Skipped when detached.
        activity?.let {
            val childFragmentManager = it.supportFragmentManager
            val warrantyFragment =
                WarrantyFragment(sharedAssetViewModel.selectedAsset()?.id)
            // Shown on the activity's fragment manager.
            warrantyFragment.show(childFragmentManager, "SelectServiceTaskFragment")
        }
    }

    override fun loadDetails() {
        // Row-driven reloads use the same path as the shared reload signals.
        workOrderDetailViewModel.reloadWorkOrder()
    }

    override fun onResume() {
        super.onResume()
        // The Compose app bar config is switched off each time the screen resumes.
        useComposeAppbarConfig(enabled = false)
        // Opens comments only when the argument yields true; false and null do nothing.
        viewComments?.let {
            if (it) viewComments(workOrderDetailViewModel.workOrder())
        }
    }

    /**
     * Example: number "#1042" loses every '#', and "1042" fills the number format string. A null
     * number gives the generic work order title.
     */
    override val supportActionBarTitle: String? get() {
        return  if (workOrderDetailViewModel.workOrder().number != null) {
            // replace removes every '#' in the number, not just a leading one.
            val workOrderNumber = workOrderDetailViewModel.workOrder().number?.replace("#", "").orEmpty()
            getString(R.string.fragment_work_order_details_work_order_number_format, workOrderNumber)
        } else {
            getString(R.string.fragment_work_order_details_work_order)
        }
    }

    /**
     * Null when no asset is selected.
     */
    override val supportActionBarSubtitle: String?
        get() = sharedAssetViewModel.selectedAsset()?.name

    // region ResolvedIssuesDetailsListener

    override fun issueSelected(issue: Issue) {
        // Needs an issue id; an issue without one opens nothing.
        issue.id?.let {
            // WorkOrdersActivity (no nav graph) opens the issue from the shared event.
            if (activity is WorkOrdersActivity) { sharedViewModel.issueSelected(issue); return }
            val issueNavDirections =
                WorkOrderDetailDirections.actionGlobalViewIssues(id = it)
            // No navigation happens without a nav controller.
            findNavControllerSafely()?.safeNavigate(direction = issueNavDirections)
        }
    }

    // endregion

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The item is hidden first, then updateEditButton sets its real visibility from the loaded
        // work order.
        super.onCreateOptionsMenu(menu, inflater)
        // If the menu has no edit item, editMenuItem stays null and later visibility updates do
        // nothing.
        menu.findItem(R.id.detail_menu_btn_edit)?.let {
            editMenuItem = it
            it.isVisible = false
        }
        updateEditButton()
    }

    private fun updateEditButton() {
        // Called after every load and save, so visibility follows the current work order.
        editMenuItem?.isVisible = workOrderDetailViewModel.canEditWorkOrder()
    }

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = super.onCreateView(inflater, container, savedInstanceState).also { view ->
        isFeatureEnabled(account) { isEnabled ->
            if (!isEnabled && view != null) {
                // Shown only when the feature is disabled and a view exists. Back goes through the
                // activity for WorkOrdersActivity, otherwise it pops the nav back stack.
                view.showUpdateRequiredForContent(
                    R.string.dialog_bottom_sheet_inventory_change_upgrade_message,
                    // WorkOrdersActivity (no nav graph) goes back as its own back button does.
                    onBack = { if (activity is WorkOrdersActivity) requireActivity().onBackPressed() else findNavControllerSafely()?.popBackStack() }
                )
            }
        }
        // The adapter is set before observers start, so the first load has somewhere to render.
        binding.fragmentDetailRv.apply {
            // Tells the RecyclerView its size does not depend on adapter contents.
            setHasFixedSize(true)
            val llm = LinearLayoutManager(activity)
            layoutManager = llm
            adapter = workOrderDetailsAdapter
        }
        // Must run after the binding exists, because every observer touches
        // binding.fragmentDetailPb.
        setupObservers()
    }

    // endregion
}

/**
 * Maps each error to the title, message and button labels that showAlert uses. The when has no
 * else and returns a value, so it must cover every Error case, and a new case needs a branch here.
 * A null button label means the dialog shows no such button.
 */
private fun Error.toAlert(context: Context): Alert {
    return when (this) {
        is Error.InProgress -> {

            // The title is the error's own message; the positive and negative labels are "clock
            // out" and OK.
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_details_timer_currently_running),
                title = UiText.DynamicString(this.errorMessage),
                positiveButton = UiText.StringResource(R.string.fragment_work_order_details_clock_out),
                negativeButton = UiText.StringResource(R.string.ok_plain_text)
            )
        }

        // Matched by equality, not type, because this case is a single object. There are no
        // buttons.
        Error.LaborStartTimeAfterEndTime -> {
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_details_cannot_save_labor_time_entry_title),
                title = UiText.StringResource(R.string.fragment_work_order_details_cannot_save_labor_time_entry_message),
            )
        }

        is Error.LinkedItemInProgress -> {
            // Same texts and buttons as InProgress; handleError also gives it the same reload
            // action.
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_details_timer_currently_running),
                title = UiText.DynamicString(this.errorMessage),
                positiveButton = UiText.StringResource(R.string.fragment_work_order_details_clock_out),
                negativeButton = UiText.StringResource(R.string.ok_plain_text)
            )
        }

        // Only an OK button.
        Error.ModifyCompletedWorkOrder -> {
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_details_invalid_action),
                title = UiText.StringResource(R.string.fragment_work_order_details_invalid_action_message),
                positiveButton = UiText.StringResource(R.string.ok_plain_text)
            )
        }

        // Shows no buttons.
        Error.NotStarted -> {
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_details_cannot_update_status),
                title = UiText.StringResource(R.string.fragment_work_order_details_not_started_message),
            )
        }

        is Error.RepairPriorityClassRequired -> Alert(
            message = UiText.StringResource(R.string.fragment_work_order_details_rpc_required_title),
            title = UiText.StringResource(R.string.fragment_work_order_details_rpc_required_message),
            positiveButton = UiText.StringResource(R.string.edit_plain_text),
            negativeButton = UiText.StringResource(R.string.cancel_plain_text)
        )

        is Error.CustomFieldRequired -> Alert(
            message = UiText.StringResource(R.string.fragment_work_order_details_custom_field_required_title),
            title = UiText.StringResource(
                R.string.fragment_work_order_details_custom_field_required_message,
                FormErrorSanitizer().sanitize(this.label),
            ),
            positiveButton = UiText.StringResource(R.string.edit_plain_text),
            negativeButton = UiText.StringResource(R.string.cancel_plain_text)
        )

        is Error.SaveFailed -> Alert(
            message = UiText.StringResource(R.string.fragment_work_order_details_cannot_update_work_order),
            title = this.errorMessage?.let {
                // Each sanitized server error becomes one line. With a null message, a fixed
                // string is used.
                UiText.DynamicString(it.getSanitizedErrorWithKeys().joinToString("\n"))
            } ?: UiText.StringResource(R.string.fragment_work_order_details_cannot_update_work_order_message),
            positiveButton = UiText.StringResource(R.string.ok_plain_text)
        )

        is Error.Unknown -> Alert(
            message = UiText.StringResource(R.string.error_unknown),
            title = this.errorMessage?.let {
                // A null message falls back to the generic unknown-error text.
                UiText.DynamicString(it)
            } ?: UiText.StringResource(R.string.error_unknown_message)
        )

        is Error.UnlinkedItemInProgress -> {
            // Same texts and buttons as the other timer errors.
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_details_timer_currently_running),
                title = UiText.DynamicString(this.errorMessage),
                positiveButton = UiText.StringResource(R.string.fragment_work_order_details_clock_out),
                negativeButton = UiText.StringResource(R.string.ok_plain_text)
            )
        }

        is Error.WorkOrderStatusAlert -> Alert(
            message = UiText.StringResource(R.string.fragment_work_order_details_meter_entry_required),
            title = UiText.StringResource(R.string.fragment_work_order_details_meter_entry_required_message),
            positiveButton = UiText.StringResource(R.string.edit_plain_text),
            negativeButton = UiText.StringResource(R.string.cancel_plain_text)
        )

        is Error.WorkOrderStatusUpdateFailed -> {
            // The edit label appears only when canEdit is true, which matches handleError
            // attaching the reload only in that case.
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_details_cannot_update_status),
                title = this.errorMessage?.let { errorMessage ->
                    UiText.DynamicString(errorMessage)
                } ?: UiText.StringResource(R.string.fragment_work_order_details_cannot_update_status_message),
                positiveButton = if (this.canEdit) UiText.StringResource(R.string.edit_plain_text) else null,
                negativeButton = UiText.StringResource(R.string.cancel_plain_text),
            )
        }

        is Error.FailedToUpdateLineItemRequiredCategory -> {
            // Shown when a system group is required but was cleared.
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_line_item_cannot_failed_to_update),
                title = UiText.StringResource(R.string.line_item_cannot_failed_to_update_category_cant_be_blank),
                positiveButton = UiText.StringResource(R.string.ok_plain_text)
            )
        }

        is Error.FailedToUpdateLineItemRequiredReasonForRepair -> {
            // Shown when a reason for repair is required but was cleared.
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_line_item_cannot_failed_to_update),
                title = UiText.StringResource(R.string.line_item_cannot_failed_to_update_reason_for_repair_cant_be_blank),
                positiveButton = UiText.StringResource(R.string.ok_plain_text)
            )
        }

        is Error.MultipleErrors -> {
            // Each nested error is mapped through toAlert, and only its message string is kept, in
            // a bulleted list. Example: a missing repair priority class plus a missing custom
            // field gives two bullets. Nested MultipleErrors recurse the same way.
            val message = this.errors.map {
                it.toAlert(context).message.asString(context)
            }.toBulletedList()
            // The bulleted list becomes the title, with edit and cancel buttons; handleError opens
            // the status form on edit.
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_details_rpc_required_title),
                title = UiText.DynamicString(message),
                positiveButton = UiText.StringResource(R.string.edit_plain_text),
                negativeButton = UiText.StringResource(R.string.cancel_plain_text)
            )
        }
    }
}
