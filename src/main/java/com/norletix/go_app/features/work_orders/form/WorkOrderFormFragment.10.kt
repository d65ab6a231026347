package com.norletix.go_app.features.work_orders.form

import android.os.Bundle
import com.norletix.go.common.featureflag.FeatureFlag
import com.norletix.go.common.model.TaxSettings
import com.norletix.go.common.model.User
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.features.work_orders.WarrantiesViewHolder
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.view_models.work_order.form.WorkOrderFormViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.form.CustomFieldableForm
import com.norletix.go_app.views.form.attachable.AttachableForm
import com.norletix.go_app.views.list.ButtonViewHolderListener
import com.norletix.go_app.views.list.FormListViewHolderListener
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolderListener
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesFormListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Work order form screen. It takes callbacks from many form row and dialog types, and most forward
 * straight to the view model.
 */
@AndroidEntryPoint
class WorkOrderFormFragment : Hilt_WorkOrderFormFragment(),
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
     * The callbacks below read this, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var workOrderFormViewModel: WorkOrderFormViewModel

    override fun tabSelected(tab: WorkOrderFormLineItemViewHolder.Tab) {
        workOrderFormViewModel.onTabSelected(tab)
    }

    override fun uneditableFieldSelected(model: BaseFormModel) {
        // More than one supertype can supply this method, so Kotlin needs an explicit override;
        // the qualified super call keeps the FormAmountToggleViewHolderListener behaviour.
        super<FormAmountToggleViewHolderListener>.uneditableFieldSelected(model)
    }

    override fun updateMeterValue(formKey: String, value: Double?, isForced: Boolean, reloadSection: Boolean) {
        workOrderFormViewModel.updateMeterValue(formKey, value, isForced, reloadSection)
    }

    override fun voidMeterChecked(model: FormInlineViewHolder.Model, checked: Boolean) {
        workOrderFormViewModel.updateMeterVoidState(model.key, checked, true)
    }

    companion object {
        const val ARG_WORK_ORDER = "com.norletix.go_app.work_order"
        const val ARG_COPY_WORK_ORDER = "work_order_copy"
        const val ARG_CAN_EDIT = "can_edit"
        const val ARG_CLEAR_ON_DISMISS = "clear_on_dismiss"
        const val ARG_VEHICLE_ID = "vehicle_id"

        val TAG: String = WorkOrderFormFragment::class.java.simpleName

        fun newInstance(
            workOrder: WorkOrder?,
            canChangeVehicle: Boolean,
            clearVehicleOnDismiss: Boolean,
            copyWorkOrder: Boolean = false,
            vehicleId: Int? = null,
        ): WorkOrderFormFragment {
            val fragment = WorkOrderFormFragment()
            val args = Bundle()

            // A null work order is stored as null under this key.
            args.putParcelable(ARG_WORK_ORDER, workOrder)
            args.putBoolean(ARG_COPY_WORK_ORDER, copyWorkOrder)
            // ARG_CAN_EDIT holds the canChangeVehicle flag.
            args.putBoolean(ARG_CAN_EDIT, canChangeVehicle)
            args.putBoolean(ARG_CLEAR_ON_DISMISS, clearVehicleOnDismiss)
            // The vehicle id is written only when non-null. Readers must check the key is present,
            // since Bundle.getInt returns 0 for a missing key.
            vehicleId?.let {
                args.putInt(ARG_VEHICLE_ID, vehicleId)
            }

            fragment.arguments = args
            return fragment
        }

        /**
         * Builds a fresh work order around the given line items. The vehicle id goes on the work
         * order, not into ARG_VEHICLE_ID, and the vehicle can't be changed or cleared on dismiss.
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
}
