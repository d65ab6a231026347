/*
 * Drives the create-or-edit work order form inside a fragment. onCreate reads the arguments, seeds
 * the shared asset view model with the vehicle, and builds a WorkOrderFormViewModel. The form's
 * rows come from that view model's LiveData and are shown through an adapter whose view holders
 * call back into this fragment. Taps on rows open selector dialogs or sub-forms. Their results
 * come back through fragment result listeners or listener callbacks and are written into the view
 * model with valueUpdated, itemSelected or the line item update methods.
 * sharedViewModel.formWorkOrder mirrors the form's current work order so the sub-forms opened from
 * here see it. workOrderFormViewModel must be assigned in onCreate before any view code runs,
 * because nearly every method reads it.
 */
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
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.features.work_orders.WarrantiesViewHolder
import com.norletix.go_app.features.work_orders.form.sub_line_item.WorkOrderSubLineItemFormFragment
import com.norletix.go_app.features.work_orders.util.LaborHoursTracker
import com.norletix.go_app.features.work_orders.util.QuantityAdjustmentTracker
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.module.PartsModule
import com.norletix.go_app.models.module.PartsModule.Features
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.features.warranties.data.usecase.SaveVehicleWarrantyOpportunityToWorkOrderImpl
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
import com.norletix.go.common.model.TaxSettings
import com.norletix.go.common.model.User
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.views.list.form.BaseFormModel
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.features.contacts.presentation.select_contact_for_notification.SelectContactForNotificationFragment
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder.FormKey
import com.norletix.go_app.features.work_orders.status.WorkOrderStatusSelectorFragment
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.usecase.IsRepairPriorityClassNoneableRequiredUseCase
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.types.alert.SelectTimeToRemindAtDialog
import com.norletix.go_app.views.dialog.select.types.repair_priority_class.SelectRepairPriorityClassDialogFragment
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectVehicleDialogFragment
import com.norletix.go_app.views.dialog.select.types.vendor.SelectVendorDialogFragment
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.view_models.CustomizableForm
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.view_models.RefreshableForm
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go.common.model.Comment
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go.common.model.Attachment
import com.norletix.go_app.features.issues_old.form.IssueFormFragment
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunitySelectionGroup
import com.norletix.go_app.features.service_tasks.SelectServiceTaskFragment
import com.norletix.go_app.features.vmrs.CategorizationSelectorFragment
import com.norletix.go_app.features.work_orders.form.line_item.WorkOrderLineItemDetailsFormFragment
import com.norletix.go_app.features.work_orders.form.line_item.WorkOrderLineItemDetailsFormFragment.Companion.REQUEST_EDIT_LINE_ITEM
import com.norletix.go_app.features.work_orders.form.line_item.WorkOrderLineItemDetailsFormFragment.Companion.RESULT_FORM_RESULT
import com.norletix.go_app.features.work_orders.form.line_item.WorkOrderLineItemDetailsFormFragment.FormResult
import com.norletix.go_app.features.work_orders.form.number.WorkOrderNumberFormFragment
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.vmrs.CategorizationType
import com.norletix.go_app.models.work_order.requireSystemGroup
import com.norletix.go_app.models.work_order.requiresReasonForRepair
import com.norletix.go_app.views.dialog.select.types.contact.SelectContactDialogFragment
import com.norletix.go_app.views.dialog.select.types.part.SelectPartDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemButtonBinding
import com.norletix.go_app.databinding.ItemFormAmountToggleBinding
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemResolvedIssuesBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemWorkOrderFormLineItemBinding
import com.norletix.go_app.databinding.ItemWorkOrderFormWarrantyItemBinding
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.views.list.ButtonViewHolder
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesViewHolder
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.ViewModelProvider
import com.norletix.go_app.features.warranties.domain.model.Resolution
import com.norletix.go_app.features.warranties.domain.model.VehicleWarrantyOpportunity
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.BaseViewModelFactory
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.LocalDateTime
import android.content.Context
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.toOpportunityLookups
import com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen.PartWarrantyScreenFragment
import com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen.PartWarrantyScreenFragmentArgs
import com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen.PartWarrantyScreenMode
import com.norletix.go_app.features.warranties.view.list.WarrantyFragment
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.views.dialog.select.types.issue.SelectIssuesDialogFragment
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.views.dialog.select.types.label.SelectLabelsDialogFragment
import java.util.ArrayList

/**
 * The fragment is the listener for every row type the adapter creates and for the selector dialogs
 * it opens. Feature gating comes from a WebFeatureFlag for the work order form, which
 * isFeatureEnabled in onCreateView uses. Date picking comes from a SelectDateTime delegate.
 */
@AndroidEntryPoint
class WorkOrderFormFragment :
    Hilt_WorkOrderFormFragment(),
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


    /**
     * Keys for the arguments and fragment results. onCreate and the save handler read several of
     * these by string literals with the same values, so renaming a constant value also means
     * changing those literals.
     */
    companion object {
        /**
         * onSaveWorkOrderState posts the created work order's id and number under a literal equal
         * to this value.
         */
        const val REQUEST_WO_CREATED = "REQUEST_WO_CREATED"
        const val REQUEST_KEY_WORK_ORDER_STATUS = "request_key_work_order_status"
        const val BUNDLE_KEY_WORK_ORDER_STATUS = "selected_status"
        const val ARG_WORK_ORDER = "com.norletix.go_app.work_order"
        const val ARG_COPY_WORK_ORDER = "work_order_copy"
        const val ARG_CAN_EDIT = "can_edit"
        const val ARG_CLEAR_ON_DISMISS = "clear_on_dismiss"
        const val ARG_VEHICLE_ID = "vehicle_id"

        val TAG: String = WorkOrderFormFragment::class.java.simpleName

        /**
         * Packs the arguments read back in onCreate. A null workOrder gives the view model no
         * original work order to start from.
         */
        fun newInstance(
            workOrder: WorkOrder?,
            canChangeVehicle: Boolean,
            clearVehicleOnDismiss: Boolean,
            copyWorkOrder: Boolean = false,
            vehicleId: Int? = null,
        ): WorkOrderFormFragment {
            val fragment = WorkOrderFormFragment()
            val args = Bundle()

            args.putParcelable(ARG_WORK_ORDER, workOrder)
            args.putBoolean(ARG_COPY_WORK_ORDER, copyWorkOrder)
            // The flag is stored under the can-edit key and reaches the view model as
            // canEditVehicle.
            args.putBoolean(ARG_CAN_EDIT, canChangeVehicle)
            args.putBoolean(ARG_CLEAR_ON_DISMISS, clearVehicleOnDismiss)
            // The id is written only when non-null. When the key is absent, onCreate's getInt
            // returns 0, which it treats as no id and replaces with the work order's own
            // vehicleId. For example, newInstance(wo, true, false) with wo.vehicleId = 12 still
            // selects vehicle 12.
            vehicleId?.let {
                args.putInt(ARG_VEHICLE_ID, vehicleId)
            }

            fragment.arguments = args
            return fragment
        }

        /**
         * Builds a fresh WorkOrder that carries the given line items and vehicle id, then opens it
         * with the vehicle locked and not cleared on dismiss. No vehicle id argument is written,
         * so onCreate falls back to workOrder.vehicleId.
         */
        fun newInstance(
            lineItems: List<WorkOrderLineItem>,
            taxSettings: TaxSettings,
            user: User?,
            vehicleId: Int?,
        ): WorkOrderFormFragment {
            val workOrder = WorkOrder(taxSettings, user)
            workOrder.workOrderLineItems = lineItems
            workOrder.vehicleId = vehicleId

            return newInstance(
                workOrder = workOrder,
                canChangeVehicle = false,
                clearVehicleOnDismiss = false,
            )
        }
    }

    /**
     * This view model is scoped to this fragment. It processes picked photos and documents, and
     * its three result streams are observed in setupObservers.
     */
    private val assetAttachmentViewModel: AssetAttachmentViewModel by viewModels()

    /**
     * The repositories below are handed to the WorkOrderFormViewModel factory in onCreate.
     */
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
    /**
     * The view model and this fragment share both trackers. The sub line item result handler also
     * updates them directly when sets or items are saved or deleted.
     */
    @Inject lateinit var laborHoursTracker: LaborHoursTracker
    @Inject lateinit var quantityAdjustmentTracker: QuantityAdjustmentTracker
    @Inject lateinit var partsModule: PartsModule
    @Inject lateinit var featureFlags: FeatureFlags
    @Inject lateinit var analyticsService: AnalyticsService
    @Inject lateinit var getPartWarrantyOpportunities: GetPartWarrantyOpportunities
    @Inject lateinit var getVehicleWarrantyOpportunities: GetVehicleWarrantyOpportunities

    /**
     * This view model is scoped to the activity. formWorkOrder mirrors the form's work order, and
     * its flows carry sub line item and service task changes made outside this fragment.
     */
    private val sharedViewModel: WorkOrderViewModel by activityViewModels()

    /**
     * Assigned in onCreate through ViewModelProvider. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var workOrderFormViewModel: WorkOrderFormViewModel

    /**
     * Read from the session the first time it is used and cached afterwards. An account set later
     * through sessionService.setAccountAndToken is not seen through this property.
     */
    private val account: Account by lazy { sessionService.account }

    // state
    var showBottomSheet: Boolean by mutableStateOf(false)
    /**
     * Set by the scroll listener installed in onCreateView: it is true once scrollY is larger than
     * the RecyclerView's height.
     */
    private var showScrollToView: Boolean by mutableStateOf(false)

    /**
     * Opens the sub line item form for one labor or part item. The shared work order and the view
     * model's vehicle must both be non-null, otherwise checkNotNull throws IllegalStateException.
     */
    private fun showWorkOrderSubLineItemForm(subLineItem: WorkOrderSubLineItem, isNew: Boolean) {
        val workOrder = checkNotNull(sharedViewModel.formWorkOrder) { "Work order is required" }
        val vehicle = checkNotNull(workOrderFormViewModel.vehicle()) { "Vehicle is required" }
        val canViewCost = isNew || account.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION)
        val frag =
            WorkOrderSubLineItemFormFragment(
                workOrder = workOrder,
                vehicle = vehicle,
                isNew = isNew,
                workOrderSubLineItem = subLineItem,
            )
        // The result listener is registered before the dialog is shown, so its first result cannot
        // be missed. A later call for the same key replaces the earlier listener.
        setupWorkOrderSubLineItemDetailsFormFragmentListener(frag, isNew)
        // The dialog goes on parentFragmentManager, which is the same manager the Fragment
        // setFragmentResultListener extension registers on, so the dialog's result reaches the
        // listener.
        frag.show(parentFragmentManager, WorkOrderSubLineItemFormFragment.TAG)
    }

