package com.norletix.go_app.features.work_orders.form

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.norletix.go.common.featureflag.FeatureFlag
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.WebFeatureFlag
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import com.norletix.go_app.extensions.showAssetAttachmentSaveFailedToast
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities
import com.norletix.go_app.features.warranties.domain.GetVehicleWarrantyOpportunities
import com.norletix.go_app.features.work_orders.WarrantiesViewHolder
import com.norletix.go_app.features.work_orders.form.sub_line_item.WorkOrderSubLineItemFormFragment
import com.norletix.go_app.features.work_orders.util.LaborHoursTracker
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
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
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.view_models.work_order.form.WorkOrderFormViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.form.CustomFieldableForm
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.form.attachable.AttachableForm
import com.norletix.go_app.views.list.ButtonViewHolderListener
import com.norletix.go_app.views.list.FormListViewHolderListener
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolder
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolderListener
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesFormListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Feature flag checks delegate to the web flag for the work order form, and date-time selection
 * delegates to SelectDateTimeDelegate.
 */
@AndroidEntryPoint
class WorkOrderFormFragment :
    BaseWorkOrderFormFragment(),
    SingleSelectableItemListener,
    MultiSelectableItemListener,
    WorkOrderFormLineItemListener,
    FeatureFlag by WebFeatureFlag(Account.GoFeature.WORK_ORDER_FORM),
    SelectDateTime by SelectDateTimeDelegate(),
    ResolvedIssuesFormListener,
    FormAmountToggleViewHolderListener,
    FormViewHolderListener,
    AttachableForm,
    CustomFieldableForm,
    FormInlineViewHolderListener,
    FormListViewHolderListener,
    FormSwitchViewHolderListener,
    SelectableFormListener,
    ButtonViewHolderListener,
    WarrantiesViewHolder.Listener {
    companion object {
        const val REQUEST_WO_CREATED = "REQUEST_WO_CREATED"
        private val TAG = javaClass.simpleName
    }

    /**
     * Scoped to the activity, so it is shared with other fragments of that activity.
     */
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so it is discarded with it.
     */
    private val assetAttachmentViewModel: AssetAttachmentViewModel by viewModels()

    @Inject lateinit var workOrderRepository: WorkOrderRepository
    @Inject lateinit var workOrderStatusRepository: WorkOrderStatusRepository
    @Inject lateinit var vehicleRepository: VehicleRepository
    @Inject lateinit var partRepository: PartRepository
    @Inject lateinit var contactRepository: ContactRepository
    @Inject lateinit var issueRepository: IssueRepository
    @Inject lateinit var customFieldRepository: CustomFieldRepository
    @Inject lateinit var accountRepository: AccountRepository
    @Inject lateinit var serviceReminderRepository: ServiceReminderRepository
    @Inject lateinit var sessionService: SessionService
    @Inject lateinit var convertServiceRemindersToWorkOrderLineItemUseCase: ConvertServiceRemindersToWorkOrderLineItemUseCase
    @Inject lateinit var laborHoursTracker: LaborHoursTracker
    @Inject lateinit var quantityAdjustmentTracker: QuantityAdjustmentTracker
    @Inject lateinit var partsModule: PartsModule
    @Inject lateinit var featureFlags: FeatureFlags
    @Inject lateinit var analyticsService: AnalyticsService
    @Inject lateinit var getPartWarrantyOpportunities: GetPartWarrantyOpportunities
    @Inject lateinit var getVehicleWarrantyOpportunities: GetVehicleWarrantyOpportunities

    /**
     * Activity-scoped, so the form work order set by other screens is visible here.
     */
    private val sharedViewModel: WorkOrderViewModel by activityViewModels()

    /**
     * Must be assigned before any handler runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var workOrderFormViewModel: WorkOrderFormViewModel

    /**
     * Read once, on first use after injection, and kept for the fragment's lifetime.
     */
    private val account: Account by lazy { sessionService.account }

    private val phraseSubstitutes = mapOf("vmrs" to "VMRS")

    // state
    var showBottomSheet: Boolean by mutableStateOf(false)

    private fun showWorkOrderSubLineItemForm(subLineItem: WorkOrderSubLineItem, isNew: Boolean) {
        // Throws IllegalStateException if the form has no work order or vehicle, so the sub line
        // item form never opens without both.
        val workOrder = checkNotNull(sharedViewModel.formWorkOrder) { "Work order is required" }
        val vehicle = checkNotNull(workOrderFormViewModel.vehicle()) { "Vehicle is required" }
        // New sub line items always show cost; existing ones show it only if the account may read
        // work order cost information.
        val canViewCost = isNew || account.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION)
        val frag =
            WorkOrderSubLineItemFormFragment(
                workOrder = workOrder,
                vehicle = vehicle,
                isNew = isNew,
                subLineItem = subLineItem,
                canViewCost = canViewCost,
            )
        // The listener is attached before show so a result from the dialog is not missed.
        setupWorkOrderSubLineItemDetailsFormFragmentListener(frag, isNew)
        frag.show(parentFragmentManager, WorkOrderSubLineItemFormFragment.TAG)
    }

