package com.norletix.go_app.features.work_orders.form

import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import com.norletix.go.common.featureflag.FeatureFlag
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Image
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.features.work_orders.WarrantiesViewHolder
import com.norletix.go_app.features.work_orders.form.sub_line_item.WorkOrderSubLineItemFormFragment
import com.norletix.go_app.features.work_orders.util.LaborHoursTracker
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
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
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolderListener
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesFormListener

/**
 * A single fragment serves as the listener for every form row, selection dialog, date picker and
 * warranty view it shows.
 */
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
     * Must be assigned before setupObservers runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var workOrderFormViewModel: WorkOrderFormViewModel

    /**
     * Must be assigned before a sub line item save result arrives, because the save path reads it.
     */
    lateinit var laborHoursTracker: LaborHoursTracker

    private fun setupObservers() {
        val fragment = this
        with(fragment) {
            // Observers are bound to viewLifecycleOwner, so they stop receiving once the
            // fragment's view is destroyed.
            workOrderFormViewModel.cancelFormEvent.observe(viewLifecycleOwner) { event: SingularEvent<Boolean> ->
                event.contentIfNotHandled?.let { cancel ->
                    cancelForm(cancel)
                }
            }
            workOrderFormViewModel.account.observe(viewLifecycleOwner) { account: Account? ->
                sharedViewModel.account
                // An account is required here; a null value throws NullPointerException.
                sessionService.setAccountAndToken(account!!, analyticsService)
            }
            workOrderFormViewModel.vehicleNetworkState.observe(viewLifecycleOwner) { state: NetworkState<Vehicle> ->
                binding.fragmentFormCl.fragmentFormPb.visibility =
                    if (state is NetworkState.Loading) View.VISIBLE else View.INVISIBLE
                // The form is reloaded on every vehicle state, including Loading, before any error
                // or success is handled.
                workOrderFormViewModel.reloadForm(workOrderFormViewModel.workOrder())
                if (state is NetworkState.Error) {
                    showErrorAlert(state.responseBody)
                }
                // The asset is published and the toolbar subtitle refreshed before the view model
                // is told the vehicle loaded.
                if (state is NetworkState.Success) {
                    sharedAssetViewModel.assetSelected(state.data)
                    binding.dialogFragmentFormTb.subtitle = actionBarSubtitle
                    workOrderFormViewModel.onVehicleLoaded(state.data)
                }
            }
            workOrderFormViewModel.workOrderLineItemLiveData.observe(viewLifecycleOwner) { event: Event<WorkOrderLineItem> ->
                event.getContentIfNotHandled(javaClass)?.let { lineItem ->
                    showWorkOrderLineItemForm(lineItem, true)
                }
            }
            workOrderFormViewModel.workOrderSubLineItemLiveData.observe(viewLifecycleOwner) { event: Event<WorkOrderSubLineItem> ->
                event.getContentIfNotHandled(javaClass)?.let { subLineItem ->
                    showWorkOrderSubLineItemForm(subLineItem, true)
                }
            }
            workOrderFormViewModel.workOrderInventorySetLiveData.observe(viewLifecycleOwner) { event: Event<InventorySet> ->
                event.getContentIfNotHandled(javaClass)?.let { inventorySet ->
                    showWorkOrderSubLineItemForm(inventorySet, true)
                }
            }
            workOrderFormViewModel.vehicleSelected.observe(viewLifecycleOwner) { singularEvent: SingularEvent<Vehicle> ->
                singularEvent.contentIfNotHandled?.let { vehicle ->
                    sharedAssetViewModel.assetSelected(vehicle)
                }
            }
            workOrderFormViewModel.toastLiveData.observe(viewLifecycleOwner) { singularEvent: SingularEvent<UiText> ->
                val context = context ?: return@observe
                singularEvent.contentIfNotHandled?.let { uiText ->
                    Toast.makeText(
                        context,
                        uiText.asString(context),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
            // This shares the progress bar with the vehicle loading state; whichever emits last
            // sets its visibility.
            workOrderFormViewModel.formPbLiveData.observe(viewLifecycleOwner) { formPb: Boolean ->
                binding.fragmentFormCl.fragmentFormPb.visibility =
                    if (formPb) View.VISIBLE else View.INVISIBLE
            }
            // Attachment changes from the attachment view model are forwarded to the form once per
            // event.
            workOrderFormViewModel.attachments.observe(viewLifecycleOwner) { singularEvent: SingularEvent<AttachmentViewModel.Attachments> ->
                singularEvent.contentIfNotHandled?.let { attachments ->
                    workOrderFormViewModel.attachmentUpdated(attachments)
                }
            }
            workOrderFormViewModel
                .addCommentLiveData()
                .observe(viewLifecycleOwner) { eventData: Event<Comment> ->
                    eventData.getContentIfNotHandled(javaClass)?.let {
                        // The new comment goes through the same value update path as other fields,
                        // keyed by ADD_COMMENTS.
                        workOrderFormViewModel.valueUpdated(
                            FormBuilder.FormKey.ADD_COMMENTS.key,
                            it,
                        )
                    }
                }
            workOrderFormViewModel
                .addPhotoDataLiveData()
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
     * Applies the sub line item form's result to this work order: deletes, link changes, item
     * updates, quantity and labor tracking. Every handled result ends by dismissing frag.
     */
    private fun setupWorkOrderSubLineItemDetailsFormFragmentListener(
        frag: WorkOrderSubLineItemFormFragment,
        isNew: Boolean,
    ) {
        val fragment = this
        // A listener set for the same request key replaces the earlier one. Each opened sub line
        // item form therefore rebinds this key to its own frag and isNew.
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
            // With no readable result, nothing is changed and the sub line item form is not
            // dismissed.
            if (data != null) {
                when (data) {
                    is WorkOrderSubLineItemFormFragment.FormResult.DeleteInventorySet -> {
                        val changedFromItem = data.changedFromItem
                        // Without a changedFromItem the whole set goes: every item is deleted and
                        // its quantity adjustment is dropped. With one, only that item is deleted
                        // and the set's adjustments stay tracked.
                        if (changedFromItem != null) {
                            // Only the item the set was changed from is marked for
                            // deletion, not the entire inventory set.
                            fragment.workOrderFormViewModel.deleteWorkOrderSubLineItems(
                                changedFromItem,
                            )
                        } else {
                            fragment.workOrderFormViewModel.deleteWorkOrderSubLineItems(
                                *data.inventorySet.items.toTypedArray(),
                            )
                            fragment.quantityAdjustmentTracker.deleteQuantityAdjustment(
                                data.inventorySet,
                            )
                        }

                        // The delete toast is shown only for items that already existed, not ones
                        // just created in this form.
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
                        // Both the deleted item and, if present, the item it was changed from are
                        // removed.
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
                        // Each item's service task link is resolved against the current work order
                        // before that item is written back to the form.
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
                        // This runs after the set's items are updated, so the source item is
                        // removed only once its replacements are in the form.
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
                        // The set is written to the form first, then synced to the quantity
                        // adjustment tracker.
                        fragment.quantityAdjustmentTracker.trackQuantityAdjustment(
                            data.inventorySet,
                        )

                        fragment.formSubmissionSuccessful(false)
                        // Dismiss the sub line item form
                        frag.dismiss()
                    }

                    is WorkOrderSubLineItemFormFragment.FormResult.SaveWorkOrderSubLineItem -> {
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
                        // A null quantity counts as 0.0 labor hours for this item.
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
}
