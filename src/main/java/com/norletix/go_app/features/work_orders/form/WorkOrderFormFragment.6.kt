package com.norletix.go_app.features.work_orders.form

import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import com.norletix.go.common.featureflag.FeatureFlag
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go_app.R
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.features.issues_old.form.IssueFormFragment
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunitySelectionGroup
import com.norletix.go_app.features.service_tasks.SelectServiceTaskFragment
import com.norletix.go_app.features.vmrs.CategorizationSelectorFragment
import com.norletix.go_app.features.work_orders.WarrantiesViewHolder
import com.norletix.go_app.features.work_orders.form.line_item.WorkOrderLineItemDetailsFormFragment
import com.norletix.go_app.features.work_orders.form.line_item.WorkOrderLineItemDetailsFormFragment.Companion.REQUEST_EDIT_LINE_ITEM
import com.norletix.go_app.features.work_orders.form.line_item.WorkOrderLineItemDetailsFormFragment.Companion.RESULT_FORM_RESULT
import com.norletix.go_app.features.work_orders.form.line_item.WorkOrderLineItemDetailsFormFragment.FormResult
import com.norletix.go_app.features.work_orders.form.number.WorkOrderNumberFormFragment
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.vmrs.CategorizationType
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order.requireSystemGroup
import com.norletix.go_app.models.work_order.requiresReasonForRepair
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.view_models.work_order.form.WorkOrderFormViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.contact.SelectContactDialogFragment
import com.norletix.go_app.views.dialog.select.types.part.SelectPartDialogFragment
import com.norletix.go_app.views.form.CustomFieldableForm
import com.norletix.go_app.views.form.attachable.AttachableForm
import com.norletix.go_app.views.list.ButtonViewHolderListener
import com.norletix.go_app.views.list.FormListViewHolderListener
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolderListener
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesFormListener
import dagger.hilt.android.AndroidEntryPoint
import f7.b_2
import timber.log.Timber