//region AttachableForm
    override fun viewPhotos(attachable: Attachable) {
        // super<AttachableForm> picks the AttachableForm default when more than one supertype
        // declares this method.
        super<AttachableForm>.viewPhotos(attachable)
    }

//endregion

//region FormInlineViewHolderListener

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // Clearing the inline field stores null under the field's key.
        workOrderFormViewModel.valueUpdated(model.key, null, false)
    }

//endregion

//region FormAmountToggleViewHolderListener

    override fun clearEditTextValue(model: FormAmountToggleViewHolder.Model) {
        // Clearing the amount toggle field stores null under the field's key.
        workOrderFormViewModel.valueUpdated(model.key, null, false)
    }

//endregion

    override fun viewPhotos() {
        val sharedAttachmentViewModel = getSharedAttachmentViewModel()
        val workOrder = workOrderFormViewModel.workOrder()
        // The shared attachment view model is pointed at this work order before navigating, so the
        // photo screen reads its photos.
        sharedAttachmentViewModel.attachableSelected(workOrder)
        val canCreate = workOrderFormViewModel.canCreatePhotos()
        val canDelete = workOrderFormViewModel.canDeletePhotos()

        findNavController().safeNavigate(NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, false))
    }

    private fun showWorkOrderSubLineItemForm(inventorySet: InventorySet, isNew: Boolean) {
        val workOrder = checkNotNull(sharedViewModel.formWorkOrder) { "Work order is required" }
        val vehicle = checkNotNull(workOrderFormViewModel.vehicle()) { "Vehicle is required" }
        // Same cost rule as the sub line item overload: new items always show cost, existing ones
        // need the read permission.
        val canViewCost = isNew || account.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION)
        val frag = WorkOrderSubLineItemFormFragment(
            workOrder = workOrder,
            vehicle = vehicle,
            isNew = isNew,
            inventorySet = inventorySet,
            canViewCost = canViewCost,
        )
        setupWorkOrderSubLineItemDetailsFormFragmentListener(frag, isNew)
        frag.show(parentFragmentManager, WorkOrderSubLineItemFormFragment.TAG)
    }

    private fun handleDocumentSelected(
        fragment: WorkOrderFormFragment,
        event: SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>,
    ) {
        var result: AssetAttachmentViewModel.AssetAttachmentResult? = null
        // A null result means the event has no content to handle, and nothing is shown or updated.
        result = event.contentIfNotHandled
        result?.let {
            // Every state is reflected in the UI, but only SUCCESS adds the attachment. It must
            // then be a Document, or the cast throws ClassCastException.
            fragment.showDocumentState(it.state)
            if (it.state == AssetPickerFragment.State.SUCCESS) {
                fragment.workOrderFormViewModel.valueUpdated(FormBuilder.FormKey.ADD_DOCUMENTS.key, it.assetAttachment as Document)
            }
        }
    }

    private fun handleImageSelected(
        fragment: WorkOrderFormFragment,
        event: SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>,
    ) {
        var result: AssetAttachmentViewModel.AssetAttachmentResult? = null
        result = event.contentIfNotHandled
        result?.let {
            // Only SUCCESS adds the attachment to the form, and it must then be an Image, or the
            // cast throws ClassCastException.
            fragment.showImageState(it.state)
            if (it.state == AssetPickerFragment.State.SUCCESS) {
                fragment.workOrderFormViewModel.valueUpdated(FormBuilder.FormKey.ADD_PHOTOS.key, it.assetAttachment as Image)
            }
        }
    }

    private fun handleSaveFailed(
        fragment: WorkOrderFormFragment,
        event: SingularEvent<AssetAttachmentViewModel.AssetAttachmentFailedResult>,
    ) {
        var failedResult: AssetAttachmentViewModel.AssetAttachmentFailedResult? = null
        // A null result means there is nothing to report, so no toast is shown.
        failedResult = event.contentIfNotHandled
        failedResult?.let {
            fragment.showAssetAttachmentSaveFailedToast(
                it.type,
                it.attachmentType,
            )
        }
    }

    private fun handleServiceReminderAdded(fragment: WorkOrderFormFragment, fragmentRequestKey: String, bundle: Bundle) {
        val serviceReminder =
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("com.norletix.go_app.service_reminder", ServiceReminder::class.java)
            } else {
                bundle.getParcelable<Parcelable>("com.norletix.go_app.service_reminder") as? ServiceReminder
            }
        serviceReminder?.let { reminder ->
            reminder.id?.let {
                fragment.workOrderFormViewModel.addServiceReminders(listOf(it))
                val workOrderNumber = fragment.workOrderFormViewModel.workOrder().number
                // A work order with no number yet shows an empty string in the message.
                Toast.makeText(fragment.context, fragment.getString(R.string.item_was_added_to_work_order, reminder.serviceTaskName, workOrderNumber ?: ""), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun handleServiceTasksAdded(fragment: WorkOrderFormFragment, fragmentRequestKey: String, bundle: Bundle) {
        val serviceTasks = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelableArray("com.norletix.go_app.service_tasks", ServiceTask::class.java)
        } else {
            // On these versions the array is cast unchecked to Array<ServiceTask>; a missing key
            // yields null and the handler returns below.
            bundle.getParcelableArray("com.norletix.go_app.service_tasks") as Array<ServiceTask>?
        }
        // Only the first task is added; a missing or empty array adds nothing.
        val serviceTask = serviceTasks?.firstOrNull() ?: return

        // When parts must be held back, the task is added only after the user confirms the alert.
        // If the fragment has no context, nothing is added at all.
        if (fragment.workOrderFormViewModel.shouldPreventAddingServiceTaskParts(serviceTask)) {
            fragment.context?.let { context ->
                showAddServiceTaskWithoutPartsAlert(context) {
                    addTaskToWorkOrder(fragment, serviceTask)
                }
            }
        } else {
            addTaskToWorkOrder(fragment, serviceTask)
        }
    }

    private fun addTaskToWorkOrder(fragment: WorkOrderFormFragment, serviceTask: ServiceTask) {
        // The task goes in as a selection on the line items field, like a task picked in the form.
        fragment.workOrderFormViewModel.itemSelected(WorkOrderFormBuilder.FormKey.LINE_ITEMS.key, serviceTask)
        val workOrderNumber = fragment.workOrderFormViewModel.workOrder().number
        Toast.makeText(fragment.context, fragment.getString(R.string.item_was_added_to_work_order, serviceTask.name, workOrderNumber ?: ""), Toast.LENGTH_LONG).show()
    }
}