//region AttachableForm
    override fun viewPhotos(attachable: Attachable) {
        super<AttachableForm>.viewPhotos(attachable)
    }

//endregion

//region FormInlineViewHolderListener

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // Clearing an inline field writes null under the row's key.
        workOrderFormViewModel.valueUpdated(model.key, null, false)
    }

//endregion

//region FormAmountToggleViewHolderListener

    override fun clearEditTextValue(model: FormAmountToggleViewHolder.Model) {
        // Same as the inline variant: the amount toggle row's key is set to null.
        workOrderFormViewModel.valueUpdated(model.key, null, false)
    }

//endregion

    override fun viewPhotos() {
        val sharedAttachmentViewModel = this.sharedAttachmentViewModel
        val workOrder = workOrderFormViewModel.workOrder()
        sharedAttachmentViewModel.attachableSelected(workOrder)
        val canCreate = workOrderFormViewModel.canCreatePhotos()
        val canDelete = workOrderFormViewModel.canDeletePhotos()

        // WorkOrdersActivity (no nav graph) opens the photos itself.
        (activity as? WorkOrdersActivity)?.let { it.viewPhotos(workOrder); return }
        findNavController().safeNavigate(NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, false))
    }

    /**
     * The inventory set variant of the sub line item form. It has the same preconditions and the
     * same result listener as the single item variant above.
     */
    private fun showWorkOrderSubLineItemForm(inventorySet: InventorySet, isNew: Boolean) {
        val workOrder = checkNotNull(sharedViewModel.formWorkOrder) { "Work order is required" }
        val vehicle = checkNotNull(workOrderFormViewModel.vehicle()) { "Vehicle is required" }
        val canViewCost = isNew || account.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION)
        val frag = WorkOrderSubLineItemFormFragment(
            workOrder = workOrder,
            vehicle = vehicle,
            isNew = isNew,
            inventorySet = inventorySet,
        )
        setupWorkOrderSubLineItemDetailsFormFragmentListener(frag, isNew)
        frag.show(parentFragmentManager, WorkOrderSubLineItemFormFragment.TAG)
    }

    /**
     * The attachment view model's document result is read once through contentIfNotHandled; a null
     * content skips everything. The picker state is shown whatever it is, and only SUCCESS adds
     * the attachment to the form.
     */
    private fun handleDocumentSelected(
        fragment: WorkOrderFormFragment,
        event: SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>,
    ) {
        var result: AssetAttachmentViewModel.AssetAttachmentResult? = null
        result = event.contentIfNotHandled
        result?.let {
            fragment.showDocumentState(it.state)
            if (it.state == AssetPickerFragment.State.SUCCESS) {
                // The attachment is cast to Document. Any other type throws ClassCastException
                // here.
                fragment.workOrderFormViewModel.valueUpdated(FormBuilder.FormKey.ADD_DOCUMENTS.key, it.assetAttachment as Document)
            }
        }
    }

    /**
     * Mirrors handleDocumentSelected for images. On SUCCESS the attachment, cast to Image, goes
     * under the ADD_PHOTOS key.
     */
    private fun handleImageSelected(
        fragment: WorkOrderFormFragment,
        event: SingularEvent<AssetAttachmentViewModel.AssetAttachmentResult>,
    ) {
        var result: AssetAttachmentViewModel.AssetAttachmentResult? = null
        result = event.contentIfNotHandled
        result?.let {
            fragment.showImageState(it.state)
            if (it.state == AssetPickerFragment.State.SUCCESS) {
                fragment.workOrderFormViewModel.valueUpdated(FormBuilder.FormKey.ADD_PHOTOS.key, it.assetAttachment as Image)
            }
        }
    }

    /**
     * Shows the failure toast built from the failed result's type and attachment type. An event
     * that was already handled shows nothing.
     */
    private fun handleSaveFailed(
        fragment: WorkOrderFormFragment,
        event: SingularEvent<AssetAttachmentViewModel.AssetAttachmentFailedResult>,
    ) {
        var failedResult: AssetAttachmentViewModel.AssetAttachmentFailedResult? = null
        failedResult = event.contentIfNotHandled
        failedResult?.let {
            fragment.showAssetAttachmentSaveFailedToast(
                it.type,
                it.attachmentType,
            )
        }
    }

    /**
     * Handles a service reminder picked in the service task selector. A missing reminder, or one
     * with a null id, adds nothing and shows no toast. Otherwise the id goes to the view model as
     * a one-element list.
     */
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
                // The toast names the reminder's task and the work order number, and uses an empty
                // string while the work order has no number yet.
                Toast.makeText(fragment.context, fragment.getString(R.string.item_was_added_to_work_order, reminder.serviceTaskName, workOrderNumber ?: ""), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Result of the categorization selector opened from a line item's categorization chip: the
     * five levels it returns replace the line item's own, as for the reason-for-repair chip.
     */
    private fun categorizationChipResult(fragment: WorkOrderFormFragment, position: Int, requestKey: String, bundle: Bundle) {
        // The line item is read again at result time by position. If the list no longer has that
        // index, the result is dropped. Every level, including null ones, overwrites the item's
        // previous value.
        val currentLineItem = fragment.workOrderFormViewModel.workOrder().lineItems()?.getOrNull(position) ?: return
        fragment.workOrderFormViewModel.workOrderLineItemUpdated(
            currentLineItem.copy(
                vmrsReasonForRepair = bundle.getParcelable("selected_reason_for_repair", VmrsReasonForRepair::class.java),
                vmrsSystemGroup = bundle.getParcelable("selected_system_group", VmrsSystemGroup::class.java),
                vmrsSystem = bundle.getParcelable("selected_system", VmrsSystem::class.java),
                vmrsAssembly = bundle.getParcelable("selected_assembly", VmrsAssembly::class.java),
                vmrsComponent = bundle.getParcelable("selected_component", VmrsComponent::class.java),
            ),
        )
    }

    /**
     * Handles the service tasks returned by the selector. Only the first element is used: an array
     * of three tasks adds one line item, and a null or empty array adds none.
     */
    private fun handleServiceTasksAdded(fragment: WorkOrderFormFragment, fragmentRequestKey: String, bundle: Bundle) {
        val serviceTasks = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelableArray("com.norletix.go_app.service_tasks", ServiceTask::class.java)
        } else {
            bundle.getParcelableArray("com.norletix.go_app.service_tasks") as Array<ServiceTask>?
        }
        val serviceTask = serviceTasks?.firstOrNull() ?: return

        // When the view model says the task's parts must not be added, an alert asks first, and
        // the task is added only from the alert's callback. With no context, neither the alert nor
        // the task appears.
        if (fragment.workOrderFormViewModel.shouldPreventAddingServiceTaskParts(serviceTask)) {
            fragment.context?.let { context ->
                context.showAddServiceTaskWithoutPartsAlert {
                    addTaskToWorkOrder(fragment, serviceTask)
                }
            }
        } else {
            addTaskToWorkOrder(fragment, serviceTask)
        }
    }

    /**
     * Adds the task as a LINE_ITEMS selection, then confirms with a toast that shows the task name
     * and the work order number, or an empty string when there is none.
     */
    private fun addTaskToWorkOrder(fragment: WorkOrderFormFragment, serviceTask: ServiceTask) {
        fragment.workOrderFormViewModel.itemSelected(WorkOrderFormBuilder.FormKey.LINE_ITEMS.key, serviceTask)
        val workOrderNumber = fragment.workOrderFormViewModel.workOrder().number
        Toast.makeText(fragment.context, fragment.getString(R.string.item_was_added_to_work_order, serviceTask.name, workOrderNumber ?: ""), Toast.LENGTH_LONG).show()
    }

    /**
     * Tab switches on a line item row are forwarded to the view model, which decides what the row
     * shows.
     */
    override fun tabSelected(tab: WorkOrderFormLineItemViewHolder.Tab) {
        workOrderFormViewModel.onTabSelected(tab)
    }

    override fun uneditableFieldSelected(model: BaseFormModel) {
        super<FormAmountToggleViewHolderListener>.uneditableFieldSelected(model)
    }

    /**
     * Meter edits go straight to the view model, which validates them and may raise the alerts
     * handled in onMeterAlert.
     */
    override fun updateMeterValue(formKey: String, value: Double?, isForced: Boolean, reloadSection: Boolean) {
        workOrderFormViewModel.updateMeterValue(formKey, value, isForced, reloadSection)
    }

    /**
     * The void checkbox updates the meter's void state under the row's key with true as the third
     * argument.
     */
    override fun voidMeterChecked(model: FormInlineViewHolder.Model, checked: Boolean) {
        workOrderFormViewModel.updateMeterVoidState(model.key, checked, true)
    }

    /**
     * Selectables
     */

    private fun selectRepairPriorityClass() {
        // Opens the repair priority class picker, preselecting the current class if there is one.
        // Whether "none" may be picked is computed by the use case from the shared account and
        // whether the work order is completed. The choice returns through onItemSelected.
        activity?.supportFragmentManager?.let { fragmentManager ->
            val selectedRepairPriorityClasses: ArrayList<Selectable> = arrayListOf()
            workOrderFormViewModel.workOrder().repairPriorityClass?.let { repairPriorityClass ->
                selectedRepairPriorityClasses.add(repairPriorityClass)
            }

            SelectRepairPriorityClassDialogFragment.newInstance(
                titleResourceId = R.string.fragment_work_order_form_update_repair_priority_class,
                key = FormKey.REPAIR_PRIORITY_CLASS.key,
                selectedItems = selectedRepairPriorityClasses,
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                queryMap = arrayListOf(),
                listener = this,
                noneText = requireContext().getString(R.string.placeholder_uncategorized),
                noneable = IsRepairPriorityClassNoneableRequiredUseCase(
                    account = sharedViewModel.account,
                    isCompleted = workOrderFormViewModel.workOrder().completed
                ).invoke()
            ).show(
                fragmentManager,
                SelectRepairPriorityClassDialogFragment.TAG
            )
        }
    }

    /**
     * The status selector reports back through a fragment result rather than the selectable
     * listener. The listener is registered before the dialog opens. A missing or wrongly typed
     * status is ignored.
     */
    private fun selectStatus() {
        setFragmentResultListener(
            REQUEST_KEY_WORK_ORDER_STATUS
        ) { _, result ->
            val workOrderStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(BUNDLE_KEY_WORK_ORDER_STATUS, WorkOrderStatus::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<Parcelable>(BUNDLE_KEY_WORK_ORDER_STATUS) as? WorkOrderStatus
            }
            workOrderStatus?.let {
                workOrderFormViewModel.itemSelected(FormKey.STATUS.key, it)
            }
        }
        // The selector receives the current status id so it can mark it. A null status passes a
        // null id.
        val status = workOrderFormViewModel.workOrder().status()
        WorkOrderStatusSelectorFragment(
            selectedStatusId = status?.id,
        )
            .show(parentFragmentManager, "WorkOrderStatusSelectorFragment")
    }

    /**
     * The reminder dialog returns a time string and an advance notice in seconds. A missing time
     * string drops the result. A missing notice reads as 0 through getInt. Both are written to
     * REMIND_AT as a Pair.
     */
    private fun selectTimeToRemindAt() {
        setFragmentResultListener(
            SelectTimeToRemindAtDialog.REQUEST_KEY
        ) { _, result ->

            val remindAt = result.getString(SelectTimeToRemindAtDialog.RESULT_REMIND_AT) ?:
                return@setFragmentResultListener

            val advancedNoticeInSeconds = result.getInt(SelectTimeToRemindAtDialog.RESULT_ADVANCED_NOTICE_IN_SECONDS)
            workOrderFormViewModel.valueUpdated(
                FormKey.REMIND_AT.key,
                Pair(remindAt, advancedNoticeInSeconds), true)
        }

        // The work order must have scheduledAt set before this dialog opens; a null value throws
        // IllegalStateException from error().
        val scheduledAt = workOrderFormViewModel.workOrder().scheduledAt ?:
            error("scheduledAt is null")

        SelectTimeToRemindAtDialog(
            scheduledAt = scheduledAt,
            advancedNoticeInSeconds = workOrderFormViewModel.workOrder().notificationReminder?.advancedNoticeInSeconds
        ).show(parentFragmentManager, "SelectTimeToRemindAtDialog")
    }

    /**
     * The contact picker returns account membership ids, which replace the users to notify. A
     * result that is not a List drops it. For preselection, memberships [5 (destroy null), 7
     * (destroy true)] give [5].
     */
    private fun selectUserToRemind() {
        setFragmentResultListener(
            SelectContactForNotificationFragment.REQUEST_KEY
        ) { _, result ->

            @Suppress("DEPRECATION")
            val accountMembershipsIds = result.get(
                SelectContactForNotificationFragment.RESULT_SELECTED_CONTACTS_ACCOUNT_MEMBERSHIPS_IDS
            ) as? List<Int> ?: return@setFragmentResultListener
            workOrderFormViewModel.updateUsersToNotify(accountMembershipsIds)
        }

        // Memberships marked for destruction are not preselected
        val selectedIds = workOrderFormViewModel.workOrder().notificationReminder?.notificationReminderAccountMemberships
            ?.let { memberships ->
                memberships.filter { it.destroy != true }
                    .map { it.accountMembershipId }
            }
            ?: emptyList()

        SelectContactForNotificationFragment(selectedIds).show(
            parentFragmentManager,
            SelectContactForNotificationFragment.TAG
        )
    }

    /**
     * Opens the vehicle picker. The copy flag is read by the literal that equals
     * ARG_COPY_WORK_ORDER, and in copy mode nothing is preselected. noneable is false, so the
     * vehicle cannot be cleared here. The choice returns through onItemSelected under the VEHICLE
     * key.
     */
    private fun selectVehicle() {
        val isCopy = requireArguments().getBoolean("work_order_copy")

        val currentAsset = sharedAssetViewModel.selectedAsset()
        val selectedVehicles = currentAsset?.let { arrayListOf<Selectable>(it) }

        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectVehicleDialogFragment.newInstance(
                titleResourceId = R.string.fragment_work_order_form_select_vehicle,
                key = FormKey.VEHICLE.key,
                selectedItems = if (isCopy) null else selectedVehicles,
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME_VIN_LICENSE_PLATE,
                noneable = false,
                queryMap = arrayListOf(),
                listener = this
            )
            .show(
                fragmentManager,
                "SelectVehicleDialog"
            )
        }
    }

    /**
     * Opens the vendor picker limited to service vendors sorted by name, with the current vendor
     * preselected. Whether a vendor can be created from the dialog is decided by the view model.
     */
    private fun selectVendor() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectVendorDialogFragment.newInstance(
                titleResourceId = R.string.fragment_work_order_form_select_vendor,
                key = FormKey.VENDOR.key,
                selectedItems = workOrderFormViewModel.workOrder().vendor()?.let { arrayListOf<Selectable>(it) },
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                queryMap = arrayListOf(Searchable.QueryMap(Searchable.Query.SERVICE_EQUALS, "true"),
                    Searchable.QueryMap(Searchable.Query.SORT, "name")),
                canAddNewItem = workOrderFormViewModel.canCreateVendor(),
                vendorClassification = Vendor.Classification.SERVICE,
                listener = this
            ).show(
                fragmentManager,
                "SelectedVendorDialog"
            )
        }
    }


    /**
     * The progress bar shows only while loading; Success and Error both hide it. A Success without
     * data returns early and keeps the current rows. Otherwise the whole list is replaced.
     */
    private fun onFormDataState(state: NetworkState<*>) {
        binding.fragmentFormCl.fragmentFormPb.visibility =
            if (state is NetworkState.Loading) View.VISIBLE else View.INVISIBLE
        if (state is NetworkState.Success) {
            val formData = state.data as List<ListData>? ?: return
            formAdapter.setItems(formData)
        }
    }

    /**
     * Simple method to refresh the entire list with a new set of items. Preserve the scroll
     * position from the previous list and restore after the list has been refreshed.
     */
    private fun onFormDataRefreshed(items: List<ListData>) {
        val layoutManager = (binding.fragmentFormCl.fragmentFormRv.layoutManager as? LinearLayoutManager)
        // The position is captured before setItems changes the list. The scroll is posted so it
        // runs after the new items are laid out. With row 12 last visible before the refresh, row
        // 12 is scrolled into view again.
        val lastVisibleItemPos = layoutManager?.findLastVisibleItemPosition()
        formAdapter.setItems(items)
        binding.fragmentFormCl.fragmentFormRv.post {
            lastVisibleItemPos?.let { pos ->
                binding.fragmentFormCl.fragmentFormRv.scrollToPosition(pos)
            }
        }
    }

    /**
     * Fetch a [RefreshableForm.RefreshItem] from a [SingularEvent]. Use the Adapter's
     * [ListItemRecyclerViewAdapter.setItem] method to selectively refresh the item in the list at
     * the given position, passing along whether the item change should be notified.
     */
    private fun onItemRefreshed(event: SingularEvent<RefreshableForm.RefreshItem>) {
        // A refresh without list data updates no row, but the shared work order is still re-synced
        // with the form.
        event.getContentIfNotHandled()?.let { item ->
            item.listData?.let { data ->
                binding.fragmentFormCl.fragmentFormRv.post {
                    // The row update is posted to the RecyclerView, so it runs after any layout
                    // pass already under way.
                    updateItem(item, data)
                }
            }
            // Keep the shared view model's work order in sync with the form
            sharedViewModel.formWorkOrder = workOrderFormViewModel.workOrder()
        }
    }

    /**
     * Replaces the one row at the refresh's position. The refresh item's own flag decides whether
     * the adapter is notified of the change.
     */
    private fun updateItem(refreshItem: RefreshableForm.RefreshItem, listData: ListData) {
        formAdapter.setItem(
            refreshItem.position,
            listData,
            refreshItem.notifyItemChanged,
        )
    }

    /**
     * Handles the save request's state. Success hands the saved work order to the shared view
     * model, posts a created result, and closes out the form. Error reloads the form with the
     * server's errors before reporting the failure.
     */
    private fun onSaveWorkOrderState(state: NetworkState<*>) {
        binding.fragmentFormCl.fragmentFormPb.visibility =
            if (state is NetworkState.Loading) View.VISIBLE else View.INVISIBLE
        if (state is NetworkState.Success) {
            (state.data as WorkOrder?)?.let {
                sharedViewModel.workOrderSaved(it)
            }
            // The key equals REQUEST_WO_CREATED. The id is null if the saved work order is null,
            // and the number becomes an empty string when it is missing.
            setFragmentResult(
                "REQUEST_WO_CREATED", bundleOf(
                    "work_order_id" to (state.data as WorkOrder?)?.id,
                    "work_order_number" to (state.data as WorkOrder?)?.number.orEmpty(),
                ),
            )
            formSubmissionSuccessful()
        }
        if (state is NetworkState.Error) {
            // Parses the error body into field errors. The same errors are shown in the reloaded
            // form and passed to formSubmissionFailed.
            val errors = getErrorMessageFromErrorBody(state.responseBody)
            // Reload the form so that it shows the errors returned by the server.
            workOrderFormViewModel.reloadForm(
                workOrderFormViewModel.workOrder(),
                errors,
            )
            formSubmissionFailed(errors)
        }
    }

    /**
     * Each custom field alert event is shown once, through the CustomFieldableForm implementation.
     */
    private fun onCustomFieldAlert(event: SingularEvent<CustomizableForm.CustomFieldAlert>) {
        event.getContentIfNotHandled()?.let {
            showCustomFieldAlert(context, it)
        }
    }

    /**
     * Each of the four meter validity types opens its own alert with the meter key and the entered
     * value. Any other type shows nothing.
     */
    private fun onMeterAlert(event: SingularEvent<MeterableFormViewModel.MeterAlert>) {
        event.getContentIfNotHandled()?.let {
            when (it.alertType) {
                MeterEntry.MeterEntryValidityType.HISTORICAL -> showHistoricalMeterAlert(it.key, it.meterValue)
                MeterEntry.MeterEntryValidityType.TOO_HIGH_MAX ->
                    showMeterTooHighMaxAlert(it.key, it.meterValue)
                MeterEntry.MeterEntryValidityType.TOO_HIGH_SUGGESTED ->
                    showMeterTooHighSuggestedAlert(it.key, it.meterValue)
                MeterEntry.MeterEntryValidityType.TOO_LOW -> showMeterTooLowAlert(it.key, it.meterValue)
                else -> Unit
            }
        }
    }

    /**
     * Called from onCreateView after formAdapter is assigned. Every observer uses
     * viewLifecycleOwner, so observers are dropped with the view and added again when the view is
     * recreated.
     */
    private fun setupObservers() {
        val fragment = this
        // Inside these lambdas `this` is the fragment, which the handlers above take as their
        // first argument.
        with(fragment) {
            assetAttachmentViewModel.documentSelected.observe(viewLifecycleOwner) { handleDocumentSelected(this, it) }
            assetAttachmentViewModel.imageSelected.observe(viewLifecycleOwner) { handleImageSelected(this, it) }
            assetAttachmentViewModel.saveFailed.observe(viewLifecycleOwner) { handleSaveFailed(this, it) }
            workOrderFormViewModel.formData.observe(viewLifecycleOwner) { onFormDataState(it) }
            workOrderFormViewModel.formDataRefreshed.observe(viewLifecycleOwner) { onFormDataRefreshed(it) }
            workOrderFormViewModel.itemRefreshed.observe(viewLifecycleOwner) { onItemRefreshed(it) }
            workOrderFormViewModel.saveWorkOrderNetworkState.observe(viewLifecycleOwner) { onSaveWorkOrderState(it) }
            workOrderFormViewModel.showCustomFieldAlert.observe(viewLifecycleOwner) { onCustomFieldAlert(it) }
            workOrderFormViewModel.alerts.observe(viewLifecycleOwner) { onMeterAlert(it) }
            // The view model's cancel decision is applied once per event through cancelForm.
            workOrderFormViewModel.canCancel.observe(viewLifecycleOwner) { event: SingularEvent<Boolean> ->
                event.contentIfNotHandled?.let { cancel ->
                    cancelForm(cancel)
                }
            }
            // A refreshed account is written to the session together with the analytics service.
            workOrderFormViewModel.accountRefreshed.observe(viewLifecycleOwner) { account: Account? ->
                sharedViewModel.account
                sessionService.setAccountAndToken(account!!, analyticsService)
            }
            // The form is reloaded on every vehicle state, including Loading. On Success the asset
            // is selected before the subtitle is set, because actionBarSubtitle reads the selected
            // asset; only then does the view model get the loaded vehicle.
            workOrderFormViewModel.vehicleNetworkState.observe(viewLifecycleOwner) { state: NetworkState<Vehicle> ->
                binding.fragmentFormCl.fragmentFormPb.visibility =
                    if (state is NetworkState.Loading) View.VISIBLE else View.INVISIBLE
                workOrderFormViewModel.reloadForm(workOrderFormViewModel.workOrder())
                if (state is NetworkState.Error) {
                    showErrorAlert(state.responseBody)
                }
                if (state is NetworkState.Success) {
                    sharedAssetViewModel.assetSelected(state.data)
                    binding.dialogFragmentFormTb.subtitle = actionBarSubtitle
                    workOrderFormViewModel.onVehicleLoaded(state.data)
                }
            }
            // A line item that was just added opens its details form as new. The event is read
            // through getContentIfNotHandled with this class.
            workOrderFormViewModel.workOrderLineItemAdded.observe(viewLifecycleOwner) { event: Event<WorkOrderLineItem> ->
                event.getContentIfNotHandled(javaClass)?.let { lineItem ->
                    showWorkOrderLineItemForm(lineItem, true)
                }
            }
            // A newly added labor or part item opens the sub line item form in new mode, with its
            // result listener.
            workOrderFormViewModel.workOrderSubLineItemAdded.observe(viewLifecycleOwner) { event: Event<WorkOrderSubLineItem> ->
                event.getContentIfNotHandled(javaClass)?.let { subLineItem ->
                    showWorkOrderSubLineItemForm(subLineItem, true)
                }
            }
            // A newly added inventory set opens the sub line item form in new mode for the whole
            // set.
            workOrderFormViewModel.inventorySetAdded.observe(viewLifecycleOwner) { event: Event<InventorySet> ->
                event.getContentIfNotHandled(javaClass)?.let { inventorySet ->
                    showWorkOrderSubLineItemForm(inventorySet, true)
                }
            }
            // A vehicle fetched by the view model becomes the shared selected asset. A null
            // content leaves the asset and the subtitle unchanged.
            workOrderFormViewModel.vehicleUpdated.observe(viewLifecycleOwner) { singularEvent: SingularEvent<Vehicle?> ->
                singularEvent.contentIfNotHandled?.let { vehicle ->
                    sharedAssetViewModel.assetSelected(vehicle)
                    // As for a picked vehicle: the toolbar subtitle shows the vehicle just fetched.
                    binding.dialogFragmentFormTb.subtitle = actionBarSubtitle
                }
            }
            // The context check comes before the event is read, so a toast event that arrives
            // while the fragment is detached stays unhandled rather than being consumed.
            workOrderFormViewModel.showToast.observe(viewLifecycleOwner) { singularEvent: SingularEvent<UiText> ->
                val context = context ?: return@observe
                singularEvent.contentIfNotHandled?.let { uiText ->
                    Toast.makeText(
                        context,
                        uiText.asString(context),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
            // Separate from the network state observers: this flag shows the same progress bar
            // while the view model reports work in progress.
            workOrderFormViewModel.activityInProgress.observe(viewLifecycleOwner) { formPb: Boolean ->
                binding.fragmentFormCl.fragmentFormPb.visibility =
                    if (formPb) View.VISIBLE else View.INVISIBLE
            }
            // A work order updated elsewhere (the number form's save) reloads the form while its view is started.
            viewLifecycleOwner.lifecycleScope.launch { launchAndCollectWorkOrderReload(viewLifecycleOwner, Lifecycle.State.STARTED, sharedViewModel.workOrderUpdated) }
            // Deleting a local attachment elsewhere updates the form's attachment rows.
            sharedAttachmentViewModel.localAttachmentDeleted.observe(viewLifecycleOwner) { singularEvent: SingularEvent<AttachmentViewModel.Attachments> ->
                singularEvent.contentIfNotHandled?.let { attachments ->
                    workOrderFormViewModel.attachmentUpdated(attachments)
                }
            }
            // A comment saved in the shared attachment flow is added to the form under the
            // ADD_COMMENTS key.
            sharedAttachmentViewModel
                .localCommentSaved
                .observe(viewLifecycleOwner) { eventData: Event<Comment> ->
                    eventData.getContentIfNotHandled(javaClass)?.let {
                        workOrderFormViewModel.valueUpdated(
                            FormBuilder.FormKey.ADD_COMMENTS.key,
                            it,
                        )
                    }
                }
            // Photos saved in the shared attachment flow reach the form the same way as photos
            // picked here.
            sharedAttachmentViewModel
                .localPhotoSaved
                .observe(viewLifecycleOwner) { eventData: SingularEvent<Image> ->
                    eventData.contentIfNotHandled?.let {
                        // Add the photo to the form's photos field
                        workOrderFormViewModel.valueUpdated(
                            FormBuilder.FormKey.ADD_PHOTOS.key,
                            it,
                        )
                    }
                }
        }
    }

    /**
     * Listens for the single result of one WorkOrderSubLineItemFormFragment. The four result kinds
     * each update the form and then dismiss that dialog. isNew suppresses the deletion toast,
     * since a new item had nothing saved to remove.
     */
    private fun setupWorkOrderSubLineItemDetailsFormFragmentListener(
        frag: WorkOrderSubLineItemFormFragment,
        isNew: Boolean,
    ) {
        val fragment = this
        setFragmentResultListener(
            "request_key_work_order_sub_line_item_form_result",
        ) { _, bundle ->
            val data =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "work_order_sub_line_item_form_result",
                        WorkOrderSubLineItemFormFragment.FormResult::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(
                        "work_order_sub_line_item_form_result",
                    )
                        as? WorkOrderSubLineItemFormFragment.FormResult
                }
            // A null or unreadable result is ignored, and the dialog stays open.
            if (data != null) {
                when (data) {
                    is WorkOrderSubLineItemFormFragment.FormResult.DeleteInventorySet -> {
                        val changedFromItem = data.changedFromItem
                        if (changedFromItem != null) {
                            // Only the item the set was changed from is marked for
                            // deletion, not the entire inventory set.
                            fragment.workOrderFormViewModel.deleteWorkOrderSubLineItems(
                                changedFromItem,
                            )
                        } else {
                            // Without a changed-from item, every item in the set is deleted and
                            // the set's quantity adjustment is dropped. A set of three items
                            // passes all three to the view model.
                            fragment.workOrderFormViewModel.deleteWorkOrderSubLineItems(
                                *data.inventorySet.items.toTypedArray(),
                            )
                            fragment.quantityAdjustmentTracker.deleteQuantityAdjustment(
                                data.inventorySet,
                            )
                        }

                        // Deleting an item that was never saved shows no toast.
                        if (!isNew) {
                            Toast
                                .makeText(
                                    context,
                                    R
                                        .string
                                        .fragment_work_order_sub_line_item_details_form_successfully_deleted_part,
                                    Toast.LENGTH_LONG,
                                ).show()
                        }
                        // Dismiss the sub line item form
                        frag.dismiss()
                    }

                    is WorkOrderSubLineItemFormFragment.FormResult.DeleteWorkOrderSubLineItem -> {
                        // The item itself is deleted, and also the item it was changed from when
                        // there is one.
                        fragment.workOrderFormViewModel.deleteWorkOrderSubLineItems(
                            data.workOrderSubLineItem,
                        )
                        val changedFromItem = data.changedFromItem
                        if (changedFromItem != null) {
                            fragment.workOrderFormViewModel.deleteWorkOrderSubLineItems(
                                changedFromItem,
                            )
                        }
                        if (!isNew) {
                            Toast
                                .makeText(
                                    context,
                                    if (data.workOrderSubLineItem.type() ==
                                        WorkOrderSubLineItem.ItemType.CONTACT
                                    ) {
                                        R
                                            .string
                                            .fragment_work_order_sub_line_item_details_form_successfully_deleted_labor_item
                                    } else {
                                        R
                                            .string
                                            .fragment_work_order_sub_line_item_details_form_successfully_deleted_part
                                    },
                                    Toast.LENGTH_LONG,
                                ).show()
                        }
                        // Dismiss the sub line item form
                        frag.dismiss()
                    }

                    is WorkOrderSubLineItemFormFragment.FormResult.SaveInventorySet -> {
                        // Each item in the saved set is checked against the current shared work
                        // order to decide whether its service task link is added, removed or
                        // changed, and is then updated in the form. A null shared work order
                        // throws IllegalStateException.
                        data.inventorySet.items.forEach { workOrderSubLineItem ->
                            val taskItem =
                                WorkOrderViewModel.TaskItem.getTask(
                                    checkNotNull(
                                        fragment.sharedViewModel.formWorkOrder,
                                    ) {
                                        "Work order is required"
                                    },
                                    workOrderSubLineItem,
                                )
                            when (taskItem) {
                                is WorkOrderViewModel.TaskItem.LinkServiceTask -> {
                                    fragment.workOrderFormViewModel.linkServiceTask(taskItem)
                                }

                                is WorkOrderViewModel.TaskItem.ServiceTaskUnlinked -> {
                                    fragment.workOrderFormViewModel.unlinkServiceTask(taskItem)
                                }

                                is WorkOrderViewModel.TaskItem.LinkedServiceTaskChanged -> {
                                    fragment.workOrderFormViewModel.changeServiceTaskLink(taskItem)
                                }

                                else -> {}
                            }
                            fragment.workOrderFormViewModel.workOrderSubLineItemUpdated(
                                workOrderSubLineItem,
                            )
                        }

                        // If the inventory set was converted from another item, that
                        // item is marked for deletion
                        val convertedFrom = data.inventorySet.convertedFrom
                        if (convertedFrom != null) {
                            fragment.workOrderFormViewModel.deleteWorkOrderSubLineItems(
                                convertedFrom,
                            )
                        }

                        // Update the form and sync the inventory set to the quantity adjustment tracker
                        fragment
                            .workOrderFormViewModel
                            .workOrderInventorySetUpdated(
                                data.inventorySet.items,
                            )
                        // The tracker records the set after the form has been updated with its
                        // items.
                        fragment.quantityAdjustmentTracker.trackQuantityAdjustment(
                            data.inventorySet,
                        )

                        fragment.formSubmissionSuccessful(false)
                        // Dismiss the sub line item form
                        frag.dismiss()
                    }

                    is WorkOrderSubLineItemFormFragment.FormResult.SaveWorkOrderSubLineItem -> {
                        // Same service task link handling as for a saved inventory set, here for a
                        // single item.
                        val taskItem =
                            WorkOrderViewModel.TaskItem.getTask(
                                checkNotNull(
                                    fragment.sharedViewModel.formWorkOrder,
                                ) {
                                    "Work order is required"
                                },
                                data.workOrderSubLineItem,
                            )
                        when (taskItem) {
                            is WorkOrderViewModel.TaskItem.LinkServiceTask -> {
                                fragment.workOrderFormViewModel.linkServiceTask(taskItem)
                            }

                            is WorkOrderViewModel.TaskItem.ServiceTaskUnlinked -> {
                                fragment.workOrderFormViewModel.unlinkServiceTask(taskItem)
                            }

                            is WorkOrderViewModel.TaskItem.LinkedServiceTaskChanged -> {
                                fragment.workOrderFormViewModel.changeServiceTaskLink(taskItem)
                            }

                            else -> {}
                        }
                        val changedFromItem = data.changedFromItem
                        if (changedFromItem != null) {
                            // The item this one was changed from is marked for deletion.
                            fragment.workOrderFormViewModel.deleteWorkOrderSubLineItems(
                                changedFromItem,
                            )
                        }
                        fragment
                            .workOrderFormViewModel
                            .workOrderSubLineItemUpdated(
                                data.workOrderSubLineItem,
                            )
                        // Tracks labor hours from the item's quantity converted to Double. A null
                        // quantity counts as 0.0 hours.
                        fragment.laborHoursTracker.trackHoursForLineItem(
                            data.workOrderSubLineItem,
                            data
                                .workOrderSubLineItem
                                .quantity
                                ?.toDouble() ?: 0.0,
                        )
                        fragment.formSubmissionSuccessful(false)
                        // Dismiss the sub line item form
                        frag.dismiss()
                    }
                }
            }
        }
    }

    /**
     * The quantity tracker decides whether a saved part set may still be edited. If it may not, a
     * warning with only an OK button is shown, and with no context nothing is shown.
     */
    private fun showEditPartSetForm(inventorySet: InventorySet) {
        if (quantityAdjustmentTracker.canEdit(inventorySet)) {
            showWorkOrderSubLineItemForm(inventorySet, false)
        } else {
            context?.let {
                MaterialAlertDialogBuilder(
                    it,
                    R.style.NorletixAlertDialog
                ).setTitle(R.string.warning_plain_text)
                    .setMessage(R.string.fragment_work_order_form_advanced_inventory_edit_order_error)
                    .setPositiveButton(
                        R.string.ok_plain_text,
                        null
                    )
                    .show()
            }
        }
    }

    /**
     * Handles the part warranty screen's result for the work order captured when the screen
     * opened. The unreviewed flag is cleared first in every case. Any array, even an empty one,
     * replaces the part warranties; no array reloads the form from the captured work order.
     */
    private fun showPartsWarrantiesResult(
        fragment: WorkOrderFormFragment,
        it: WorkOrder,
        s: String,
        bundle: Bundle
    ) {
        fragment.workOrderFormViewModel.setHasUnreviewedOpportunities(false)
        val selections = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArray(
                "result_part_warranty",
                OpportunitySelectionGroup::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArray("result_part_warranty")
        }

        @Suppress("UNCHECKED_CAST")
        val selected = (selections as Array<OpportunitySelectionGroup>?)?.toList()
        if (selected != null) {
            Timber.d("Selected Opportunities: $selected")
            fragment.workOrderFormViewModel.updatePartWarranties(selected)
        } else {
            fragment.workOrderFormViewModel.reloadForm(it)
        }
    }

    /**
     * Opens the part picker under the LINE_ITEMS key with no preselection. Both query lists filter
     * on unarchived, active-with-inventory parts for the selected vehicle, whose id is sent as an
     * empty string when no asset is selected. The picked part returns through onItemSelected.
     */
    internal fun showSelectPartDialog() {
        activity?.also {
            it.supportFragmentManager?.also { fm ->
                SelectPartDialogFragment.newInstance(
                    R.string.fragment_work_order_form_select_service_part,
                    WorkOrderFormBuilder.FormKey.LINE_ITEMS.key,
                    null,
                    Searchable.Query.SEARCHABLE_BY_NUMBER_DESCRIPTION_MANUFACTURER_PART_NUMBER,
                    arrayListOf(
                        Searchable.QueryMap(
                            query = Searchable.Query.ARCHIVED_AT_NULL,
                            value = "1"
                        ),
                        Searchable.QueryMap(
                            query = Searchable.Query.SORT,
                            value = "number"
                        ),
                        Searchable.QueryMap(
                            query = Searchable.Query.VEHICLE_ID_EQUALS,
                            value = sharedAssetViewModel.selectedAsset()?.id?.toString() ?: ""
                        ),
                        Searchable.QueryMap(
                            query = Searchable.Query.ACTIVE_WITH_INVENTORY,
                            value = "1"
                        )
                    ),
                    arrayListOf(
                        Searchable.QueryMap(
                            query = Searchable.Query.ARCHIVED_AT_NULL,
                            value = "1"
                        ),
                        Searchable.QueryMap(
                            query = Searchable.Query.INCLUDE_USAGE,
                            value = "1"
                        ),
                        Searchable.QueryMap(
                            query = Searchable.Query.VEHICLE_ID_EQUALS,
                            value = sharedAssetViewModel.selectedAsset()?.id?.toString() ?: ""
                        ),
                        Searchable.QueryMap(
                            query = Searchable.Query.ACTIVE_WITH_INVENTORY,
                            value = "1"
                        )
                    ),
                    this
                ).show(fm, "SelectPartDialog")
            }
        }
    }

    /**
     * Opens the line item details form in the child manager. The listener is tied to the view's
     * lifecycle, so it is removed when the view is destroyed. On save, the changed-from item is
     * deleted before the new item and then its subtask items are written in order.
     */
    private fun showWorkOrderLineItemForm(
        lineItem: WorkOrderLineItem,
        isNew: Boolean
    ) {
        childFragmentManager.setFragmentResultListener(
            REQUEST_EDIT_LINE_ITEM,
            this@WorkOrderFormFragment.viewLifecycleOwner
        ) { requestKey, bundle ->
            val result =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        RESULT_FORM_RESULT,
                        FormResult::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(RESULT_FORM_RESULT) as? FormResult
                }

            result?.let {
                when (it) {
                    is FormResult.SaveWorkOrderLineItem -> {
                        it.changedItemFrom?.also { item ->
                            // The item was changed from another one; delete the stale record
                            workOrderFormViewModel.deleteWorkOrderLineItem(item)
                        }
                        workOrderFormViewModel.workOrderLineItemUpdated(it.workOrderLineItem)

                        it.subtaskLineItems.forEach { dependantItem ->
                            workOrderFormViewModel.workOrderLineItemUpdated(dependantItem)
                        }
                    }
                    is FormResult.DeleteWorkOrderLineItem -> {
                        it.changedItemFrom?.also { item ->
                            // The item was changed from another one; delete the stale record
                            workOrderFormViewModel.deleteWorkOrderLineItem(item)
                        }
                        workOrderFormViewModel.deleteWorkOrderLineItem(it.workOrderLineItem)
                    }
                }
            }
        }

        // The details form gets the view model's current work order and is shown under this
        // fragment's TAG.
        WorkOrderLineItemDetailsFormFragment.newInstance(
            workOrder = workOrderFormViewModel.workOrder(),
            workOrderLineItem = lineItem,
            isNew = isNew
        ).show(childFragmentManager, TAG)
    }

    /**
     * Shown in the child manager. Its saved work order reaches the form through the shared view
     * model's workOrderUpdated flow collected in setupObservers.
     */
    private fun showWorkOrderNumberForm() {
        WorkOrderNumberFormFragment.newInstance(
            workOrder = workOrderFormViewModel.workOrder()
        ).show(childFragmentManager, WorkOrderNumberFormFragment.TAG)
    }

    /**
     * Opens the issue form for the selected asset, which may be null, in the child manager, with
     * this fragment as its listener.
     */
    override fun addIssueSelected() {
        val selectedAsset = sharedAssetViewModel.selectedAsset()
        IssueFormFragment.newInstance(
            null,
            selectedAsset?.id,
            selectedAsset?.name,
            false,
            false,
            this
        ).show(childFragmentManager, IssueFormFragment.TAG)
    }

    /**
     * Labor needs a vehicle first. Without one, a toast asks for it and no picker opens. The
     * picked technician, from contacts filtered to technicians and sorted by name, returns through
     * onItemSelected under LINE_ITEMS.
     */
    override fun addLabor() {
        sharedAssetViewModel.selectedAsset() ?: run {
            Toast.makeText(context, getString(R.string.fragment_work_orders_select_vehicle_first), Toast.LENGTH_LONG).show()
            return
        }

        activity?.also {
            it.supportFragmentManager?.also { fm ->
                SelectContactDialogFragment.newInstance(
                    R.string.fragment_work_order_form_select_technician,
                    WorkOrderFormBuilder.FormKey.LINE_ITEMS.key,
                    null,
                    Searchable.Query.SEARCHABLE_BY_NAME,
                    true,
                    arrayListOf(
                        Searchable.QueryMap(
                            query = Searchable.Query.SORT,
                            value = "name"
                        ),
                        Searchable.QueryMap(
                            query = Searchable.Query.TECHNICIAN_EQUALS,
                            value = "true"
                        )
                    ),
                    singleSelectListener = this
                ).show(fm, "SelectedContactDialog")
            }
        }
    }

    /**
     * Parts need a vehicle first. The shared work order then decides: a historical work order
     * shows its alert, otherwise the part picker opens. With no context or no shared work order,
     * nothing happens.
     */
    override fun addPart() {
        sharedAssetViewModel.selectedAsset() ?: run {
            Toast.makeText(context, getString(R.string.fragment_work_orders_select_vehicle_first), Toast.LENGTH_LONG).show()
            return
        }

        context?.also {
            sharedViewModel.formWorkOrder?.also { workOrder ->
                workOrder.checkIfAllowedToModifyParts(
                    it::showHistoricalWorkOrderAlert,
                    this::showSelectPartDialog
                )
            }
        }
    }

    /**
     * Needs a selected vehicle. Both listeners are registered on the activity's manager, where the
     * selector is shown, and are tied to this view's lifecycle. Reminders and tasks come back
     * under separate keys.
     */
    override fun addServiceTask() {
        sharedAssetViewModel.selectedAsset() ?: run {
            Toast.makeText(context, getString(R.string.fragment_work_orders_select_vehicle_first), Toast.LENGTH_LONG).show()
            return
        }

        activity?.also { activity ->
            activity.supportFragmentManager?.also { fm ->
                fm.setFragmentResultListener("REQUEST_KEY_SERVICE_REMINDER", viewLifecycleOwner) { requestKey, bundle ->
                    handleServiceReminderAdded(this@WorkOrderFormFragment, requestKey, bundle)
                }
                fm.setFragmentResultListener("REQUEST_KEY_SERVICE_TASK", viewLifecycleOwner) { requestKey, bundle ->
                    handleServiceTasksAdded(this@WorkOrderFormFragment, requestKey, bundle)
                }

                SelectServiceTaskFragment(
                    vehicleId = sharedAssetViewModel.selectedAsset()?.id,
                ).show(fm, "SelectServiceTaskFragment")
            }
        }
    }

    /**
     * The view model processes the picked file. Its results come back through the
     * documentSelected, imageSelected and saveFailed observers.
     */
    override fun assetAttachmentSelected(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        attachableUri: AttachableUri,
        key: String?
    ) {
        assetAttachmentViewModel.processAssetAttachment(attachableUri, attachable, attachmentType)
    }

    /**
     * The view model decides whether the form may close, and answers through the canCancel event
     * observed in setupObservers.
     */
    override fun cancel() {
        workOrderFormViewModel.cancel()
    }

    /**
     * Opens the categorization selector at the system group level, seeded with the line item's
     * five current levels. A position outside the line items does nothing. The result key is
     * shared with the reason-for-repair chip, and the latest registration replaces the earlier
     * one.
     */
    override fun categorizationChipClicked(position: Int) {
        val lineItem = workOrderFormViewModel.workOrder().lineItems()?.getOrNull(position)
        if (lineItem != null) {
            setFragmentResultListener("request_key_categorization") { requestKey, bundle ->
                categorizationChipResult(this@WorkOrderFormFragment, position, requestKey, bundle)
            }
            CategorizationSelectorFragment(
                start = CategorizationType.SystemGroup,
                startVmrsReasonForRepair = lineItem.vmrsReasonForRepair,
                startVmrsSystemGroup = lineItem.vmrsSystemGroup,
                startVmrsSystem = lineItem.vmrsSystem,
                startVmrsAssembly = lineItem.vmrsAssembly,
                startVmrsComponent = lineItem.vmrsComponent,
                reasonForRepairRequired = workOrderFormViewModel.workOrder().requiresReasonForRepair(sharedViewModel.account),
                systemGroupRequired = workOrderFormViewModel.workOrder().requireSystemGroup(sharedViewModel.account),
                serviceTaskId = lineItem.itemId
            ).show(parentFragmentManager, "CategorizationSelectorFragment")
        }
    }

    /**
     * Shared with the activity. onCreate reads its selected vehicle before the form view model
     * exists, and the add-item methods below refuse to run while it has no selection.
     */
    val sharedAssetViewModel: AssetViewModel by activityViewModels()

    /**
     * Substitutions that the base form applies to phrases, here upper-casing "vmrs".
     */
    override val phraseSubstitutes: Map<String, String> = mapOf("vmrs" to "VMRS")

    /**
     * New entries get the "new" title and existing work orders the "edit" title, as decided by the
     * view model.
     */
    override val actionBarTitle: String
        get() = if (workOrderFormViewModel.isNewEntry)
            getString(R.string.fragment_work_order_form_new_work_order)
        else
            getString(R.string.fragment_work_order_form_edit_work_order)

    /**
     * The selected asset's name, or null when no asset is selected.
     */
    override val actionBarSubtitle: String?
        get() = sharedAssetViewModel.selectedAsset()?.name

    /**
     * Without a selected vehicle, only a toast is shown. Otherwise the labor item opens for
     * editing.
     */
    override fun laborSelected(workOrderSubLineItem: WorkOrderSubLineItem) {
        if (sharedAssetViewModel.selectedAsset() == null) {
            val message = getString(R.string.fragment_work_orders_select_vehicle_first)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            return
        }

        showWorkOrderSubLineItemForm(workOrderSubLineItem, false)
    }

    /**
     * Text typed into a form row is written under the row's key.
     */
    override fun formValueUpdated(
        model: BaseFormModel,
        value: String
    ) {
        workOrderFormViewModel.valueUpdated(model.key, value)
    }

    override fun clearDateInput(model: FormInlineViewHolder.Model) {
        workOrderFormViewModel.valueUpdated(model.key, null, false)
    }

    /**
     * Runs in the fragment's lifecycle scope and suspends until a date is picked; the coroutine is
     * cancelled if the fragment is destroyed first. The picked value is written with true as the
     * third argument.
     */
    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        lifecycleScope.launch {
            val selectedDate = selectDate(requireContext())
            workOrderFormViewModel.valueUpdated(model.key, selectedDate, true)
        }
    }

    /**
     * Both diff callbacks compare with equals, so an item that changes in any field counts as a
     * different item. The layout id of a row is also the view type that onCreateViewHolder
     * switches on.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>(
            { old, new -> old == new },
            { old, new -> old == new },
        ) {
            override fun getLayoutId(
                position: Int,
                item: ListData
            ): Int {
                // A FormSwitchViewHolder.Model maps to item_form_switch, which onCreateViewHolder
                // turns into a FormSwitchViewHolder. Any unmatched model falls back to the plain
                // item layout.
                return when (item) {
                    is FormViewHolder.Model -> R.layout.item_form
                    is FormAmountToggleViewHolder.Model -> R.layout.item_form_amount_toggle
                    is FormInlineViewHolder.Model -> R.layout.item_form_inline
                    is FormSwitchViewHolder.Model -> R.layout.item_form_switch
                    is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                    is WorkOrderFormLineItemViewHolder.Model -> R.layout.item_work_order_form_line_item
                    is WarrantiesViewHolder.Model -> R.layout.item_work_order_form_warranty_item
                    is ResolvedIssuesViewHolder.FormModel -> R.layout.item_resolved_issues
                    is ButtonViewHolder.Model -> R.layout.item_button

                    else -> R.layout.item
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                // Matches viewType against the layout ids getLayoutId returns. Every holder that
                // takes a listener gets this fragment.
                return when (viewType) {
                    R.layout.item_button -> ItemButtonBinding.inflate(inflater, parent, false).run {
                        ButtonViewHolder(this, this@WorkOrderFormFragment)
                    }
                    R.layout.item_form -> ItemFormBinding.inflate(inflater, parent, false).run {
                        FormViewHolder(this, this@WorkOrderFormFragment)
                    }
                    R.layout.item_form_amount_toggle -> ItemFormAmountToggleBinding.inflate(
                        inflater,
                        parent,
                        false
                    ).run {
                        FormAmountToggleViewHolder(this, this@WorkOrderFormFragment)
                    }
                    R.layout.item_form_inline -> ItemFormInlineBinding.inflate(
                        inflater,
                        parent,
                        false
                    ).run {
                        FormInlineViewHolder(this, this@WorkOrderFormFragment)
                    }
                    R.layout.item_form_switch -> ItemFormSwitchBinding.inflate(
                        inflater,
                        parent,
                        false
                    ).run {
                        FormSwitchViewHolder(this, this@WorkOrderFormFragment)
                    }
                    // Section headers get no listener, so they only display.
                    R.layout.item_section_header -> ItemSectionHeaderBinding.inflate(inflater, parent, false).run {
                        SectionHeaderViewHolder(this)
                    }
                    R.layout.item_work_order_form_line_item -> {
                        ItemWorkOrderFormLineItemBinding.inflate(inflater, parent, false).run {
                            WorkOrderFormLineItemViewHolder(
                                this,
                                this@WorkOrderFormFragment
                            )
                        }
                    }

                    R.layout.item_resolved_issues -> ItemResolvedIssuesBinding.inflate(inflater, parent, false).run {
                        // The resolved issues row gets null as its second argument and this
                        // fragment as its listener.
                        ResolvedIssuesViewHolder(this, null, this@WorkOrderFormFragment)
                    }

                    R.layout.item_work_order_form_warranty_item -> {
                        ItemWorkOrderFormWarrantyItemBinding.inflate(inflater, parent, false).run {
                            WarrantiesViewHolder(this, this@WorkOrderFormFragment)
                        }
                    }

                    else -> ItemBinding.inflate(inflater, parent, false).run {
                        ListViewHolder(this, this@WorkOrderFormFragment)
                    }
                }
            }
        }
    }

    /**
     * A custom field's chosen value is written under that field's form key.
     */
    override fun customFieldValueSelected(
        formKey: String,
        value: Any?
    ) {
        workOrderFormViewModel.valueUpdated(formKey, value)
    }

    /**
     * An item created from inside a selector dialog is handed to the view model.
     */
    override fun newSelectableItemSaved(selectableItem: Selectable) {
        workOrderFormViewModel.newSelectableItemSaved(selectableItem)
    }

    /**
     * Removes an issue from the work order, passing along the row's open-issues flag.
     */
    override fun deleteIssueSelected(model: ResolvedIssuesViewHolder.FormModel, issueToDelete: Issue) {
        workOrderFormViewModel.deleteIssue(issueToDelete, model.hasOpenIssues)
    }

    override fun onButtonClick(key: String) {
    }

    /**
     * Amount toggle changes are forwarded with the side and checked state.
     */
    override fun onButtonChecked(key: String, isRightToggle: Boolean, isChecked: Boolean) {
        workOrderFormViewModel.onButtonChecked(key, isRightToggle, isChecked)
    }

    /**
     * A switch row writes its Boolean under the row's key.
     */
    override fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        workOrderFormViewModel.valueUpdated(model.key, isChecked)
    }

    /**
     * Builds the form from the arguments. The vehicle id is resolved and the shared asset is
     * seeded before the view model is constructed, because the view model receives that asset.
     * ViewModelProvider returns the existing instance after a configuration change, so the factory
     * lambda runs only on first creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val canEdit: Boolean = requireArguments().getBoolean("can_edit")
        val clearVehicleOnDismiss: Boolean = requireArguments().getBoolean("clear_on_dismiss")
        val workOrder: WorkOrder? = if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable("com.norletix.go_app.work_order", WorkOrder::class.java)
        } else {
            @Suppress("DEPRECATION") requireArguments().getParcelable("com.norletix.go_app.work_order") as? WorkOrder
        }
        // Read by literal keys equal to the companion constants.
        val copy: Boolean = requireArguments().getBoolean("work_order_copy")
        val currentUser = sessionService.user

        // A vehicle id of 0 means none was passed; fall back to the work order's vehicle
        val passedVehicleId = this.arguments?.getInt("vehicle_id")?.takeIf { it != 0 }
            ?: workOrder?.vehicleId

        // The selected vehicle is kept when its id already matches. Otherwise it is replaced by a
        // Vehicle built from the id alone. With id 42 passed and vehicle 7 selected, the selection
        // becomes Vehicle(id = 42).
        passedVehicleId?.also { vehicleId ->
            sharedAssetViewModel.selectedVehicle()?.takeIf {
                it.id == vehicleId
            } ?: sharedAssetViewModel.assetSelected(asset = Vehicle(id = vehicleId))
        }

        // The factory wires every repository, both trackers, the warranty use cases and the
        // advanced inventory valuation flag, taken from the account's parts module, into the form
        // view model.
        workOrderFormViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory { WorkOrderFormViewModel(
                originalWorkOrder = workOrder,
                vehicle = sharedAssetViewModel.selectedVehicle(),
                account = account,
                user = currentUser,
                canEditVehicle = canEdit,
                clearVehicleOnDismiss = clearVehicleOnDismiss,
                accountRepository = accountRepository,
                issueRepository = issueRepository,
                serviceReminderRepository = serviceReminderRepository,
                workOrderRepository = workOrderRepository,
                workOrderStatusRepository = workOrderStatusRepository,
                partRepository = partRepository,
                vehicleRepository = vehicleRepository,
                convertServiceRemindersToWorkOrderLineItemUseCase = convertServiceRemindersToWorkOrderLineItemUseCase,
                customFieldRepository = customFieldRepository,
                quantityAdjustmentTracker = quantityAdjustmentTracker,
                laborHoursTracker = laborHoursTracker,
                isAdvancedInventoryValuationEnabled = account.hasModuleFeature(
                    module = partsModule,
                    feature = Features.AdvancedInventoryValuation,
                ),
                getPartWarrantyOpportunities = getPartWarrantyOpportunities,
                getVehicleWarrantyOpportunities = getVehicleWarrantyOpportunities,
                saveVehicleWarrantyOpportunityToWorkOrder = SaveVehicleWarrantyOpportunityToWorkOrderImpl(),
                featureFlags = featureFlags,
            ) },
        ).get(WorkOrderFormViewModel::class.java)

        // Published before any dialog can be opened, so sub-forms read this form's work order.
        sharedViewModel.formWorkOrder = workOrderFormViewModel.workOrder()

        // The sub line item details form, which WorkOrdersActivity shows in place of this form, reports its
        // edits through the shared view model: collected for this fragment's life, not its view's.
        lifecycleScope.launch { sharedViewModel.subLineItemChanged.collect { workOrderFormViewModel.workOrderSubLineItemUpdated(it) } }
        // Service task link changes reported by the sub line item form are applied in the same way
        // as the ones from this fragment's own result handler.
        lifecycleScope.launch { sharedViewModel.serviceTaskLinked.collect { workOrderFormViewModel.linkServiceTask(it) } }
        lifecycleScope.launch { sharedViewModel.serviceTaskLinkChanged.collect { workOrderFormViewModel.changeServiceTaskLink(it) } }
        lifecycleScope.launch { sharedViewModel.serviceTaskUnlinked.collect { workOrderFormViewModel.unlinkServiceTask(it) } }
    }

    /**
     * The base class inflates the view and binding. The scroll listener that drives
     * showScrollToView is installed only when the work order form flag is enabled for the account.
     * The adapter must exist before setupObservers runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        isFeatureEnabled(account) { seeVehicleWarranties ->
            binding.fragmentFormCl.fragmentFormRv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                showScrollToView = scrollY > binding.fragmentFormCl.fragmentFormRv.height
            }
        }
        formAdapter = createAdapter()

        setupRecyclerView()
        setupObservers()

        return view
    }

    /**
     * A form opened with clear-on-dismiss deselects the vehicle before the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (workOrderFormViewModel.clearVehicleOnDismiss) {
            sharedAssetViewModel.clearSelectedAsset()
        }
        super.onDismiss(dialog)
    }

    /**
     * Opens the photo or document picker in the child manager, labelled with the selected asset's
     * name. For comments, WorkOrdersActivity takes the shared event path, and other hosts use
     * addComments with the view model's create permission.
     */
    override fun onFormListViewHolderClick(model: ListViewHolder.FormModel) {
        val workOrder: WorkOrder = workOrderFormViewModel.workOrder()
        val selectedKey = model.key
        when (selectedKey) {
            FormBuilder.FormKey.ADD_PHOTOS.key -> {
                addPhotos(childFragmentManager, workOrder, sharedAssetViewModel.selectedAsset()?.name)
            }

            FormBuilder.FormKey.ADD_DOCUMENTS.key -> {
                addDocuments(childFragmentManager, workOrder, sharedAssetViewModel.selectedAsset()?.name)
            }

            FormBuilder.FormKey.ADD_COMMENTS.key -> {
                // WorkOrdersActivity (no nav graph) shows the local comments from the shared event.
                if (activity is WorkOrdersActivity) sharedViewModel.addComments(workOrder) else
                addComments(workOrder, workOrderFormViewModel.canCreateComments())
            }
        }
    }

    /**
     * Single selections from every picker land here and are interpreted by the view model
     * according to the key.
     */
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        workOrderFormViewModel.itemSelected(key, selectedItem)
    }

    /**
     * Items of the wrong type are dropped: [Label a, Issue b] under LABELS writes [a]. Keys other
     * than labels and resolved issues are ignored.
     */
    override fun onItemsSelected(key: String, selectedItems: List<Selectable>) {
        when (key) {
            WorkOrderFormBuilder.FormKey.LABELS.key ->
                workOrderFormViewModel.valueUpdated(key, selectedItems.mapNotNull { item ->
                    item as? Label
                }, true)
            WorkOrderFormBuilder.FormKey.RESOLVED_ISSUES.key ->
                workOrderFormViewModel.valueUpdated(key, selectedItems.mapNotNull { item ->
                    item as? Issue
                }, true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Rotation is restored when the form pauses, after being locked to portrait in onResume.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Shows the claim details sheet for a tapped vehicle warranty. The flag is set before
     * setContent, so the first composition includes the sheet. Each tap replaces the content with
     * the new opportunity.
     */
    override fun onTapVehicleWarranty(opportunity: VehicleWarrantyOpportunity) {
        showBottomSheet = true
        binding.fragmentFormCl.fragmentFormComposeBottomSheet.setContent {
            val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val coroutineScope = rememberCoroutineScope()

            if (showBottomSheet) {
                GoTheme {
                    ClaimDetailsBottomSheet(
                        opportunity = opportunity,
                        onDismiss = { hideBottomSheet(coroutineScope, modalBottomSheetState) },
                        onSave = onSaveResolution(opportunity, coroutineScope, modalBottomSheetState),
                        state = modalBottomSheetState,
                    )
                }
            }
        }
    }

    /**
     * Animates the sheet closed, and clears the flag after completion only if the sheet is no
     * longer visible. A sheet still showing, for example when the hide is interrupted, stays in
     * composition.
     */
    private fun hideBottomSheet(
        coroutineScope: CoroutineScope,
        modalBottomSheetState: SheetState
    ) {
        coroutineScope.launch {
            modalBottomSheetState.hide()
        }.invokeOnCompletion {
            if (!modalBottomSheetState.isVisible) {
                showBottomSheet = false
            }
        }
    }

    /**
     * Remembered on its four keys, so recompositions for the same opportunity and sheet reuse one
     * lambda. Saving stores the opportunity with the chosen resolution in the work order, then
     * hides the sheet.
     */
    @Composable
    private fun onSaveResolution(
        opportunity: VehicleWarrantyOpportunity,
        coroutineScope: CoroutineScope,
        modalBottomSheetState: SheetState,
    ): (Resolution) -> Unit {
        return remember(
            this,
            opportunity,
            coroutineScope,
            modalBottomSheetState
        ) {
            { resolution ->
                workOrderFormViewModel.saveClaimToWorkOrder(
                    opportunity.copy(
                        resolution = resolution
                    )
                )
                hideBottomSheet(coroutineScope, modalBottomSheetState)
            }
        }
    }

    /**
     * Needs a selected vehicle, then goes through the same historical check as addPart.
     */
    override fun partSelected(workOrderSubLineItem: WorkOrderSubLineItem) {
        sharedAssetViewModel.selectedAsset() ?: run {
            Toast.makeText(
                context,
                getString(R.string.fragment_work_orders_select_vehicle_first),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // The work order's check decides whether the part can be edited; a historical work order
        // only shows its alert and the form is left unchanged.
        workOrderFormViewModel.workOrder().checkIfAllowedToModifyParts(
            onDeny = { context?.showHistoricalWorkOrderAlert() },
            onAllow = { showWorkOrderSubLineItemForm(workOrderSubLineItem, false) }
        )
    }

    /**
     * Goes through the historical work order check, then through the quantity tracker's edit check
     * in showEditPartSetForm.
     */
    override fun partSetSelected(inventorySet: InventorySet) {
        workOrderFormViewModel.workOrder().checkIfAllowedToModifyParts(
            onDeny = { context?.showHistoricalWorkOrderAlert() },
            onAllow = { showEditPartSetForm(inventorySet) }
        )
    }

    /**
     * Popover rows are handled by the view model according to their key.
     */
    override fun popoverInputSelected(model: FormViewHolder.Model) {
        workOrderFormViewModel.popoverInputSelected(model.key)
    }

    /**
     * The instance that the selectDate override forwards to.
     */
    private val selectDateTimeDelegate = SelectDateTimeDelegate()

    /**
     * Opens the same categorization selector as the categorization chip, starting at reason for
     * repair, and registers the same result key. Result handling re-reads the line item by
     * position and overwrites all five levels.
     */
    override fun reasonForRepairChipClicked(position: Int) {
        val lineItem = workOrderFormViewModel.workOrder().lineItems()?.getOrNull(position) ?: return
        setFragmentResultListener("request_key_categorization") { _, bundle ->
            val vmrsReasonForRepair = bundle.getParcelable("selected_reason_for_repair", VmrsReasonForRepair::class.java)
            val vmrsSystemGroup = bundle.getParcelable("selected_system_group", VmrsSystemGroup::class.java)
            val vmrsSystem = bundle.getParcelable("selected_system", VmrsSystem::class.java)
            val vmrsAssembly = bundle.getParcelable("selected_assembly", VmrsAssembly::class.java)
            val vmrsComponent = bundle.getParcelable("selected_component", VmrsComponent::class.java)

            val currentLineItem = workOrderFormViewModel.workOrder().lineItems()?.getOrNull(position)
                ?: return@setFragmentResultListener
            workOrderFormViewModel.workOrderLineItemUpdated(
                currentLineItem.copy(
                    vmrsReasonForRepair = vmrsReasonForRepair,
                    vmrsSystemGroup = vmrsSystemGroup,
                    vmrsSystem = vmrsSystem,
                    vmrsAssembly = vmrsAssembly,
                    vmrsComponent = vmrsComponent,
                ),
            )
        }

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

    /**
     * Hides the keyboard, then writes the focused field's value, which may not have been committed
     * yet, before validating. The save outcome arrives through the observers.
     */
    override fun save() {
        hideKeyboard()
        getFocusedData()?.also {
            workOrderFormViewModel.valueUpdated(it.key, it.value, false)
        }
        workOrderFormViewModel.validateFormForSave()
    }

    /**
     * Routes a tapped search row to its picker by key. Keys without a picker do nothing.
     */
    override fun searchInputSelected(model: FormViewHolder.Model) {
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

    /**
     * Delegates to selectDateTimeDelegate with all four parameters unchanged.
     */
    override suspend fun selectDate(
        context: Context,
        start: LocalDateTime,
        promptForTime: Boolean,
        maxDate: Long?,
    ): String = selectDateTimeDelegate.selectDate(context, start, promptForTime, maxDate)

    /**
     * Preselects the work order's issues and searches open issues on the selected vehicle that
     * belong to no work order. New issues may be created only when the vehicle allows it. The
     * picks return through onItemsSelected under RESOLVED_ISSUES.
     */
    override fun selectIssuesSelected() {
        val fragmentManager = activity?.supportFragmentManager ?: return
        val vehicle = sharedAssetViewModel.selectedAsset()
        val selected = ArrayList<Selectable>()
        workOrderFormViewModel.workOrder().issues?.forEach { selected.add(it) }
        SelectIssuesDialogFragment.newInstance(
            R.string.fragment_work_order_form_select_issues,
            FormKey.RESOLVED_ISSUES.key,
            selected,
            Searchable.Query.SEARCHABLE_BY_NAME,
            arrayListOf(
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

    /**
     * Needs a selected vehicle, then opens the line item details form for editing.
     */
    override fun serviceTaskSelected(position: Int, workOrderLineItem: WorkOrderLineItem) {
        if (sharedAssetViewModel.selectedAsset() == null) {
            Toast.makeText(context, getString(R.string.fragment_work_orders_select_vehicle_first), Toast.LENGTH_LONG).show()
            return
        }

        showWorkOrderLineItemForm(workOrderLineItem, false)
    }

    override fun showAttachmentToast(message: Int, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }

    override fun showCustomFieldAlert(context: Context?, alert: CustomizableForm.CustomFieldAlert) {
        super<CustomFieldableForm>.showCustomFieldAlert(context, alert)
    }

    override fun showDocumentState(state: AssetPickerFragment.State) {
        super<AttachableForm>.showDocumentState(state)
    }

    override fun showImageState(state: AssetPickerFragment.State) {
        super<AttachableForm>.showImageState(state)
    }

    /**
     * Any failure while building the arguments, such as having no vehicle id from either the work
     * order or the selected asset, is logged as a warning, and no screen opens.
     */
    override fun showPartsWarranties() {
        runCatching {
            val workOrder = workOrderFormViewModel.workOrder()
            val vehicleId = workOrder.vehicleId ?: sharedAssetViewModel.selectedAsset()?.id ?: error("Vehicle ID is required")
            val opportunityLookups = workOrder.toOpportunityLookups().toTypedArray()
            val args = PartWarrantyScreenFragmentArgs(
                opportunityLookups,
                vehicleId.toInt(),
                PartWarrantyScreenMode.SELECT,
                workOrder,
            ).toBundle()
            // The callback uses the work order captured when the screen opened. The screen posts
            // its selections under RESULT_PART_WARRANTY; without any the form reloads that work order.
            setFragmentResultListener("request_part_warranty") { requestKey, bundle ->
                showPartsWarrantiesResult(this, workOrder, requestKey, bundle)
            }
            // The listener is registered before the screen is shown, so its result reaches
            // showPartsWarrantiesResult.
            PartWarrantyScreenFragment().apply { arguments = args }.show(parentFragmentManager, "PartWarrantyScreenFragment")
        }.onFailure { error ->
            Timber.w(error, "Unable to show Part Warranty Opportunities")
        }
    }

    /**
     * Opens the vehicle warranty list for the selected vehicle's id, which may be null, on the
     * activity's manager.
     */
    override fun showVehicleWarranties() {
        val fragmentManager = activity?.supportFragmentManager ?: return
        val vehicle = sharedAssetViewModel.selectedAsset()
        WarrantyFragment(vehicle?.id).show(fragmentManager, "SelectServiceTaskFragment")
    }


    /**
     * Opens the contact picker for the assigned contact, with the current one preselected.
     * noneable allows clearing it. The choice returns through onItemSelected.
     */
    private fun selectAssignedTo() {
        activity?.supportFragmentManager?.let {
            SelectContactDialogFragment
                .newInstance(
                    titleResourceId = R.string.fragment_issue_form_select_assigned_to,
                    key = WorkOrderFormBuilder.FormKey.ASSIGNED_TO.key,
                    selectedItems = workOrderFormViewModel.workOrder().assignedContact()?.let { arrayListOf<Selectable>(it) },
                    searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                    noneable = true,
                    queryMap = arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                    singleSelectListener = this,
                ).show(it, "SelectedContactDialog")
        }
    }


    /**
     * Same contact picker as for the assigned contact, for the issued-by contact.
     */
    private fun selectIssuedBy() {
        activity?.supportFragmentManager?.let {
            SelectContactDialogFragment
                .newInstance(
                    titleResourceId = R.string.fragment_work_order_form_select_issued_by,
                    key = WorkOrderFormBuilder.FormKey.ISSUED_BY.key,
                    selectedItems = workOrderFormViewModel.workOrder().issuedByContact()?.let { arrayListOf<Selectable>(it) },
                    searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                    noneable = true,
                    queryMap = arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                    singleSelectListener = this,
                ).show(it, "SelectedContactDialog")
        }
    }


    /**
     * Preselects the current labels. Whether new labels can be created is decided by the view
     * model. The picks return through onItemsSelected under LABELS.
     */
    private fun selectLabels() {
        activity?.supportFragmentManager?.let {
            val currentLabels: ArrayList<Selectable> = arrayListOf()
            workOrderFormViewModel.workOrder().labels?.forEach {
                currentLabels.add(it)
            }
            SelectLabelsDialogFragment
                .newInstance(
                    titleResourceId = R.string.fragment_work_order_form_select_labels,
                    key = WorkOrderFormBuilder.FormKey.LABELS.key,
                    selectedItems = currentLabels,
                    searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                    queryMap = arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                    canAddNewItem = workOrderFormViewModel.canCreateLabel(),
                    listener = this,
                ).show(it, "SelectLabelsDialog")
        }
    }
}
