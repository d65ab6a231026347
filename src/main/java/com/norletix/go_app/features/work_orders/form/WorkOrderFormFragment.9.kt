package com.norletix.go_app.features.work_orders.form

import Ng.f
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go.common.featureflag.FeatureFlag
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go_app.R
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.toOpportunityLookups
import com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen.PartWarrantyScreenFragment
import com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen.PartWarrantyScreenFragmentArgs
import com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen.PartWarrantyScreenMode
import com.norletix.go_app.features.vmrs.CategorizationSelectorFragment
import com.norletix.go_app.features.warranties.domain.GetVehicleWarrantyOpportunities
import com.norletix.go_app.features.warranties.view.list.WarrantyFragment
import com.norletix.go_app.features.work_orders.WarrantiesViewHolder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder.FormKey
import com.norletix.go_app.features.work_orders.util.LaborHoursTracker
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.vmrs.CategorizationType
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.models.work_order.requireSystemGroup
import com.norletix.go_app.models.work_order.requiresReasonForRepair
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.repositories.account.AccountRepository
import com.norletix.go_app.repositories.contact.ContactRepository
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.repositories.work_order_status.WorkOrderStatusRepository
import com.norletix.go_app.usecase.ConvertServiceRemindersToWorkOrderLineItemUseCase
import com.norletix.go_app.view_models.CustomizableForm
import com.norletix.go_app.view_models.work_order.form.WorkOrderFormViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.issue.SelectIssuesDialogFragment
import com.norletix.go_app.views.form.CustomFieldableForm
import com.norletix.go_app.views.form.attachable.AttachableForm
import com.norletix.go_app.views.list.ButtonViewHolderListener
import com.norletix.go_app.views.list.FormListViewHolderListener
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolderListener
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesFormListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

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

    @Inject lateinit var accountRepository: AccountRepository

    @Inject lateinit var analyticsService: AnalyticsService

    @Inject lateinit var contactRepository: ContactRepository

    @Inject lateinit var customFieldRepository: CustomFieldRepository

    @Inject lateinit var featureFlags: FeatureFlags

    @Inject lateinit var getVehicleWarrantyOpportunities: GetVehicleWarrantyOpportunities

    @Inject lateinit var issueRepository: IssueRepository

    @Inject lateinit var laborHoursTracker: LaborHoursTracker

    @Inject lateinit var partRepository: PartRepository

    @Inject lateinit var partsModule: PartsModule

    @Inject lateinit var getPartWarrantyOpportunities: GetPartWarrantyOpportunities

    @Inject lateinit var quantityAdjustmentTracker: QuantityAdjustmentTracker

    @Inject lateinit var serviceReminderRepository: ServiceReminderRepository

    @Inject lateinit var sessionService: SessionService

    @Inject lateinit var vehicleRepository: VehicleRepository

    private lateinit var workOrderFormViewModel: WorkOrderFormViewModel

    @Inject lateinit var workOrderRepository: WorkOrderRepository

    @Inject lateinit var workOrderStatusRepository: WorkOrderStatusRepository

    @Inject lateinit var convertServiceRemindersToWorkOrderLineItemUseCase: ConvertServiceRemindersToWorkOrderLineItemUseCase

    private val selectDateTimeDelegate = SelectDateTimeDelegate()

    override fun reasonForRepairChipClicked(position: Int) {
        // Stops silently when the work order has no line items or the position is out of range, so
        // the selector only opens for an existing line.
        val lineItem = workOrderFormViewModel.workOrder().lineItems()?.getOrNull(position) ?: return
        // Registered before the dialog is shown so the result is not missed. A later registration
        // for the same request key replaces this one, so only the latest tapped position gets the
        // result.
        setFragmentResultListener("request_key_categorization") { _, bundle ->
            val vmrsReasonForRepair = bundle.getSerializable(VmrsReasonForRepair.TAG, VmrsReasonForRepair::class.java)
            val vmrsSystemGroup = bundle.getSerializable(VmrsSystemGroup.TAG, VmrsSystemGroup::class.java)
            val vmrsSystem = bundle.getSerializable(VmrsSystem.TAG, VmrsSystem::class.java)
            val vmrsAssembly = bundle.getSerializable(VmrsAssembly.TAG, VmrsAssembly::class.java)
            val vmrsComponent = bundle.getSerializable(VmrsComponent.TAG, VmrsComponent::class.java)

            // The line item is looked up again when the result arrives because the list may have
            // changed while the selector was open. If nothing is at that position any more, the
            // result is dropped.
            val currentLineItem = workOrderFormViewModel.workOrder().lineItems()?.getOrNull(position)
                ?: return@setFragmentResultListener
            // All five categorization levels are overwritten together. A level missing from the
            // result bundle becomes null, which clears any earlier value.
            workOrderFormViewModel.workOrderLineItemUpdated(
                position,
                currentLineItem.copy(
                    vmrsReasonForRepair = vmrsReasonForRepair,
                    vmrsSystemGroup = vmrsSystemGroup,
                    vmrsSystem = vmrsSystem,
                    vmrsAssembly = vmrsAssembly,
                    vmrsComponent = vmrsComponent,
                ),
            )
        }

        // The selector opens with the line's current values, and the account decides whether
        // reason for repair and system group are required.
        CategorizationSelectorFragment(
            CategorizationType.ReasonForRepair,
            lineItem.vmrsReasonForRepair,
            lineItem.vmrsSystemGroup,
            lineItem.vmrsSystem,
            lineItem.vmrsAssembly,
            lineItem.vmrsComponent,
            workOrderFormViewModel.workOrder().requiresReasonForRepair(sharedViewModel.account),
            workOrderFormViewModel.workOrder().requireSystemGroup(sharedViewModel.account),
            lineItem.itemId,
        ).show(
            parentFragmentManager,
            "CategorizationSelectorFragment",
        )
    }

    override fun save() {
        // The focused field's pending value is pushed into the view model before validation, so
        // the text still being edited is part of the save.
        hideKeyboard()
        getFocusedData()?.also {
            workOrderFormViewModel.valueUpdated(it.key, it.value, false)
        }
        workOrderFormViewModel.validateFormForSave()
    }

    override fun searchInputSelected(model: FormViewHolder.Model) {
        // Keys not listed here do nothing when tapped.
        when (model.key) {
            FormKey.ASSIGNED_TO.key -> selectAssignedTo()
            FormKey.ISSUED_BY.key -> selectIssuedBy()
            FormKey.LABELS.key -> selectLabels()
            FormKey.NUMBER.key -> showWorkOrderNumberForm()
            FormKey.REPAIR_PRIORITY_CLASS.key -> selectRepairPriorityClass()
            FormKey.STATUS.key -> selectStatus()
            FormKey.VEHICLE.key -> selectVehicle()
            FormKey.VENDOR.key -> selectVendor()
            FormKey.USERS_TO_NOTIFY.key -> selectUserToRemind()
            FormKey.REMIND_AT.key -> selectTimeToRemindAt()
        }
    }

    override suspend fun selectDate(
        context: Context,
        start: f,
        promptForTime: Boolean,
        maxDate: Long?,
    ): String? = selectDateTimeDelegate.selectDate(context, start, promptForTime, maxDate)

    override fun selectIssuesSelected() {
        // Without a host activity the dialog cannot be shown, so the tap does nothing.
        val fragmentManager = activity?.supportFragmentManager ?: return
        val vehicle = sharedAssetViewModel.selectedAsset()
        // Issues already on the work order are passed in as preselected.
        val selected = ArrayList<Selectable>()
        workOrderFormViewModel.workOrder().issues?.forEach { selected.add(it) }
        // Only open issues without a work order, sorted by name, are offered. With no selected
        // vehicle the vehicle filter is sent as an empty string.
        SelectIssuesDialogFragment.newInstance(
            R.string.fragment_work_order_form_select_issues,
            FormKey.RESOLVED_ISSUES.key,
            selected,
            Searchable.Query.SEARCHABLE_BY_NAME,
            listOf(
                Searchable.QueryMap(Searchable.Query.SORT, "name"),
                Searchable.QueryMap(Searchable.Query.STATE_EQUALS, "open"),
                Searchable.QueryMap(Searchable.Query.VEHICLE_ID_EQUALS, vehicle?.id?.toString() ?: ""),
                Searchable.QueryMap(Searchable.Query.WITHOUT_WORK_ORDERS, "true"),
            ),
            vehicle?.id,
            vehicle?.name,
            vehicle?.canCreate(PermissionTypes.ISSUES) ?: false,
            this,
        ).show(
            fragmentManager,
            "SelectIssuesDialog",
        )
    }

    override fun serviceTaskSelected(position: Int, workOrderLineItem: WorkOrderLineItem) {
        // Line item forms need a vehicle, so the user is told to pick one first and no form opens.
        if (sharedAssetViewModel.selectedAsset() == null) {
            Toast.makeText(context, getString(R.string.fragment_work_orders_select_vehicle_first), Toast.LENGTH_LONG).show()
            return
        }

        showWorkOrderLineItemForm(workOrderLineItem, false)
    }

    override fun showAttachmentToast(message: Int, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }

    override fun showCustomFieldAlert(context: Context, alert: CustomizableForm.CustomFieldAlert) {
        // Calls the default from CustomFieldableForm explicitly, choosing that interface's
        // implementation over any other supertype's.
        super<CustomFieldableForm>.showCustomFieldAlert(context, alert)
    }

    override fun showDocumentState(state: AssetPickerFragment.State) {
        // Calls the AttachableForm default explicitly.
        super<AttachableForm>.showDocumentState(state)
    }

    override fun showImageState(state: AssetPickerFragment.State) {
        super<AttachableForm>.showImageState(state)
    }

    override fun showPartsWarranties() {
        // Any failure while building the arguments or showing the screen is only logged as a
        // warning. The screen then does not open, and nothing is thrown to the caller.
        runCatching {
            val workOrder = workOrderFormViewModel.workOrder()
            // The vehicle comes from the work order first and falls back to the selected asset.
            // With neither, error() throws and the runCatching below catches it.
            val vehicleId = workOrder.vehicleId ?: sharedAssetViewModel.selectedAsset()?.id ?: error("Vehicle ID is required")
            val opportunityLookups = workOrder.toOpportunityLookups().toTypedArray()
            val args = PartWarrantyScreenFragmentArgs(
                opportunityLookups,
                vehicleId.toInt(),
                PartWarrantyScreenMode.SELECT,
                workOrder,
            ).toBundle()
            // The callback uses the work order captured when the screen opened, so the vendor
            // applied is the one from that moment. A result without selected line items leaves the
            // form unchanged.
            setFragmentResultListener("request_part_warranty") { _, bundle ->
                val lineItems = bundle.getParcelableArray("arg_selected_line_items", WorkOrderLineItem::class.java)
                if (lineItems != null) {
                    workOrderFormViewModel.workOrderLineItemsUpdated(lineItems.toList(), workOrder.vendor)
                }
            }
            PartWarrantyScreenFragment().apply { arguments = args }.show(parentFragmentManager, "PartWarrantyScreenFragment")
        }.onFailure { error ->
            Timber.w(error, "Unable to show Part Warranty Opportunities")
        }
    }

    override fun showVehicleWarranties() {
        val fragmentManager = activity?.supportFragmentManager ?: return
        val vehicle = sharedAssetViewModel.selectedAsset()
        WarrantyFragment(vehicle?.id).show(fragmentManager, "SelectServiceTaskFragment")
    }

    private fun showWorkOrderNumberForm() {
        // A work order without a number opens the dialog with an empty field.
        val number = workOrderFormViewModel.workOrder().number ?: ""
        // Registered before the dialog is shown so its submit result reaches this form.
        setFragmentResultListener(
            WorkOrderNumberFormDialogFragment.REQUEST_KEY_WORK_ORDER_NUMBER_SUBMIT,
        ) { _, bundle ->
            val newNumber = bundle.getSerializable(
                WorkOrderNumberFormDialogFragment.STATUS_WORK_ORDER_NUMBER,
                String::class.java,
            ) as String
            workOrderFormViewModel.valueUpdated(
                FormKey.NUMBER.key,
                newNumber,
                true,
            )
        }

        WorkOrderNumberFormDialogFragment
            .newInstance(number)
            .show(
                parentFragmentManager,
                WorkOrderNumberFormDialogFragment::class.java.simpleName,
            )
    }
}
