/*
 * Edits one work order line item in a dialog form: its details, VMRS categorization, resolved
 * issues, and labor and part sub line items. The fragment builds a
 * WorkOrderLineItemDetailsFormViewModel from its arguments and forwards each row callback from the
 * list adapter to it. It observes the view model's LiveData and flows to redraw rows and to open
 * pickers, popups or sub-forms. Sub line item edits come back as fragment results and are replayed
 * into the view model and into the labor-hours and quantity-adjustment trackers. Saving or
 * deleting the line item ends by publishing a FormResult under REQUEST_EDIT_LINE_ITEM and then
 * dismissing.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import app.instrumentation.ViewInstrumentation
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.launchAndCollectIn
import com.norletix.go_app.features.issues_old.form.IssueFormFragment
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.vmrs.CategorizationSelectorFragment
import com.norletix.go_app.features.work_orders.form.checkIfAllowedToModifyParts
import com.norletix.go_app.features.work_orders.form.showHistoricalWorkOrderAlert
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.features.work_orders.form.sub_line_item.WorkOrderSubLineItemFormFragment
import com.norletix.go_app.features.work_orders.util.LaborHoursTracker
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.vmrs.CategorizationType
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order.requiresReasonForRepair
import com.norletix.go_app.models.work_order.requireSystemGroup
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.view_models.work_order.form.line_item.WorkOrderLineItemDetailsFormViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.contact.SelectContactDialogFragment
import com.norletix.go_app.views.dialog.select.types.issue.SelectIssuesDialogFragment
import com.norletix.go_app.views.dialog.select.types.part.SelectPartDialogFragment
import com.norletix.go_app.views.dialog.select.types.service_task.SelectUsageServiceTaskDialogFragment
import com.norletix.go_app.views.form.FormFragment
import com.norletix.go_app.views.list.ButtonViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.DropdownViewHolder
import com.norletix.go_app.views.list.form.DropdownViewHolderListener
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesFormListener
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesViewHolder

/**
 * The fragment implements the listener interfaces of its row view holders and pickers itself. Most
 * callbacks are one-line hand-offs to the view model, which holds the edited line item and emits
 * the rows to draw. The view model is created in onCreate, so no callback may run before then.
 */