@AndroidEntryPoint
class WorkOrderFormFragment : NorletixLifecycleFragment(),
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

    companion object {
        private val TAG = WorkOrderFormFragment::class.java.simpleName
    }

    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var workOrderFormViewModel: WorkOrderFormViewModel

    private fun showEditPartSetForm(inventorySet: InventorySet) {
        // Only sets the tracker allows are opened for editing. Otherwise a warning with a single
        // OK button is shown and nothing changes. With no context, nothing is shown at all.
        if (quantityAdjustmentTracker.canEdit(inventorySet)) {
            showWorkOrderSubLineItemForm(inventorySet, false)
        } else {
            context?.let {
                b_2(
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

    private fun showPartsWarrantiesResult(
        fragment: WorkOrderFormFragment,
        it: WorkOrder,
        s: String,
        bundle: Bundle
    ) {
        // Opportunities count as reviewed once any result comes back, even if nothing was
        // selected.
        fragment.workOrderFormViewModel.setHasUnreviewedOpportunities(false)
        // On API 33 and up, use the typed getParcelableArray. Older releases only have the
        // untyped, deprecated overload.
        val selections = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArray(
                "result_part_warranty",
                OpportunitySelectionGroup::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArray("result_part_warranty")
        }

        // A missing key gives null here. The form is then reloaded from the given work order
        // instead of applying selections.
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
     * Both lists limit parts to unarchived, active-with-inventory parts for the selected asset.
     * The first sorts by number and the second asks for usage. With no asset selected, the vehicle
     * filter value is an empty string.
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

    private fun showWorkOrderLineItemForm(
        lineItem: WorkOrderLineItem,
        isNew: Boolean
    ) {
        // Register the listener before showing the dialog so its result is not missed. It goes on
        // childFragmentManager because the dialog is shown there, and results arrive only through
        // the same manager. A later call with the same key replaces this listener, and it is
        // dropped when the view is destroyed.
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
                        // Drop the item this one replaced before saving the new one, so the form
                        // never holds both.
                        it.changedItemFrom?.also { item ->
                            // The item was changed from another one; delete the stale record
                            workOrderFormViewModel.deleteWorkOrderLineItem(item)
                        }
                        workOrderFormViewModel.workOrderLineItemUpdated(it.workOrderLineItem)

                        // Subtask items are applied after their parent line item.
                        it.subtaskLineItems.forEach { dependantItem ->
                            workOrderFormViewModel.workOrderLineItemUpdated(dependantItem)
                        }
                    }
                    is FormResult.DeleteWorkOrderLineItem -> {
                        // A delete also removes the item it was changed from, so neither record
                        // stays in the form.
                        it.changedItemFrom?.also { item ->
                            // The item was changed from another one; delete the stale record
                            workOrderFormViewModel.deleteWorkOrderLineItem(item)
                        }
                        workOrderFormViewModel.deleteWorkOrderLineItem(it.workOrderLineItem)
                    }
                }
            }
        }

        // The dialog gets the work order as it is at the moment it opens.
        WorkOrderLineItemDetailsFormFragment.newInstance(
            workOrder = workOrderFormViewModel.workOrder(),
            workOrderLineItem = lineItem,
            isNew = isNew
        ).show(childFragmentManager, TAG)
    }

    private fun showWorkOrderNumberForm() {
        WorkOrderNumberFormFragment.newInstance(
            workOrder = workOrderFormViewModel.workOrder()
        ).show(childFragmentManager, WorkOrderNumberFormFragment.TAG)
    }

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

    override fun addLabor() {
        // Labor needs a selected asset. Without one, a toast is shown and no dialog opens.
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
                    selectableDialogListener = this
                ).show(fm, "SelectedContactDialog")
            }
        }
    }

    override fun addPart() {
        // Parts need a selected asset, the same as labor.
        sharedAssetViewModel.selectedAsset() ?: run {
            Toast.makeText(context, getString(R.string.fragment_work_orders_select_vehicle_first), Toast.LENGTH_LONG).show()
            return
        }

        context?.also {
            // checkIfAllowedToModifyParts chooses between the alert and the part dialog. If there
            // is no context or no form work order, nothing happens.
            sharedViewModel.formWorkOrder?.also { workOrder ->
                workOrder.checkIfAllowedToModifyParts(
                    it::showCannotModifyPartsAlert,
                    this::showSelectPartDialog
                )
            }
        }
    }

    override fun addServiceTask() {
        // Service tasks need a selected asset.
        sharedAssetViewModel.selectedAsset() ?: run {
            Toast.makeText(context, getString(R.string.fragment_work_orders_select_vehicle_first), Toast.LENGTH_LONG).show()
            return
        }

        // Both result keys are registered on the activity's manager before the selector is shown,
        // because the selector is shown on that same manager. Each listener lasts only as long as
        // this fragment's view.
        activity?.also { activity ->
            activity.supportFragmentManager?.also { fm ->
                fm.setFragmentResultListener("REQUEST_KEY_SERVICE_REMINDER", viewLifecycleOwner) { requestKey, bundle ->
                    addServiceTaskReminderResult(this@WorkOrderFormFragment, requestKey, bundle)
                }
                fm.setFragmentResultListener("REQUEST_KEY_SERVICE_TASK", viewLifecycleOwner) { requestKey, bundle ->
                    addServiceTaskResult(this@WorkOrderFormFragment, requestKey, bundle)
                }

                SelectServiceTaskFragment(
                    vehicleId = sharedAssetViewModel.selectedAsset()?.id,
                    serviceTaskSelectionButtonText = getString(R.string.add_to_work_order)
                ).show(fm, "SelectServiceTaskFragment")
            }
        }
    }

    /**
     * The key is not used; the attachment is handled by type and URI alone.
     */
    override fun assetAttachmentSelected(
        attachable: Attachable,
        attachmentType: Attachment.AttachmentType,
        attachableUri: AttachableUri,
        key: String?
    ) {
        assetAttachmentViewModel.processAssetAttachment(attachableUri, attachable, attachmentType)
    }

    override fun cancel() {
        workOrderFormViewModel.cancel()
    }

    override fun categorizationChipClicked(position: Int) {
        // getOrNull ignores a position outside the list and a null list. In both cases no selector
        // opens.
        val lineItem = workOrderFormViewModel.workOrder().lineItems()?.getOrNull(position)
        if (lineItem != null) {
            // This extension registers on parentFragmentManager with this fragment as the
            // lifecycle owner. That matches the manager the selector is shown on below.
            setFragmentResultListener("request_key_categorization") { requestKey, bundle ->
                categorizationChipResult(this@WorkOrderFormFragment, position, requestKey, bundle)
            }
            // The selector opens at the system group level, preselected with the line item's
            // current codes. The force flags come from the account's rules for this work order.
            CategorizationSelectorFragment(
                preselectedCategorizationType = CategorizationType.SystemGroup,
                preselectedVmrsReasonForRepair = lineItem.vmrsReasonForRepair,
                preselectedVmrsSystemGroup = lineItem.vmrsSystemGroup,
                preselectedVmrsSystem = lineItem.vmrsSystem,
                preselectedVmrsAssembly = lineItem.vmrsAssembly,
                preselectedVmrsComponent = lineItem.vmrsComponent,
                forceReasonForRepair = workOrderFormViewModel.workOrder().requiresReasonForRepair(sharedViewModel.account),
                forceSystemGroup = workOrderFormViewModel.workOrder().requireSystemGroup(sharedViewModel.account),
                recordItemId = lineItem.itemId
            ).show(parentFragmentManager, "CategorizationSelectorFragment")
        }
    }
}
