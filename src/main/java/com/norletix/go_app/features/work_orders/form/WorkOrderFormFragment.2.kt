/*
 * Shows the work order form: it reads the work order, user and mode flags from the arguments,
 * builds a WorkOrderFormViewModel by hand from injected repositories and trackers, and renders the
 * rows that view model publishes. Control runs in a fixed order. initData must run first, because
 * every other member reads workOrderFormViewModel. createView then wires the view model's LiveData
 * events to navigation, row redraws, snackbars and dialogs. After that, the listener callbacks
 * forward row taps and picker results to the view model. Picker dialogs and fragment results come
 * back keyed by form keys or request keys, and VMRS choices are routed by a level index from 0 to
 * 4. Two activity-scoped view models are shared with other screens, and a Compose state flag
 * mirrors the view model's bottom sheet visibility.
 */
package com.norletix.go_app.features.work_orders.form

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer

import com.norletix.go.common.featureflag.FeatureFlag
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.model.User
import com.norletix.go_app.R
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.warranties.data.usecase.SaveVehicleWarrantyOpportunityToWorkOrderImpl
import com.norletix.go_app.features.warranties.domain.GetVehicleWarrantyOpportunities
import com.norletix.go_app.features.work_orders.WarrantiesViewHolder
import com.norletix.go_app.features.work_orders.util.LaborHoursTracker
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.account.AccountRepository
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.repositories.work_order_status.WorkOrderStatusRepository
import com.norletix.go_app.usecase.ConvertServiceRemindersToWorkOrderLineItemUseCase
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.view_models.work_order.form.WorkOrderFormViewModel
import com.norletix.go_app.views.dialog.showUpdateRequiredForContent
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.contact.SelectContactDialogFragment
import com.norletix.go_app.views.dialog.select.types.label.SelectLabelsDialogFragment
import com.norletix.go_app.views.form.CustomFieldableForm
import com.norletix.go_app.views.form.attachable.AttachableForm
import com.norletix.go_app.views.list.ButtonViewHolderListener
import com.norletix.go_app.views.list.FormListViewHolderListener
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolderListener
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesFormListener
import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class WorkOrderFormFragment :
    Hilt_WorkOrderFormFragment(),
    AttachableForm,
    CustomFieldableForm,
    FormAmountToggleViewHolderListener,
    FormListViewHolderListener,
    FormInlineViewHolderListener,
    FormSwitchViewHolderListener,
    FormViewHolderListener,
    MultiSelectableItemListener,
    SelectableFormListener,
    SingleSelectableItemListener,
    WorkOrderFormLineItemListener,
    ResolvedIssuesFormListener,
    SelectDateTime,
    FeatureFlag,
    ButtonViewHolderListener,
    WarrantiesViewHolder.Listener {
    /**
     * Activity-scoped, so the sub line item and inventory set selections made on other screens
     * arrive here. Its workOrder is compared with the form's own work order before any of those
     * selections is acted on.
     */
    private val sharedViewModel: WorkOrderViewModel by activityViewModels()
    /**
     * Activity-scoped source of picked photos, observed in createView and passed on to
     * onPhotoSelected.
     */
    private val assetAttachmentViewModel: AssetAttachmentViewModel by activityViewModels()

    @Inject
    lateinit var workOrderRepository: WorkOrderRepository
    @Inject
    lateinit var workOrderStatusRepository: WorkOrderStatusRepository
    @Inject
    lateinit var partRepository: PartRepository
    @Inject
    lateinit var vehicleRepository: VehicleRepository
    @Inject
    lateinit var customFieldRepository: CustomFieldRepository
    @Inject
    lateinit var serviceReminderRepository: ServiceReminderRepository
    @Inject
    lateinit var issueRepository: IssueRepository
    @Inject
    lateinit var accountRepository: AccountRepository
    @Inject
    lateinit var convertServiceRemindersToWorkOrderLineItemUseCase: ConvertServiceRemindersToWorkOrderLineItemUseCase
    /**
     * The same tracker instances go into the view model and into the sub line item and part set
     * forms opened from here, so quantity and labor changes are recorded in one place.
     */
    @Inject
    lateinit var quantityAdjustmentTracker: QuantityAdjustmentTracker
    @Inject
    lateinit var laborHoursTracker: LaborHoursTracker
    @Inject
    lateinit var featureFlags: FeatureFlags
    @Inject
    lateinit var getPartWarrantyOpportunities: GetPartWarrantyOpportunities
    @Inject
    lateinit var getVehicleWarrantyOpportunities: GetVehicleWarrantyOpportunities
    @Inject
    lateinit var partsModule: PartsModule

    /**
     * Compose state rather than a plain field, so writing it from the isBottomSheetShown observer
     * recomposes the ProductBottomSheet set up at the end of createView.
     */
    private var showBottomSheet by mutableStateOf(false)
    /**
     * Resolved from the application context's entry point on first read and cached afterwards.
     * That first read happens in initData through createWorkOrderFormViewModel, so the fragment
     * must be attached by then or requireContext throws.
     */
    private val account by lazy {
        withEntryPoint<NorletixEntryPoint, Account>(
            requireContext().applicationContext,
            { accountComponent().account },
            NorletixEntryPoint::class.java,
        )
    }

    /**
     * Each read of this property builds a new Observer. getContentIfNotHandled hands the payload
     * over only once per event, so a redelivered event does not save the same document twice.
     */
    private val onDocumentSelected: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>>
        get() = Observer { event ->
            event.getContentIfNotHandled()?.let { workOrderFormViewModel.onDocumentSaved(it) }
        }

    /**
     * Same one-shot pattern as onDocumentSelected, routing a saved image result to the view model.
     */
    private val onImageSelected: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>>
        get() = Observer { event ->
            event.getContentIfNotHandled()?.let { workOrderFormViewModel.onImageSaved(it) }
        }

    /**
     * Same one-shot pattern, routing a failed attachment save to the view model.
     */
    private val onSaveFailed: Observer<SingularEvent<AssetAttachmentViewModel.AssetAttachmentFailedResult>>
        get() = Observer { event ->
            event.getContentIfNotHandled()?.let { workOrderFormViewModel.onAttachmentSaveFailed(it) }
        }

    /**
     * Assigned only in initData, and every callback below depends on it, so touching it before
     * initData throws UninitializedPropertyAccessException.
     */
    lateinit var workOrderFormViewModel: WorkOrderFormViewModel

    /**
     * Argument keys read by initData.
     */
    object ParamKey {
        const val IS_NEW = "is_new"
        const val IS_READ_ONLY = "is_read_only"
        const val WORK_ORDER = "work_order"
        const val WITHOUT_VEHICLE = "without_vehicle"
        const val CONTACT = "contact"
        const val USER = "user"
    }

    /**
     * Writes straight into the view model. The sub line item and part set forms later read this
     * field with !!, so those forms can only be opened after a non-null vehicle has been set.
     */
    override fun setVehicle(vehicle: Vehicle?) {
        workOrderFormViewModel.vehicle = vehicle
    }

    override fun getFormResolver() = WorkOrderFormResolver()

    /**
     * super.initData runs first and the view model is built last. Missing boolean keys read as
     * false, while a missing WORK_ORDER or USER parcelable makes requireNotNull throw
     * IllegalArgumentException.
     */
    override fun initData() {
        super.initData()
        val arguments = requireArguments()
        @Suppress("DEPRECATION")
        workOrderFormViewModel = createWorkOrderFormViewModel(
            arguments.getBoolean(ParamKey.WITHOUT_VEHICLE),
            requireNotNull(arguments.getParcelable(ParamKey.WORK_ORDER)),
            requireNotNull(arguments.getParcelable(ParamKey.USER)),
            arguments.getBoolean(ParamKey.IS_NEW),
            arguments.getBoolean(ParamKey.IS_READ_ONLY),
        )
    }

    /**
     * A work order that is a line item never uses the base loading indicator. Starting to load
     * instead clears the list to empty, and finishing a load does nothing here, so rows reappear
     * only when listData emits again.
     */
    override fun showContentLoading(loading: Boolean) {
        if (workOrderFormViewModel.workOrder().isWorkOrderLineItem()) {
            if (loading) {
                workOrderFormViewModel.setListData(emptyList())
            }
        } else {
            super.showContentLoading(loading)
        }
    }

    override fun createView() {
        // Every emission of listData replaces the whole adapter list.
        workOrderFormViewModel.listData.observe(viewLifecycleOwner) {
            submitList(it)
        }

        workOrderFormViewModel.eventSelectTimeAction.observe(
            viewLifecycleOwner
        ) {
            selectTimeAction()
        }

        // The pair holds an adapter position and the line item to draw there. The row is rebound
        // only if a WorkOrderFormLineItemViewHolder is currently attached at that position, so an
        // off-screen row is skipped and gets its data on its next normal bind.
        workOrderFormViewModel.eventRedrawWorkOrderLineItem.observe(
            viewLifecycleOwner,
            EventObserver(
                {
                    (contentRecyclerView.findViewHolderForAdapterPosition(it.first) as? WorkOrderFormLineItemViewHolder)?.bind(
                        it.second
                    )
                }
            )
        )

        // The payload is the adapter position of the attachments row to rebind.
        workOrderFormViewModel.eventRedrawAttachments.observe(
            viewLifecycleOwner,
            EventObserver(
                {
                    contentRecyclerView.adapter?.notifyItemChanged(it)
                }
            )
        )

        workOrderFormViewModel.eventCancel.observe(
            viewLifecycleOwner,
            EventObserver(
                {
                    // The cancel event is handled as a back press, so the activity decides whether
                    // the screen closes.
                    activity?.onBackPressed()
                }
            )
        )

        workOrderFormViewModel.event500Error.observe(
            viewLifecycleOwner,
            EventObserver(
                {
                    contentRecyclerView.snack(getString(R.string.something_went_wrong_contact_support_message))
                        .show()
                }
            )
        )

        workOrderFormViewModel.isBottomSheetShown.observe(
            viewLifecycleOwner
        ) {
            showBottomSheet = it
        }

        // Each navigation event opens its screen with overridePendingTransition(0, 0), which turns
        // off the enter and exit animation. The same pattern repeats for part detail and for both
        // service reminder destinations.
        workOrderFormViewModel.eventNavigateToPartForm.observe(
            viewLifecycleOwner,
            EventObserver(
                {
                    activity?.let {
                        it.navigateToPartForm()
                        it.overridePendingTransition(0, 0)
                    }
                }
            )
        )

        workOrderFormViewModel.eventNavigateToPartDetail.observe(
            viewLifecycleOwner,
            EventObserver(
                { part ->
                    activity?.let {
                        it.navigateToPart(part)
                        it.overridePendingTransition(0, 0)
                    }
                }
            )
        )

        workOrderFormViewModel.eventNavigateToServiceReminderForm.observe(
            viewLifecycleOwner,
            EventObserver(
                {
                    activity?.let {
                        it.navigateToServiceReminderForm()
                        it.overridePendingTransition(0, 0)
                    }
                }
            )
        )

        workOrderFormViewModel.eventNavigateToServiceReminderDetail.observe(
            viewLifecycleOwner,
            EventObserver(
                { serviceReminder ->
                    activity?.let {
                        it.navigateToServiceReminder(serviceReminder)
                        it.overridePendingTransition(0, 0)
                    }
                }
            )
        )

        workOrderFormViewModel.eventCameraPermissionRequired.observe(
            viewLifecycleOwner,
            EventObserver(
                {
                    requestCameraPermission()
                }
            )
        )

        workOrderFormViewModel.eventPartSelectedHistoricalAlert.observe(
            viewLifecycleOwner,
            EventObserver(
                {
                    activity?.showHistoricalWorkOrderAlert()
                }
            )
        )

        workOrderFormViewModel.eventRefreshContentRecyclerView.observe(
            viewLifecycleOwner,
            EventObserver(
                {
                    // The range starts at position 1, so the row at position 0 is not rebound.
                    contentRecyclerView.adapter?.notifyItemRangeChanged(1, contentRecyclerView.adapter!!.itemCount)
                }
            )
        )

        assetAttachmentViewModel.onPhotoSelected.observe(
            viewLifecycleOwner,
            EventObserver(
                {
                    onPhotoSelected(it.photoFile)
                }
            )
        )

        // A selection is acted on only when the shared view model's work order equals this form's
        // work order. For any other work order the historical alert is shown instead of opening
        // the editor.
        sharedViewModel.onWorkOrderSubLineItemSelected.observe(
            viewLifecycleOwner,
            EventObserver(
                {
                    if (sharedViewModel.workOrder != workOrderFormViewModel.workOrder()) {
                        context?.showHistoricalWorkOrderAlert()
                    } else {
                        showWorkOrderSubLineItemForm(it, false)
                    }
                }
            )
        )

        // Uses the same work order equality check as the sub line item selection above, before the
        // part set editor opens.
        sharedViewModel.onInventorySetSelected.observe(
            viewLifecycleOwner,
            EventObserver(
                {
                    if (sharedViewModel.workOrder != workOrderFormViewModel.workOrder()) {
                        context?.showHistoricalWorkOrderAlert()
                    } else {
                        showEditPartSetForm(it)
                    }
                }
            )
        )

        // Request keys map to categorisation levels. "reason_for_repair" and "category_1" both use
        // index 0, and each following category key adds one, so "category_3" becomes index 2 and
        // "category_5" becomes index 4.
        setFragmentResultListener("reason_for_repair") { requestKey, result ->
            onReasonForRepairChipClicked(0, requestKey, result)
        }

        setFragmentResultListener("category_1") { requestKey, result ->
            onCategorizationChipClicked(0, requestKey, result)
        }
        setFragmentResultListener("category_2") { requestKey, result ->
            onCategorizationChipClicked(1, requestKey, result)
        }
        setFragmentResultListener("category_3") { requestKey, result ->
            onCategorizationChipClicked(2, requestKey, result)
        }
        setFragmentResultListener("category_4") { requestKey, result ->
            onCategorizationChipClicked(3, requestKey, result)
        }
        setFragmentResultListener("category_5") { requestKey, result ->
            onCategorizationChipClicked(4, requestKey, result)
        }

        // The sheet stays in the composition and only its show flag changes. Its primary button
        // calls onUpgradeProductClick and its secondary button calls onUseAsStandaloneClick.
        bottomSheetComposeView.setContent {
            ProvideProductTheme {
                ProductBottomSheet(
                    show = showBottomSheet,
                    title = stringResource(id = R.string.hardware_not_compatible_title),
                    body = stringResource(id = R.string.hardware_not_compatible_body),
                    primaryButtonText = stringResource(R.string.incompatible_hardware_buy_button_text),
                    primaryButtonClick = {
                        workOrderFormViewModel.onUpgradeProductClick()
                    },
                    secondaryButtonText = stringResource(R.string.hardware_not_compatible_use_as_stand_alone),
                    secondaryButtonClick = {
                        workOrderFormViewModel.onUseAsStandaloneClick()
                    },
                    closeButtonVisible = true,
                )
            }
        }
    }

    override fun submitFab() {
        workOrderFormViewModel.submit()
    }

    /**
     * Rebuilds every row from the view model's current state. The line item and sub line item
     * collections are copied with toList(), so the rows keep a snapshot taken when they are built.
     * A null workOrderCategoryFormItems passes null rather than an empty array.
     */
    override fun getContent(): List<ListData> =
        workOrderFormViewModel.workOrder().toListData(
            resources,
            resolver,
            workOrderFormViewModel.getIssues(),
            workOrderFormViewModel.workOrderCategoryFormItems?.toTypedArray(),
            account,
            workOrderFormViewModel.images,
            workOrderFormViewModel.getImageButtonListData(isMaxImageCountReached),
            workOrderFormViewModel.documents,
            workOrderFormViewModel.getDocumentButtonListData(isMaxDocumentCountReached),
            workOrderFormViewModel.workOrderStatuses,
            workOrderFormViewModel.workOrderLineItems.toList(),
            workOrderFormViewModel.workOrderSubLineItems.toList(),
            isLabelCreationAllowed = workOrderFormViewModel.canCreateLabel(),
            requireContext(),
            WarrantiesAvailabilityData.fromWorkOrder(
                workOrder = workOrderFormViewModel.workOrder(),
                shouldLoadPartWarranties = workOrderFormViewModel.shouldLoadPartWarranties,
                shouldLoadVehicleWarranties = workOrderFormViewModel.shouldLoadVehicleWarranties,
            ),
            workOrderFormViewModel.getWarrantiesButtonClickListener(),
        )

    /**
     * Answers false for every pair, so no old row is ever counted as the same item as a new one.
     * The same holds for contents in the next method.
     */
    override fun areListDataItemsTheSame(oldItem: ListData, newItem: ListData): Boolean = false

    override fun areListDataContentsTheSame(oldItem: ListData, newItem: ListData): Boolean = false

    /**
     * Line items are reloaded each time the screen comes back. If the bottom sheet was still
     * marked as shown, the form switches to standalone use and shows the update-required message
     * with an empty action.
     */
    override fun onResume() {
        super.onResume()
        workOrderFormViewModel.refreshWorkOrderLineItems()

        if (workOrderFormViewModel.isBottomSheetShown.value) {
            workOrderFormViewModel.onUseAsStandaloneClick()
            showUpdateRequiredForContent(contentRecyclerView) {}
        }
    }

    /**
     * Only losing focus matters here. It calls cancel() and then shows the inventory-change
     * upgrade message anchored on the view that lost focus, if there is one. Gaining focus does
     * nothing.
     */
    override fun onViewFocusChange(itemView: View?, hasFocus: Boolean, key: String) {
        if (!hasFocus) {
            cancel()
            itemView?.showUpdateRequiredForContent(
                R.string.dialog_bottom_sheet_inventory_change_upgrade_message,
                {},
            )
        }
    }

    /**
     * updatedAmount may be null, and it is passed through unchanged for the view model to
     * interpret.
     */
    override fun onWorkOrderLineItem(
        workOrderLineItem: WorkOrderLineItem,
        updatedAmount: Int?,
    ) {
        workOrderFormViewModel.onWorkOrderLineItem(workOrderLineItem, updatedAmount)
    }

    override fun selectCustomFieldTextAction(item: ListData) {
        onCustomFieldItemSelected(item)
    }

    /**
     * Only a VmrsReasonForRepair is handled here, as level 0. Any other Selectable is ignored.
     */
    override fun onSelectableItemSelected(item: Selectable) {
        when (item) {
            is VmrsReasonForRepair -> {
                workOrderFormViewModel.onCategorizationSelected(0, reasonForRepair = item)
            }
        }
    }

    /**
     * The type of the first element decides the branch, so an empty list makes first() throw
     * NoSuchElementException. Only a list of Label objects is acted on, and the cast to
     * List<Label> is unchecked.
     */
    override fun onMultiSelectableItemSelectListSelected(itemsToSelect: List<ListMultiSelect.DataItem>) {
        when (itemsToSelect.first()) {
            is Label -> workOrderFormViewModel.updateWorkOrderWithLabels(itemsToSelect as List<Label>)
        }
    }

    /**
     * VMRS levels map to indexes in hierarchy order: reason for repair 0, system group 1, system
     * 2, assembly 3, component 4. For example, picking a VmrsAssembly calls
     * onCategorizationSelected(3, assembly = item). A WorkOrderStatus updates the status, and any
     * other type is ignored.
     */
    override fun onSingleSelectableSelectListSelected(itemToSelect: ListSingleSelect.DataItem) =
        when (itemToSelect) {
            is WorkOrderStatus -> workOrderFormViewModel.updateWorkOrderStatus(itemToSelect)
            is VmrsReasonForRepair -> workOrderFormViewModel.onCategorizationSelected(0, reasonForRepair = itemToSelect)
            is VmrsSystemGroup -> workOrderFormViewModel.onCategorizationSelected(1, systemGroup = itemToSelect)
            is VmrsSystem -> workOrderFormViewModel.onCategorizationSelected(2, system = itemToSelect)
            is VmrsAssembly -> workOrderFormViewModel.onCategorizationSelected(3, assembly = itemToSelect)
            is VmrsComponent -> workOrderFormViewModel.onCategorizationSelected(4, component = itemToSelect)
            else -> {}
        }

    override fun onSelectableItemListSelected(
        formKey: String,
        itemsToSelect: List<Selectable>,
    ) {
        // Unlike the multi-select callback, firstOrNull lets an empty list fall through with no
        // effect. For contacts, the form key decides which field is updated. A contact list under
        // any other key is ignored.
        when (itemsToSelect.firstOrNull()) {
            is Contact -> {
                when (formKey) {
                    WorkOrderFormBuilder.FormKey.ASSIGNED_TO.key -> {
                        workOrderFormViewModel.updateWorkOrderWithAssignedToContact(itemsToSelect as List<Contact>)
                    }

                    WorkOrderFormBuilder.FormKey.ISSUED_BY.key -> {
                        workOrderFormViewModel.updateWorkOrderWithIssuedByContact(itemsToSelect as List<Contact>)
                    }
                }
            }

            is Label -> {
                workOrderFormViewModel.updateWorkOrderWithLabels(itemsToSelect as List<Label>)
            }
        }
    }

    /**
     * Responds by opening the label dialog again, which builds its preselection from the work
     * order's current labels.
     */
    override fun onLabelCreated(
        label: Label,
        formKey: String,
    ) {
        selectLabels()
    }

    override fun onCalendarSelected(
        id: FormCalendarId,
        date: Date?,
    ) {
        workOrderFormViewModel.onCalendarSelected(id, date)
    }

    override fun showDateTimeSelectCalendar(
        id: FormCalendarId,
        date: Date?,
    ) {
        // Calls the SelectDateTime implementation by name, because this class inherits from
        // several supertypes.
        super<SelectDateTime>.showDateTimeSelectCalendar(id, date)
    }

    override fun onAmountToggleStatusItemSelected(
        amount: Float?,
        position: Int,
    ) {
        workOrderFormViewModel.onAmountToggleStatusItemSelected(amount, position)
    }

    override fun onListViewHolderSelected(position: Int) = Unit

    override fun onInlineViewHolderSelected(
        formKey: String,
        position: Int,
    ) = Unit

    /**
     * Maps a tapped list row's form key to the picker it opens. CATEGORY_1 through CATEGORY_4 open
     * the system group, system, assembly and component pickers in that order. Unknown keys do
     * nothing.
     */
    override fun selectListAction(
        formKey: String,
        position: Int,
    ) = when (formKey) {
        WorkOrderFormBuilder.FormKey.ISSUED_BY.key -> {
            selectIssuedBy()
        }

        WorkOrderFormBuilder.FormKey.ASSIGNED_TO.key -> {
            selectAssignedTo()
        }

        WorkOrderFormBuilder.FormKey.LABELS.key -> {
            selectLabels()
        }

        WorkOrderFormBuilder.FormKey.STATUS.key -> {
            selectStatus()
        }

        WorkOrderFormBuilder.FormKey.REASON_FOR_REPAIR.key -> {
            selectReasonForRepairAction()
        }

        WorkOrderFormBuilder.FormKey.CATEGORY_1.key -> {
            selectSystemGroupAction()
        }

        WorkOrderFormBuilder.FormKey.CATEGORY_2.key -> {
            selectSystemAction()
        }

        WorkOrderFormBuilder.FormKey.CATEGORY_3.key -> {
            selectAssemblyAction()
        }

        WorkOrderFormBuilder.FormKey.CATEGORY_4.key -> {
            selectComponentAction()
        }

        else -> {
            Unit
        }
    }

    override fun selectInlineAction(
        formKey: String,
        position: Int,
    ) = Unit

    override fun onSelectableItemInlineSelected(
        formKey: String,
        item: Selectable,
    ) = Unit

    override fun onImageItemSelected(
        image: Attachments,
        position: Int,
    ) {
        workOrderFormViewModel.onImageSelected(image, position)
    }

    override fun onImageItemDeleteSelected(
        image: Attachments,
        position: Int,
    ) {}

    override fun addImageAction() {
        // Passes the current image count so the view model can check it before starting an add.
        // The document path below does the same with the document count.
        workOrderFormViewModel.checkBeforeAddImage(workOrderFormViewModel.images.size)
    }

    override fun onDocumentItemSelected(
        document: Attachments,
        position: Int,
    ) {
        workOrderFormViewModel.onDocumentSelected(document, position)
    }

    override fun onDocumentItemDeleteSelected(
        document: Attachments,
        position: Int,
    ) {}

    override fun addDocumentAction() {
        workOrderFormViewModel.checkBeforeAddDocument(workOrderFormViewModel.documents.size)
    }

    /**
     * Reached both from AttachableForm and from the photo observer in createView.
     */
    override fun onPhotoSelected(file: File) {
        workOrderFormViewModel.onPhotoSelected(file)
    }

    override fun removeImageAction(position: Int) {
        workOrderFormViewModel.removeImageAction(position)
    }

    override fun removeDocumentAction(position: Int) {
        workOrderFormViewModel.removeDocumentAction(position)
    }

    /**
     * Only the in-lifetime warranty switch is handled. Toggles under other form keys are ignored.
     */
    override fun onSwitchCompatToggled(
        isSelected: Boolean,
        formKey: String,
    ) {
        when (formKey) {
            InLifetimeWarrantyFormBuilder.FormKey.TO -> {
                workOrderFormViewModel.onToggleInLifeTimeWarranty(isSelected)
            }
        }
    }

    override fun onResolvedIssueSelected(position: Int) {
        workOrderFormViewModel.onResolvedIssueSelected(position)
    }

    override fun onPartWarrantiesClicked() {
        showPartWarrantiesBottomSheet()
    }

    override fun onVehicleWarrantiesClicked() {
        showVehicleWarrantiesBottomSheet()
    }

    /**
     * Both warranty sheets are shown on childFragmentManager under their class TAG, so they belong
     * to this fragment rather than to the activity.
     */
    private fun showPartWarrantiesBottomSheet() {
        PartWarrantiesBottomSheetDialogFragment().show(
            childFragmentManager,
            PartWarrantiesBottomSheetDialogFragment.TAG,
        )
    }

    private fun showVehicleWarrantiesBottomSheet() {
        VehicleWarrantiesBottomSheetDialogFragment().show(
            childFragmentManager,
            VehicleWarrantiesBottomSheetDialogFragment.TAG,
        )
    }

    // region Helpers
    private fun createWorkOrderFormViewModel(
        withoutVehicle: Boolean,
        workOrder: WorkOrder,
        user: User,
        isNew: Boolean,
        isReadOnly: Boolean,
    ): WorkOrderFormViewModel {
        // A work order created without a vehicle gets none from the shared asset selection
        val vehicle = if (withoutVehicle) null else sharedAssetViewModel.selectedVehicle()
        // Built with its constructor rather than a ViewModelProvider, so each initData call
        // creates a fresh instance with its own state. The advanced inventory valuation flag is
        // read once here and passed in as a fixed boolean, and a new
        // SaveVehicleWarrantyOpportunityToWorkOrderImpl is supplied each time.
        return WorkOrderFormViewModel(
            workOrder,
            vehicle,
            account,
            user,
            isNew,
            isReadOnly,
            accountRepository,
            issueRepository,
            serviceReminderRepository,
            workOrderRepository,
            workOrderStatusRepository,
            partRepository,
            vehicleRepository,
            convertServiceRemindersToWorkOrderLineItemUseCase,
            customFieldRepository,
            quantityAdjustmentTracker,
            laborHoursTracker,
            account.hasModuleFeature(partsModule, PartsModule.Features.AdvancedInventoryValuation),
            getPartWarrantyOpportunities,
            getVehicleWarrantyOpportunities,
            SaveVehicleWarrantyOpportunityToWorkOrderImpl(),
            featureFlags = featureFlags,
        )
    }

    /**
     * Reads all five VMRS levels from the result bundle under fixed keys. Any level that is absent
     * comes back null. Below Android 13 the untyped read is followed by a safe cast, so a value of
     * the wrong type also becomes null. The index and all five values are then passed to
     * onCategorizationSelected together.
     */
    private fun onCategorizationChipClicked(
        index: Int,
        requestKey: String,
        result: Bundle,
    ) {
        // On Android 13 and later, the typed getParcelable overload takes the class. Older
        // versions need the deprecated untyped call.
        val reasonForRepair =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(
                    "selected_reason_for_repair",
                    VmrsReasonForRepair::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<Parcelable>("selected_reason_for_repair") as? VmrsReasonForRepair
            }
        val systemGroup =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(
                    "selected_system_group",
                    VmrsSystemGroup::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<Parcelable>("selected_system_group") as? VmrsSystemGroup
            }
        val system =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(
                    "selected_system",
                    VmrsSystem::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<Parcelable>("selected_system") as? VmrsSystem
            }
        val assembly =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(
                    "selected_assembly",
                    VmrsAssembly::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<Parcelable>("selected_assembly") as? VmrsAssembly
            }
        val component =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(
                    "selected_component",
                    VmrsComponent::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<Parcelable>("selected_component") as? VmrsComponent
            }

        workOrderFormViewModel.onCategorizationSelected(
            index,
            reasonForRepair,
            systemGroup,
            system,
            assembly,
            component,
        )
    }

    /**
     * Requires workOrderFormViewModel.vehicle to be set, or the !! throws NullPointerException.
     * Nothing happens when the fragment is not attached to an activity.
     */
    private fun showWorkOrderSubLineItemForm(
        workOrderSubLineItem: WorkOrderSubLineItem,
        isNew: Boolean,
    ) {
        activity?.let {
            it.navigateToWorkOrderSubLineItemForm(
                workOrderSubLineItem,
                workOrderFormViewModel.vehicle!!,
                workOrderFormViewModel.workOrder(),
                quantityAdjustmentTracker,
                laborHoursTracker,
                isNew,
            )
        }
    }

    /**
     * Has the same non-null vehicle precondition as the sub line item form, and passes the
     * quantity tracker but not the labor hours tracker.
     */
    private fun showEditPartSetForm(inventorySet: InventorySet) {
        activity?.navigateToEditPartSetForm(
            inventorySet = inventorySet,
            vehicle = workOrderFormViewModel.vehicle!!,
            workOrder = workOrderFormViewModel.workOrder(),
            quantityAdjustmentTracker = quantityAdjustmentTracker,
        )
    }

    /**
     * Reads the same five bundle keys, in the same way, as onCategorizationChipClicked. It is
     * registered only for the "reason_for_repair" request key, with index 0.
     */
    private fun onReasonForRepairChipClicked(
        index: Int,
        requestKey: String,
        result: Bundle,
    ) {
        val reasonForRepair =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(
                    "selected_reason_for_repair",
                    VmrsReasonForRepair::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<Parcelable>("selected_reason_for_repair") as? VmrsReasonForRepair
            }
        val systemGroup =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(
                    "selected_system_group",
                    VmrsSystemGroup::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<Parcelable>("selected_system_group") as? VmrsSystemGroup
            }
        val system =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(
                    "selected_system",
                    VmrsSystem::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<Parcelable>("selected_system") as? VmrsSystem
            }
        val assembly =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(
                    "selected_assembly",
                    VmrsAssembly::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<Parcelable>("selected_assembly") as? VmrsAssembly
            }
        val component =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(
                    "selected_component",
                    VmrsComponent::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<Parcelable>("selected_component") as? VmrsComponent
            }

        workOrderFormViewModel.onCategorizationSelected(
            index,
            reasonForRepair,
            systemGroup,
            system,
            assembly,
            component,
        )
    }

    /**
     * The current assigned contact is preselected as a one-item list, or null when there is none.
     * removable lets the user clear the field. The form field key lets
     * onSelectableItemListSelected tell this result apart from the issued-by picker, which uses
     * the same dialog tag.
     */
    private fun selectAssignedTo() {
        activity?.supportFragmentManager?.let {
            SelectContactDialogFragment
                .newInstance(
                    title = R.string.fragment_issue_form_select_assigned_to,
                    formFieldKey = WorkOrderFormBuilder.FormKey.ASSIGNED_TO.key,
                    currentContact = workOrderFormViewModel.workOrder().assignedContact()?.let { arrayListOf<Selectable>(it) },
                    searchableBy = Searchable.Query.SEARCHABLE_BY_NAME,
                    removable = true,
                    sortTerms = arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                    singleSelectableItemListener = this,
                ).show(it, "SelectedContactDialog")
        }
    }

    /**
     * Mirrors selectAssignedTo for the issued-by contact, with its own title and form key.
     */
    private fun selectIssuedBy() {
        activity?.supportFragmentManager?.let {
            SelectContactDialogFragment
                .newInstance(
                    title = R.string.fragment_work_order_form_select_issued_by,
                    formFieldKey = WorkOrderFormBuilder.FormKey.ISSUED_BY.key,
                    currentContact = workOrderFormViewModel.workOrder().issuedByContact()?.let { arrayListOf<Selectable>(it) },
                    searchableBy = Searchable.Query.SEARCHABLE_BY_NAME,
                    removable = true,
                    sortTerms = arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                    singleSelectableItemListener = this,
                ).show(it, "SelectedContactDialog")
        }
    }

    /**
     * Copies the work order's labels into an ArrayList of Selectable for preselection. Null labels
     * give an empty list. Label creation is offered only when the view model allows it.
     */
    private fun selectLabels() {
        activity?.supportFragmentManager?.let {
            val currentLabels: ArrayList<Selectable> = arrayListOf()
            workOrderFormViewModel.workOrder().labels?.forEach {
                currentLabels.add(it)
            }
            SelectLabelsDialogFragment
                .newInstance(
                    title = R.string.fragment_work_order_form_select_labels,
                    formFieldKey = WorkOrderFormBuilder.FormKey.LABELS.key,
                    currentLabels = currentLabels,
                    searchableBy = Searchable.Query.SEARCHABLE_BY_NAME,
                    sortTerms = arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                    isLabelCreationAllowed = workOrderFormViewModel.canCreateLabel(),
                    singleSelectableItemListener = this,
                ).show(it, "SelectLabelsDialog")
        }
    }
    // endregion
}