@AndroidEntryPoint
class WorkOrderLineItemDetailsFormFragment :
    Hilt_WorkOrderLineItemDetailsFormFragment(),
    LineItemFormHeaderListener,
    WorkOrderLineItemDetailsSubLineItemListener,
    ResolvedIssuesFormListener,
    SelectableFormListener,
    DropdownViewHolderListener,
    MultiSelectableItemListener,
    SingleSelectableItemListener,
    ButtonViewHolderListener,
    FormViewHolderListener,
    FormInlineViewHolderListener {

    override val actionBarTitle: String
        get() = getString(R.string.fragment_work_order_line_item_details_form_line_item_detail)

    /**
     * No subtitle is supplied for this form.
     */
    override val actionBarSubtitle: String?
        get() = null

    /**
     * Assigned in onCreate through ViewModelProvider, so it is scoped to this fragment and
     * outlives configuration changes. Reading it before onCreate throws an uninitialized-property
     * error.
     */
    internal lateinit var workOrderLineItemDetailsFormViewModel: WorkOrderLineItemDetailsFormViewModel

    /**
     * The repositories injected here are only handed to the view model in onCreate; this fragment
     * does not query them itself.
     */
    @Inject lateinit var customFieldRepository: CustomFieldRepository

    /**
     * Only its partWarrantyOpportunities flag is read, once, when the view model is constructed.
     */
    @Inject lateinit var featureFlags: FeatureFlags

    @Inject lateinit var getPartWarrantyOpportunities: GetPartWarrantyOpportunities

    @Inject lateinit var issueRepository: IssueRepository

    /**
     * Records labor hours per sub line item. It is updated with the saved quantity after a sub
     * line item save and cleared after that item is deleted.
     */
    @Inject lateinit var laborHoursTracker: LaborHoursTracker

    @Inject lateinit var partRepository: PartRepository

    /**
     * Together with the session account, this decides whether the AdvancedInventoryValuation
     * feature is on; the view model receives that answer as shouldParseQuantityPrice.
     */
    @Inject lateinit var partsModule: PartsModule

    /**
     * Decides whether a part inventory set may still be edited. It also records the quantity
     * adjustment for each saved set and drops it for each deleted one.
     */
    @Inject lateinit var quantityAdjustmentTracker: QuantityAdjustmentTracker

    @Inject lateinit var serviceReminderRepository: ServiceReminderRepository

    @Inject lateinit var serviceTaskRepository: ServiceTaskRepository

    /**
     * Shared with the hosting activity, so the selected asset and vehicle are whatever other
     * screens set there. Several pickers filter by the selected asset's id, and sub line item
     * forms cannot open without a selected vehicle.
     */
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Hides the cancel action in the menu for this screen.
        menu.findItem(R.id.menu_item_cancel).isVisible = false
    }

    /**
     * Unpacks the arguments written by newInstance and obtains the view model. ViewModelProvider
     * returns the existing instance after recreation, so the factory lambda only runs when no view
     * model exists yet for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The account comes from a new SessionService on each creation. It feeds both the view
        // model and the module-feature check below.
        val account = SessionService(requireContext()).account

        // From Android 13 (TIRAMISU) on, the typed getParcelable overload is used; older releases
        // use the deprecated untyped one with an as? cast. Either way the trailing cast to
        // WorkOrder is non-null, so creating the fragment without this argument fails here.
        val workOrder = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("com.norletix.go_app.work_order", WorkOrder::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelable("com.norletix.go_app.work_order") as? WorkOrder
            }
        } as WorkOrder
        // Same lookup for the line item being edited. It becomes originalWorkOrderLineItem, which
        // save and delete later compare by itemId against the edited copy.
        val workOrderLineItem = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("com.norletix.go_app.line_item", WorkOrderLineItem::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelable("com.norletix.go_app.line_item") as? WorkOrderLineItem
            }
        } as WorkOrderLineItem
        // A missing bundle counts as new. A bundle that lacks the key reads false, because
        // Bundle.getBoolean defaults to false.
        val isNew = arguments?.getBoolean("is_new") ?: true
        // The asset, account and flags captured here are those present when the view model is
        // first created; they are not refreshed on later onCreate calls that reuse it.
        val factory = BaseViewModelFactory {
            WorkOrderLineItemDetailsFormViewModel(
                workOrder = workOrder,
                account = account,
                originalWorkOrderLineItem = workOrderLineItem,
                asset = sharedAssetViewModel.selectedVehicle(),
                isNew = isNew,
                customFieldRepository = customFieldRepository,
                issueRepository = issueRepository,
                serviceReminderRepository = serviceReminderRepository,
                serviceTaskRepository = serviceTaskRepository,
                shouldParseQuantityPrice = account.hasModuleFeature(
                    partsModule,
                    PartsModule.Features.AdvancedInventoryValuation,
                ),
                partRepository = partRepository,
                getPartWarrantyOpportunities = getPartWarrantyOpportunities,
                partWarrantyOpportunitiesFeatureFlagEnabled = featureFlags.partWarrantyOpportunities.enabled,
            )
        }

        workOrderLineItemDetailsFormViewModel = ViewModelProvider(this, factory)[WorkOrderLineItemDetailsFormViewModel::class.java]
    }

    /**
     * Order matters here. The super call inflates the binding, and the adapter must exist before
     * setupRecyclerView and the observers use it, since formData and itemRefreshed write straight
     * into formAdapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        binding.dialogFragmentFormTb.setNavigationIcon(R.drawable.ic_arrow_left)

        formAdapter = createAdapter()
        setupRecyclerView()
        setupObservers()

        return rootView
    }

    /**
     * A sub line item row is never reported as the same item as an old row, so each list update
     * treats it as a different item rather than a changed one. Every other row matches only when
     * it equals its previous model. Example: a labor row whose hours go from 2 to 3 is not matched
     * to its old row.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> =
        LineItemAdapter(areItemsTheSame = { old, new ->
            if (new is WorkOrderLineItemDetailsSubLineItemViewHolder.Model) {
                false
            } else {
                old == new
            }
        }, this)

    /**
     * Plain dropdown taps pass only the row key. The view model reacts, and it may answer through
     * the showCategorizationPopup event observed below.
     */
    override fun dropdownSelected(model: DropdownViewHolder.Model) {
        workOrderLineItemDetailsFormViewModel.dropdownInputSelected(model.key)
    }

    /**
     * Locked rows explain why they cannot be changed. Reason for repair has its own message, and
     * the four VMRS levels from system group to component share one. Any other locked key shows
     * nothing, and nothing happens once context is null.
     */
    override fun lockedDropdownSelected(model: DropdownViewHolder.Model) {
        context?.let { context ->
            val message =
                when (model.key) {
                    WorkOrderLineItemDetailsFormBuilder.FormKey.REASON_FOR_REPAIR.key -> {
                        getString(R.string.work_order_line_item_details_vmrs_rfr_locked_msg_body)
                    }
                    WorkOrderLineItemDetailsFormBuilder.FormKey.SYSTEM_GROUP.key,
                    WorkOrderLineItemDetailsFormBuilder.FormKey.SYSTEM.key,
                    WorkOrderLineItemDetailsFormBuilder.FormKey.ASSEMBLY.key,
                    WorkOrderLineItemDetailsFormBuilder.FormKey.COMPONENT.key,
                    -> {
                        getString(R.string.work_order_line_item_details_vmrs_locked_msg_body)
                    }

                    else -> null
                }
            message?.let {
                MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                    .setTitle(getString(R.string.work_order_line_item_details_vmrs_locked_msg_title))
                    .setMessage(message)
                    .setPositiveButton(
                        getString(R.string.work_order_line_item_details_vmrs_disabled_msg_button_text),
                        null,
                    )
                    .show()
            }
        }
    }

    /**
     * Disabled VMRS level rows get an explanatory dialog. A disabled reason-for-repair row or any
     * other key is ignored.
     */
    override fun disabledDropdownSelected(model: DropdownViewHolder.Model) {
        when (model.key) {
            WorkOrderLineItemDetailsFormBuilder.FormKey.SYSTEM_GROUP.key,
            WorkOrderLineItemDetailsFormBuilder.FormKey.SYSTEM.key,
            WorkOrderLineItemDetailsFormBuilder.FormKey.ASSEMBLY.key,
            WorkOrderLineItemDetailsFormBuilder.FormKey.COMPONENT.key,
            -> {
                context?.let {
                    MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                        .setTitle(getString(R.string.work_order_line_item_details_vmrs_disabled_msg_title))
                        .setMessage(getString(R.string.work_order_line_item_details_vmrs_disabled_msg_body))
                        .setPositiveButton(
                            getString(R.string.work_order_line_item_details_vmrs_disabled_msg_button_text),
                            null,
                        )
                        .show()
                }
            }

            else -> {}
        }
    }

    /**
     * Labor rows open the sub line item form directly, with no historical work order check.
     */
    override fun laborSelected(workOrderSubLineItem: WorkOrderSubLineItem) {
        showWorkOrderSubLineItemForm(workOrderSubLineItem, isNew = false)
    }

    /**
     * Parts are gated by the work order: when checkIfAllowedToModifyParts denies, the historical
     * work order alert is shown instead of the form.
     */
    override fun partSelected(workOrderSubLineItem: WorkOrderSubLineItem) {
        workOrderLineItemDetailsFormViewModel.workOrder().checkIfAllowedToModifyParts(
            onDeny = {
                context?.showHistoricalWorkOrderAlert()
            },
            onAllow = { showWorkOrderSubLineItemForm(workOrderSubLineItem, isNew = false) },
        )
    }

    /**
     * Inventory sets pass the same historical check first, then the quantity adjustment check in
     * editPartInventorySet.
     */
    override fun partSetSelected(inventorySet: InventorySet) {
        workOrderLineItemDetailsFormViewModel.workOrder().checkIfAllowedToModifyParts(
            onDeny = {
                context?.showHistoricalWorkOrderAlert()
            },
            onAllow = { editPartInventorySet(inventorySet) },
        )
    }

    override fun popoverInputSelected(model: FormViewHolder.Model) = workOrderLineItemDetailsFormViewModel.popoverInputSelected(model.key)

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // Clearing a field sends a null value with the third argument false, the same call save
        // uses to flush the focused field.
        workOrderLineItemDetailsFormViewModel.valueUpdated(model.key, null, false)
    }
    /**
     * Date inputs are not handled on this screen.
     */
    override fun dateInputSelected(model: FormInlineViewHolder.Model) {}
    /**
     * The help dialog needs both a title and a message resource id; if either is null, nothing is
     * shown.
     */
    override fun helpButtonClicked(model: DropdownViewHolder.Model) {
        context?.let { context ->
            val title = model.helpTextTitleResourceId?.let { getString(it) }
            title?.let {
                val message = model.helpTextMessageResourceId?.let { getString(it) }
                message?.let {
                    MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok_plain_text, null)
                        .show()
                }
            }
        }
    }

    /**
     * Typed values use valueUpdated's default third argument, unlike clearEditTextValue and save,
     * which pass false explicitly.
     */
    override fun formValueUpdated(model: BaseFormModel, value: String) =
        workOrderLineItemDetailsFormViewModel.valueUpdated(
            key = model.key,
            value = value,
        )

    /**
     * Only the delete button key is handled. The confirmation dialog itself is opened from the
     * deleteSelected observer, not here.
     */
    override fun onButtonClick(key: String) {
        when (key) {
            WorkOrderLineItemDetailsFormBuilder.FormKey.DELETE.key -> workOrderLineItemDetailsFormViewModel.delete()
            else -> {}
        }
    }

    /**
     * The service task picker used to change the line item is opened from the
     * changeWorkOrderLineItem observer, not here.
     */
    override fun onChangeButtonPressed() {
        workOrderLineItemDetailsFormViewModel.changeButtonPressed()
    }

    /**
     * Single-select picker results, such as the technician chosen in addLabor, arrive here with
     * the key the picker was opened with. A null selection is forwarded as is.
     */
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        workOrderLineItemDetailsFormViewModel.onItemSelected(key, selectedItem)
    }

    /**
     * Multi-select picker results are forwarded with their key and the full list of chosen items.
     */
    override fun onItemsSelected(key: String, selectedItems: List<Selectable>) {
        workOrderLineItemDetailsFormViewModel.itemsSelected(key, selectedItems)
    }

    /**
     * Items newly created from a picker, or from the issue form opened in addIssueSelected, land
     * here.
     */
    override fun newSelectableItemSaved(selectableItem: Selectable) {
        workOrderLineItemDetailsFormViewModel.newSelectableItemSaved(selectableItem)
    }

    /**
     * Opens a contact picker limited to technicians, sorted by name, with nothing preselected and
     * no "none" choice. Its key is SUB_LINE_ITEMS, so the selection reaches onItemSelected under
     * that key. It is shown on the activity's fragment manager, and nothing opens when the
     * fragment is detached.
     */
    override fun addLabor() {
        activity?.supportFragmentManager?.let {
            SelectContactDialogFragment.newInstance(
                titleResourceId = R.string.fragment_work_order_line_item_details_form_select_technician,
                key = WorkOrderLineItemDetailsFormBuilder.FormKey.SUB_LINE_ITEMS.key,
                selectedItems = ArrayList(),
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                noneable = false,
                queryMap = arrayListOf(
                    Searchable.QueryMap(Searchable.Query.SORT, "name"),
                    Searchable.QueryMap(Searchable.Query.TECHNICIAN_EQUALS, "true"),
                ),
                singleSelectListener = this,
            ).show(it, "SelectedContactDialog")
        }
    }

    /**
     * Unlike labor, adding a part is first checked against the historical work order rule.
     * showSelectPartDialog runs only when that check allows it.
     */
    override fun addPart() {
        context?.let {
            workOrderLineItemDetailsFormViewModel.workOrder().checkIfAllowedToModifyParts(
                onDeny = { it.showHistoricalWorkOrderAlert() },
                onAllow = ::showSelectPartDialog,
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the portrait lock set in onResume, returning the activity to full sensor
        // rotation for whatever is shown next.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    override fun onResume() {
        super.onResume()
        // The form is locked to portrait for as long as it is resumed.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun cancel() = workOrderLineItemDetailsFormViewModel.cancel()

    /**
     * Save only starts validation. The outcome arrives later, either on executeSave, which
     * publishes the line item and dismisses, or on validationErrors.
     */
    override fun save() {
        hideKeyboard()

        // Push the focused field's pending value to the view model before validating
        focusedData?.let {
            workOrderLineItemDetailsFormViewModel.valueUpdated(it.key, it.value, false)
        }
        workOrderLineItemDetailsFormViewModel.validateFormForSave()
    }

    override fun addIssueSelected() {
        // The issue form is a child dialog with the selected asset fixed and not editable. A
        // created issue comes back through newSelectableItemSaved.
        val selectedAsset = sharedAssetViewModel.selectedAsset()
        IssueFormFragment.newInstance(
            issueId = null,
            assetId = selectedAsset?.id,
            assetName = selectedAsset?.name,
            clearAssetOnDismiss = false,
            canEditAsset = false,
            selectableFormListener = this,
        ).show(childFragmentManager, IssueFormFragment.TAG)
    }

    /**
     * Preselects the issues already on the line item. The picker lists only open issues of the
     * selected asset that have no work order, sorted by name. Without a selected asset the vehicle
     * filter value is an empty string and issue creation from the picker is off.
     */
    override fun selectIssuesSelected() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val selectedAsset = sharedAssetViewModel.selectedAsset()
            val selectedIssues: ArrayList<Selectable> = arrayListOf()
            // When the line item has no issue list, the picker opens with nothing preselected.
            workOrderLineItemDetailsFormViewModel.workOrderLineItem().issues?.forEach { selectedIssues.add(it) }

            SelectIssuesDialogFragment.newInstance(
                titleResourceId = R.string.fragment_work_order_form_select_issues,
                key = WorkOrderLineItemDetailsFormBuilder.FormKey.RESOLVED_ISSUES.key,
                selectedItems = selectedIssues,
                searchQueryKey = Searchable.Query.SEARCHABLE_BY_NAME,
                queryMap = arrayListOf(
                    Searchable.QueryMap(query = Searchable.Query.SORT, value = "name"),
                    Searchable.QueryMap(query = Searchable.Query.STATE_EQUALS, value = "open"),
                    Searchable.QueryMap(query = Searchable.Query.VEHICLE_ID_EQUALS, value = selectedAsset?.id?.toString() ?: ""),
                    Searchable.QueryMap(query = Searchable.Query.WITHOUT_WORK_ORDERS, value = "true"),
                ),
                vehicleId = selectedAsset?.id,
                vehicleName = selectedAsset?.name,
                canCreateIssue = selectedAsset?.canCreate(PermissionTypes.ISSUES) ?: false,
                listener = this,
            ).show(fragmentManager, "SelectIssuesDialog")
        }
    }

    /**
     * The row's hasOpenIssues value is passed through as shouldShowCreateALink.
     */
    override fun deleteIssueSelected(model: ResolvedIssuesViewHolder.FormModel, issueToDelete: Issue) {
        workOrderLineItemDetailsFormViewModel.deleteIssue(
            issueToDelete,
            shouldShowCreateALink = model.hasOpenIssues,
        )
    }

    /**
     * quantityAdjustmentTracker refuses sets that may no longer be edited. In that case a warning
     * dialog is shown and the form is not opened.
     */
    private fun editPartInventorySet(inventorySet: InventorySet) {
        if (quantityAdjustmentTracker.canEdit(inventorySet)) {
            showWorkOrderSubLineItemForm(inventorySet, isNew = false)
        } else {
            context?.let { context ->
                MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                    .setTitle(R.string.warning_plain_text)
                    .setMessage(R.string.fragment_work_order_form_advanced_inventory_edit_order_error)
                    .setPositiveButton(R.string.ok_plain_text, null)
                    .show()
            }
        }
    }

    /**
     * shouldValidate decides whether deletion must pass the historical work order check first.
     * Either way the user still confirms in showDeleteConfirmation.
     */
    private fun onDeleteSelected(shouldValidate: Boolean) {
        context?.let { context ->
            if (shouldValidate) {
                workOrderLineItemDetailsFormViewModel.workOrder().checkIfAllowedToModifyParts(
                    onDeny = { context.showHistoricalWorkOrderAlert() },
                    onAllow = {
                        showDeleteConfirmation(context)
                    },
                )
            } else {
                showDeleteConfirmation(context)
            }
        }
    }

    /**
     * All observers are bound to the view lifecycle, so they are dropped when the view is
     * destroyed and registered again in the next onCreateView. Event-style values are unwrapped
     * through contentIfNotHandled or getContentIfNotHandled and skipped when those return null.
     */
    private fun setupObservers() {
        workOrderLineItemDetailsFormViewModel.canCancel.observe(
            viewLifecycleOwner,
        ) {
            // The payload is the dirty flag, handed to cancelForm.
            it.contentIfNotHandled?.let { isDirty ->
                cancelForm(isDirty)
            }
        }

        workOrderLineItemDetailsFormViewModel.changeWorkOrderLineItem.observe(
            viewLifecycleOwner,
        ) {
            // The payload is ignored; any emission opens the service task picker.
            showServiceTasks()
        }

        workOrderLineItemDetailsFormViewModel.activityInProgress.observe(
            viewLifecycleOwner,
        ) {
            // Both activityInProgress and formData drive the same progress bar, so whichever emits
            // last decides whether it is visible.
            binding.fragmentFormCl.fragmentFormPb.isVisible = it
        }

        workOrderLineItemDetailsFormViewModel.showToast.observe(
            viewLifecycleOwner,
        ) {
            context?.let { it1 ->
                Toast.makeText(it1, it.toString(), Toast.LENGTH_LONG).show()
            }
        }

        // Loading shows the bar, and Success with data replaces every row. Success with null data,
        // and any other state, only hides the bar and leaves the rows as they were.
        workOrderLineItemDetailsFormViewModel.formData.observe(viewLifecycleOwner) { networkState ->
            binding.fragmentFormCl.fragmentFormPb.isVisible = networkState is NetworkState.Loading

            if (networkState is NetworkState.Success) {
                networkState.data?.let {
                    formAdapter.setItems(it)
                }
            }
        }

        workOrderLineItemDetailsFormViewModel.itemRefreshed.observe(
            viewLifecycleOwner,
        ) {
            // Updates a single row: listData replaces the adapter entry at position, and
            // notifyItemChanged is passed through. A null listData skips the update.
            it.contentIfNotHandled?.let {
                it.listData?.let { listData ->
                    formAdapter.setItem(
                        it.position,
                        listData,
                        it.notifyItemChanged,
                    )
                }
            }
        }

        workOrderLineItemDetailsFormViewModel.deleteSelected.observe(
            viewLifecycleOwner,
        ) {
            // The boolean payload becomes shouldValidate for onDeleteSelected.
            it.getContentIfNotHandled(this::class.java)?.let { shouldValidate ->
                onDeleteSelected(shouldValidate)
            }
        }

        workOrderLineItemDetailsFormViewModel.workOrderSubLineItemAdded.observe(
            viewLifecycleOwner,
        ) {
            // A sub line item just added through the view model opens its form as new, so deleting
            // it from that form shows no toast.
            it.getContentIfNotHandled(this::class.java)?.let { workOrderSubLineItem ->
                showWorkOrderSubLineItemForm(workOrderSubLineItem, isNew = true)
            }
        }

        workOrderLineItemDetailsFormViewModel.inventorySetAdded.observe(
            viewLifecycleOwner,
        ) {
            // Same as above for a newly added part inventory set.
            it.getContentIfNotHandled(this::class.java)?.let { inventorySet ->
                showWorkOrderSubLineItemForm(inventorySet, isNew = true)
            }
        }

        workOrderLineItemDetailsFormViewModel.showCategorizationPopup.observe(
            viewLifecycleOwner,
        ) {
            // The payload is the dropdown key, which picks the categorization level the selector
            // opens on.
            it.contentIfNotHandled?.let { selectedDropDownKey ->
                showCategorizationPopup(selectedDropDownKey)
            }
        }

        // Collected only while the view is at least STARTED. Publishes the edited line item, the
        // original only when its itemId differs, and the subtask line items, then dismisses.
        // Example: original itemId 10 edited to 12 sends the original as changedItemFrom; an
        // unchanged 10 sends null.
        workOrderLineItemDetailsFormViewModel.executeSave.launchAndCollectIn(
            owner = viewLifecycleOwner,
            minActiveState = Lifecycle.State.STARTED,
        ) {
            val workOrderLineItem = workOrderLineItemDetailsFormViewModel.workOrderLineItem()
            setFragmentResult(
                REQUEST_EDIT_LINE_ITEM,
                bundleOf(
                    RESULT_FORM_RESULT to WorkOrderLineItemDetailsFormFragment.FormResult
                        .SaveWorkOrderLineItem(
                            workOrderLineItem,
                            workOrderLineItemDetailsFormViewModel.originalWorkOrderLineItem()
                                .takeIf { workOrderLineItem.itemId != it.itemId },
                            workOrderLineItemDetailsFormViewModel.subtaskLineItems(),
                        ),
                ),
            )
            dismiss()
        }

        // Collected only while the view is at least STARTED, like executeSave.
        workOrderLineItemDetailsFormViewModel.validationErrors.launchAndCollectIn(
            owner = viewLifecycleOwner,
            minActiveState = Lifecycle.State.STARTED,
        ) { errors ->
            // This version reports its validation errors (reason for repair, system group, part
            // locations) through FormErrorsCollector, as a form submission failure.
            FormErrorsCollector<List<FormValidationError>>(this, this@WorkOrderLineItemDetailsFormFragment).emit(errors)
        }
    }

    /**
     * Registers the listener for the sub line item form opened next on this fragment's parent
     * fragment manager. A new registration for the same key replaces the previous one, so isNew is
     * always that of the latest form. Each branch updates the view model first and the trackers
     * after.
     */
    private fun setupWorkOrderSubLineItemDetailsFormFragmentListener(isNew: Boolean) {
        setFragmentResultListener(
            "request_key_work_order_sub_line_item_form_result",
        ) { _, bundle ->
            @Suppress("DEPRECATION")
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "work_order_sub_line_item_form_result",
                    WorkOrderSubLineItemFormFragment.FormResult::class.java,
                )
            } else {
                bundle.getParcelable(
                    "work_order_sub_line_item_form_result",
                ) as? WorkOrderSubLineItemFormFragment.FormResult
            }
            // A bundle without a readable FormResult yields null and falls into the empty null
            // branch.
            when (result) {
                is WorkOrderSubLineItemFormFragment.FormResult.SaveWorkOrderSubLineItem -> {
                    // getTask compares the saved sub line item with the work order to see whether
                    // its service task link was removed or changed. Any other outcome needs no
                    // link update.
                    workOrderLineItemDetailsFormViewModel.workOrder().let { workOrder ->
                        WorkOrderViewModel.TaskItem.getTask(workOrder, result.workOrderSubLineItem).let { task ->
                            when (task) {
                                is WorkOrderViewModel.TaskItem.ServiceTaskUnlinked -> {
                                    workOrderLineItemDetailsFormViewModel.unlinkServiceTask(task)
                                }
                                is WorkOrderViewModel.TaskItem.LinkedServiceTaskChanged -> {
                                    workOrderLineItemDetailsFormViewModel.changeServiceTaskLink(task)
                                }
                                else -> {
                                    // no-op
                                }
                            }
                        }
                        // When the item was switched from another one, the old entry is removed
                        // before the new one is stored.
                        result.changedFromItem?.let {
                            workOrderLineItemDetailsFormViewModel.deleteWorkOrderSubLineItem(
                                it,
                            )
                        }
                        workOrderLineItemDetailsFormViewModel.workOrderSubLineItemUpdated(
                            result.workOrderSubLineItem,
                        )
                        // The tracked hours are the item's quantity, or 0.0 when the quantity is
                        // null.
                        laborHoursTracker.trackHoursForLineItem(
                            result.workOrderSubLineItem,
                            result.workOrderSubLineItem.quantity ?: 0.0,
                        )
                        // dismiss = false keeps this line item form open after the sub form
                        // closes.
                        formSubmissionSuccessful(dismiss = false)
                    }
                }

                is WorkOrderSubLineItemFormFragment.FormResult.DeleteWorkOrderSubLineItem -> {
                    workOrderLineItemDetailsFormViewModel.deleteWorkOrderSubLineItem(
                        workOrderSubLineItem = result.workOrderSubLineItem,
                    )
                    laborHoursTracker.deleteHoursForLineItem(result.workOrderSubLineItem)
                    // New items get no toast. For existing items the message depends on type:
                    // CONTACT items are reported as labor, and every other type as a part.
                    if (!isNew) {
                        val message = if (result.workOrderSubLineItem.type() == WorkOrderSubLineItem.ItemType.CONTACT) {
                            R.string.fragment_work_order_sub_line_item_details_form_successfully_deleted_labor_item
                        } else {
                            R.string.fragment_work_order_sub_line_item_details_form_successfully_deleted_part
                        }
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }
                }

                is WorkOrderSubLineItemFormFragment.FormResult.DeleteInventorySet -> {
                    // A set that was switched from another item only removes that item; the set's
                    // own items and its tracked quantity adjustment stay. Without changedFromItem,
                    // every item in the set is removed and its adjustment is dropped.
                    val changedFromItem = result.changedFromItem
                    if (changedFromItem != null) {
                        workOrderLineItemDetailsFormViewModel.deleteWorkOrderSubLineItem(
                            workOrderSubLineItem = changedFromItem,
                        )
                    } else {
                        result.inventorySet.items.forEach {
                            workOrderLineItemDetailsFormViewModel.deleteWorkOrderSubLineItem(
                                workOrderSubLineItem = it,
                            )
                        }
                        quantityAdjustmentTracker.deleteQuantityAdjustment(result.inventorySet)
                    }
                    if (!isNew) {
                        Toast.makeText(
                            context,
                            R.string.fragment_work_order_sub_line_item_details_form_successfully_deleted_part,
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                }

                is WorkOrderSubLineItemFormFragment.FormResult.SaveInventorySet -> {
                    // Each item is checked for a service task link change and stored one by one.
                    // The whole set is then reported once through workOrderInventorySetUpdated.
                    result.inventorySet.items.forEach {
                        WorkOrderViewModel.TaskItem
                            .getTask(workOrderLineItemDetailsFormViewModel.workOrder(), it)?.let { task ->
                                when (task) {
                                    is WorkOrderViewModel.TaskItem.ServiceTaskUnlinked -> {
                                        workOrderLineItemDetailsFormViewModel.unlinkServiceTask(task)
                                    }
                                    is WorkOrderViewModel.TaskItem.LinkedServiceTaskChanged -> {
                                        workOrderLineItemDetailsFormViewModel.changeServiceTaskLink(task)
                                    }
                                    else -> {
                                        // no-op
                                    }
                                }
                            }
                        workOrderLineItemDetailsFormViewModel.workOrderSubLineItemUpdated(it)
                    }
                    result.changedFromItem?.let {
                        workOrderLineItemDetailsFormViewModel.deleteWorkOrderSubLineItem(
                            it,
                        )
                    }
                    workOrderLineItemDetailsFormViewModel.workOrderInventorySetUpdated(
                        result.inventorySet.items,
                    )
                    // The quantity adjustment is recorded only after the view model holds the
                    // set's items.
                    quantityAdjustmentTracker.trackQuantityAdjustment(
                        result.inventorySet,
                    )

                    formSubmissionSuccessful(dismiss = false)
                }

                null -> {}
            }
        }
    }

    /**
     * Registers the result listener before showing the selector. The listener reads all five VMRS
     * levels from the result bundle, each of which may be null.
     */
    private fun showCategorizationPopup(selectedDropDownKey: String) {
        setFragmentResultListener(
            "request_key_categorization",
        ) { _, result ->

            val selectedReasonForRepair = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(
                    "selected_reason_for_repair",
                    VmrsReasonForRepair::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable("selected_reason_for_repair")
                    as? VmrsReasonForRepair
            }

            val selectedSystemGroup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(
                    "selected_system_group",
                    VmrsSystemGroup::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable("selected_system_group")
                    as? VmrsSystemGroup
            }

            val selectedSystem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(
                    "selected_system",
                    VmrsSystem::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable("selected_system")
                    as? VmrsSystem
            }

            val selectedAssembly = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(
                    "selected_assembly",
                    VmrsAssembly::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable("selected_assembly")
                    as? VmrsAssembly
            }

            val selectedComponent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(
                    "selected_component",
                    VmrsComponent::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable("selected_component")
                    as? VmrsComponent
            }
            // Every level is forwarded, even when null, in hierarchy order from reason for repair
            // down to component.
            workOrderLineItemDetailsFormViewModel.onItemSelected(
                WorkOrderLineItemDetailsFormBuilder.FormKey.REASON_FOR_REPAIR.key,
                selectedReasonForRepair,
            )
            workOrderLineItemDetailsFormViewModel.onItemSelected(
                WorkOrderLineItemDetailsFormBuilder.FormKey.SYSTEM_GROUP.key,
                selectedSystemGroup,
            )
            workOrderLineItemDetailsFormViewModel.onItemSelected(
                WorkOrderLineItemDetailsFormBuilder.FormKey.SYSTEM.key,
                selectedSystem,
            )
            workOrderLineItemDetailsFormViewModel.onItemSelected(
                WorkOrderLineItemDetailsFormBuilder.FormKey.ASSEMBLY.key,
                selectedAssembly,
            )
            workOrderLineItemDetailsFormViewModel.onItemSelected(
                WorkOrderLineItemDetailsFormBuilder.FormKey.COMPONENT.key,
                selectedComponent,
            )
        }

        // The tapped dropdown key picks the level the selector opens on. An unknown key falls back
        // to reason for repair.
        val type =
            when (selectedDropDownKey) {
                WorkOrderLineItemDetailsFormBuilder.FormKey.REASON_FOR_REPAIR.key -> CategorizationType.ReasonForRepair

                WorkOrderLineItemDetailsFormBuilder.FormKey.SYSTEM_GROUP.key -> CategorizationType.SystemGroup

                WorkOrderLineItemDetailsFormBuilder.FormKey.SYSTEM.key -> CategorizationType.System

                WorkOrderLineItemDetailsFormBuilder.FormKey.ASSEMBLY.key -> CategorizationType.Assembly

                WorkOrderLineItemDetailsFormBuilder.FormKey.COMPONENT.key -> CategorizationType.Component

                else -> CategorizationType.ReasonForRepair
            }

        // The selector starts from the line item's current VMRS values.
        val selectedReasonForRepair = workOrderLineItemDetailsFormViewModel.workOrderLineItem().vmrsReasonForRepair
        val selectedSystemGroup = workOrderLineItemDetailsFormViewModel.workOrderLineItem().vmrsSystemGroup
        val selectedSystem = workOrderLineItemDetailsFormViewModel.workOrderLineItem().vmrsSystem
        val selectedAssembly = workOrderLineItemDetailsFormViewModel.workOrderLineItem().vmrsAssembly
        val selectedComponent = workOrderLineItemDetailsFormViewModel.workOrderLineItem().vmrsComponent

        val workOrder = workOrderLineItemDetailsFormViewModel.workOrder()
        val account = workOrderLineItemDetailsFormViewModel.account()
        // Whether reason for repair and system group are mandatory depends on the work order and
        // the account, and both answers go to the selector.
        val requiresReasonForRepair = workOrder.requiresReasonForRepair(account)
        val requireSystemGroup = workOrder.requireSystemGroup(account)
        val lineItemId = workOrderLineItemDetailsFormViewModel.workOrderLineItem().itemId

        // Shown on the parent fragment manager, the same manager the result listener above is
        // registered on.
        CategorizationSelectorFragment(
            type,
            selectedReasonForRepair,
            selectedSystemGroup,
            selectedSystem,
            selectedAssembly,
            selectedComponent,
            requiresReasonForRepair,
            requireSystemGroup,
            lineItemId,
        ).show(
            parentFragmentManager,
            "CategorizationSelectorFragment",
        )
    }

    /**
     * Confirming publishes DeleteWorkOrderLineItem with the edited line item and, as on save, the
     * original only when the itemIds differ, then dismisses. The negative button only closes the
     * dialog.
     */
    private fun showDeleteConfirmation(context: Context) {
        MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
            .setTitle(getString(R.string.confirm_delete_plain_text))
            .setMessage(getString(R.string.fragment_details_form_confirm_delete_prompt))
            .setNegativeButton(R.string.cancel_plain_text, null)
            .setPositiveButton(R.string.delete_plain_text) { dialog, which ->
                ViewInstrumentation.onDialogClick(dialog, which)
                setFragmentResult(
                    REQUEST_EDIT_LINE_ITEM,
                    bundleOf(
                        RESULT_FORM_RESULT to WorkOrderLineItemDetailsFormFragment.FormResult
                            .DeleteWorkOrderLineItem(
                                workOrderLineItemDetailsFormViewModel.workOrderLineItem(),
                                workOrderLineItemDetailsFormViewModel.originalWorkOrderLineItem()
                                    .takeIf {
                                        workOrderLineItemDetailsFormViewModel.workOrderLineItem().itemId !=
                                            it.itemId
                                    },
                            ),
                    ),
                )
                dismiss()
            }
            .show()
    }

    /**
     * Public because addPart passes it as a function reference. queryMap drives the normal search,
     * sorted by part number, and usageQueryMap adds INCLUDE_USAGE. Both limit results to
     * unarchived parts that are active with inventory and filter by the selected asset's id, or by
     * an empty string when none is selected.
     */
    fun showSelectPartDialog() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectPartDialogFragment.newInstance(
                titleResourceId = R.string.fragment_work_order_form_select_service_part,
                key = WorkOrderLineItemDetailsFormBuilder.FormKey.SUB_LINE_ITEMS.key,
                selectedItems = null,
                searchKey = Searchable.Query.SEARCHABLE_BY_NUMBER_DESCRIPTION_MANUFACTURER_PART_NUMBER,
                queryMap = arrayListOf(
                    Searchable.QueryMap(query = Searchable.Query.ARCHIVED_AT_NULL, value = "1"),
                    Searchable.QueryMap(query = Searchable.Query.SORT, value = "number"),
                    Searchable.QueryMap(
                        query = Searchable.Query.VEHICLE_ID_EQUALS,
                        value = sharedAssetViewModel.selectedAsset()?.id?.toString() ?: "",
                    ),
                    Searchable.QueryMap(
                        query = Searchable.Query.ACTIVE_WITH_INVENTORY,
                        value = "1",
                    ),
                ),
                usageQueryMap = arrayListOf(
                    Searchable.QueryMap(query = Searchable.Query.ARCHIVED_AT_NULL, value = "1"),
                    Searchable.QueryMap(query = Searchable.Query.INCLUDE_USAGE, value = "true"),
                    Searchable.QueryMap(
                        query = Searchable.Query.VEHICLE_ID_EQUALS,
                        value = sharedAssetViewModel.selectedAsset()?.id?.toString() ?: "",
                    ),
                    Searchable.QueryMap(
                        query = Searchable.Query.ACTIVE_WITH_INVENTORY,
                        value = "1",
                    ),
                ),
                listener = this,
            ).show(fragmentManager, "SelectPartDialog")
        }
    }

    /**
     * Opened from the changeWorkOrderLineItem observer. It uses the work order form's LINE_ITEMS
     * key, not a key of this form's builder, and does not allow adding new service tasks. Its
     * query maps mirror showSelectPartDialog without the inventory filter.
     */
    private fun showServiceTasks() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectUsageServiceTaskDialogFragment.newInstance(
                titleResourceId = R.string.fragment_service_reminder_form_select_service_task,
                key = WorkOrderFormBuilder.FormKey.LINE_ITEMS.key,
                selectedItems = null,
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME_DESCRIPTION,
                queryMap = arrayListOf(
                    Searchable.QueryMap(query = Searchable.Query.ARCHIVED_AT_NULL, value = "1"),
                    Searchable.QueryMap(query = Searchable.Query.SORT, value = "name"),
                    Searchable.QueryMap(
                        query = Searchable.Query.VEHICLE_ID_EQUALS,
                        value = sharedAssetViewModel.selectedAsset()?.id?.toString() ?: "",
                    ),
                ),
                usageQueryMap = arrayListOf(
                    Searchable.QueryMap(query = Searchable.Query.ARCHIVED_AT_NULL, value = "1"),
                    Searchable.QueryMap(query = Searchable.Query.INCLUDE_USAGE, value = "true"),
                    Searchable.QueryMap(
                        query = Searchable.Query.VEHICLE_ID_EQUALS,
                        value = sharedAssetViewModel.selectedAsset()?.id?.toString() ?: "",
                    ),
                ),
                listener = this,
                canAddNewItem = false,
            ).show(fragmentManager, "SelectServiceTaskDialog")
        }
    }

    /**
     * Opens the sub line item form for one labor or part item, passing the item and leaving the
     * inventory-set slot null. Without a selected vehicle this throws IllegalStateException. The
     * result listener is registered just before showing, with this isNew, which later decides
     * whether deletion toasts appear.
     */
    private fun showWorkOrderSubLineItemForm(workOrderSubLineItem: WorkOrderSubLineItem, isNew: Boolean) {
        WorkOrderSubLineItemFormFragment(
            workOrderLineItemDetailsFormViewModel.workOrder(),
            sharedAssetViewModel.selectedVehicle()
                ?: throw IllegalStateException("Vehicle is required"),
            isNew,
            workOrderSubLineItem,
            null,
            false,
        ).apply {
            setupWorkOrderSubLineItemDetailsFormFragmentListener(isNew)
        }.show(parentFragmentManager, WorkOrderSubLineItemFormFragment.TAG)
    }

    /**
     * Same as the overload above, but for a part inventory set: the set fills the inventory-set
     * slot and the single item slot is null.
     */
    private fun showWorkOrderSubLineItemForm(inventorySet: InventorySet, isNew: Boolean) {
        WorkOrderSubLineItemFormFragment(
            workOrderLineItemDetailsFormViewModel.workOrder(),
            sharedAssetViewModel.selectedVehicle()
                ?: throw IllegalStateException("Vehicle is required"),
            isNew,
            null,
            inventorySet,
            false,
        ).apply {
            setupWorkOrderSubLineItemDetailsFormFragmentListener(isNew)
        }.show(parentFragmentManager, WorkOrderSubLineItemFormFragment.TAG)
    }

    /**
     * Parcelable outcome sent under RESULT_FORM_RESULT. changedItemFrom holds the original line
     * item only when the edited one has a different itemId; otherwise it is null.
     */
    sealed class FormResult : Parcelable {

        @Parcelize
        data class DeleteWorkOrderLineItem(
            val workOrderLineItem: WorkOrderLineItem,
            val changedItemFrom: WorkOrderLineItem?,
        ) : FormResult()

        /**
         * subtaskLineItems is read from the view model at the moment executeSave fires.
         */
        @Parcelize
        data class SaveWorkOrderLineItem(
            val workOrderLineItem: WorkOrderLineItem,
            val changedItemFrom: WorkOrderLineItem?,
            val subtaskLineItems: List<WorkOrderLineItem>,
        ) : FormResult()
    }

    companion object {

        /**
         * TAG is the class's simple name. The request and result keys are built from it; for
         * example, REQUEST_EDIT_LINE_ITEM is TAG followed by ".REQUEST_EDIT_LINE_ITEM".
         */
        val TAG: String = WorkOrderLineItemDetailsFormFragment::class.java.simpleName

        val REQUEST_EDIT_LINE_ITEM = "$TAG.REQUEST_EDIT_LINE_ITEM"
        val RESULT_FORM_RESULT = "$TAG.RESULT_FORM_RESULT"

        /**
         * Writes the three arguments that onCreate reads back, so the key strings here and in
         * onCreate must match. isNew defaults to true.
         */
        fun newInstance(workOrder: WorkOrder, workOrderLineItem: WorkOrderLineItem, isNew: Boolean = true): WorkOrderLineItemDetailsFormFragment =
            WorkOrderLineItemDetailsFormFragment().apply {
                arguments = bundleOf(
                    "com.norletix.go_app.work_order" to workOrder,
                    "com.norletix.go_app.line_item" to workOrderLineItem,
                    "is_new" to isNew,
                )
            }
    }
}
