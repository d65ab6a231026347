package com.norletix.go_app.features.work_orders.form

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import dagger.hilt.android.AndroidEntryPoint

import com.norletix.go.common.featureflag.FeatureFlag
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.features.contacts.presentation.select_contact_for_notification.SelectContactForNotificationFragment
import com.norletix.go_app.features.work_orders.WarrantiesViewHolder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder.FormKey
import com.norletix.go_app.features.work_orders.status.WorkOrderStatusSelectorFragment
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.usecase.IsRepairPriorityClassNoneableRequiredUseCase
import com.norletix.go_app.view_models.work_order.form.WorkOrderFormViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.alert.SelectTimeToRemindAtDialog
import com.norletix.go_app.views.dialog.select.types.repair_priority_class.SelectRepairPriorityClassDialogFragment
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectVehicleDialogFragment
import com.norletix.go_app.views.dialog.select.types.vendor.SelectVendorDialogFragment
import com.norletix.go_app.views.form.CustomFieldableForm
import com.norletix.go_app.views.form.attachable.AttachableForm
import com.norletix.go_app.views.list.ButtonViewHolderListener
import com.norletix.go_app.views.list.FormListViewHolderListener
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolderListener
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesFormListener

@AndroidEntryPoint
class WorkOrderFormFragment : Fragment(),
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
     * The status selector must deliver its result under these keys for selectStatus to receive it.
     */
    companion object {
        const val REQUEST_KEY_WORK_ORDER_STATUS = "request_key_work_order_status"
        const val BUNDLE_KEY_WORK_ORDER_STATUS = "selected_status"
    }

    private lateinit var workOrderFormViewModel: WorkOrderFormViewModel
    
    private val showBottomSheetDelegate: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Selectables
     */

    private fun selectRepairPriorityClass() {
        // When the fragment is not attached to an activity, no dialog is shown. These pickers use
        // the activity's manager, while the status, reminder and contact pickers use
        // parentFragmentManager.
        activity?.supportFragmentManager?.let { fragmentManager ->
            val selectedRepairPriorityClasses: ArrayList<Selectable> = arrayListOf()
            // The list stays empty when the work order has no priority class, so nothing is
            // preselected.
            workOrderFormViewModel.workOrder().repairPriorityClass?.let { repairPriorityClass ->
                selectedRepairPriorityClasses.add(repairPriorityClass)
            }

            SelectRepairPriorityClassDialogFragment.newInstance(
                titleResId = R.string.fragment_work_order_form_update_repair_priority_class,
                fieldKey = FormKey.REPAIR_PRIORITY_CLASS.key,
                selectedSelectables = selectedRepairPriorityClasses,
                query = Searchable.Query.SEARCHABLE_BY_NAME,
                queryMap = arrayListOf(),
                formListener = this,
                uncategorizedText = requireContext().getString(R.string.placeholder_uncategorized),
                canClearSelectedRepairPriorityClass = IsRepairPriorityClassNoneableRequiredUseCase(
                    account = sharedViewModel.account,
                    completed = workOrderFormViewModel.workOrder().completed
                ).invoke()
            ).show(
                fragmentManager,
                SelectRepairPriorityClassDialogFragment.TAG
            )
        }
    }

    private fun selectStatus() {
        // The listener is registered before the selector is shown so its result is not missed.
        // Registering again under the same key replaces the earlier listener, so repeated opens
        // never stack handlers.
        setFragmentResultListener(
            REQUEST_KEY_WORK_ORDER_STATUS
        ) { _, result ->
            val workOrderStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(BUNDLE_KEY_WORK_ORDER_STATUS, WorkOrderStatus::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<Parcelable>(BUNDLE_KEY_WORK_ORDER_STATUS) as? WorkOrderStatus
            }
            // A missing or mistyped status leaves the form unchanged.
            workOrderStatus?.let {
                workOrderFormViewModel.itemSelected(FormKey.STATUS.key, it)
            }
        }
        val status = workOrderFormViewModel.workOrder().status()
        WorkOrderStatusSelectorFragment(
            selectedStatusId = status?.id,
        )
            .show(parentFragmentManager, "WorkOrderStatusSelectorFragment")
    }

    private fun selectTimeToRemindAt() {
        setFragmentResultListener(
            SelectTimeToRemindAtDialog.REQUEST_KEY
        ) { _, result ->

            val remindAt = result.getString(SelectTimeToRemindAtDialog.RESULT_REMIND_AT) ?:
                return@setFragmentResultListener

            // getInt returns 0 when the key is absent, so a missing notice is sent as zero
            // seconds.
            val advancedNoticeInSeconds = result.getInt(SelectTimeToRemindAtDialog.RESULT_ADVANCED_NOTICE_IN_SECONDS)
            workOrderFormViewModel.valueUpdated(
                FormKey.REMIND_AT.key,
                Pair(remindAt, advancedNoticeInSeconds))
        }

        // Reminder times are offered relative to the scheduled time, so opening this without one
        // throws IllegalStateException. The result listener above is already registered by then.
        val scheduledAt = workOrderFormViewModel.workOrder().scheduledAt ?:
            error("scheduledAt is null")

        SelectTimeToRemindAtDialog(
            scheduledAt = scheduledAt,
            advancedNoticeInSeconds = workOrderFormViewModel.workOrder().notificationReminder?.advancedNoticeInSeconds
        ).show(parentFragmentManager, "SelectTimeToRemindAtDialog")
    }

    private fun selectUserToRemind() {
        setFragmentResultListener(
            SelectContactForNotificationFragment.REQUEST_KEY
        ) { _, result ->

            @Suppress("DEPRECATION")
            val accountMembershipsIds = result.get(
                SelectContactForNotificationFragment.RESULT_SELECTED_CONTACTS_ACCOUNT_MEMBERSHIPS_IDS
            ) as? List<*> ?: return@setFragmentResultListener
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

    private fun selectVehicle() {
        // A missing flag reads as false. requireArguments throws if the fragment was created
        // without arguments.
        val isCopy = requireArguments().getBoolean("work_order_copy")

        val currentAsset = sharedAssetViewModel.selectedAsset()
        // Null when no asset is selected, so the picker starts empty.
        val selectedVehicles = currentAsset?.let { arrayListOf<Selectable>(it) }

        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectVehicleDialogFragment.newInstance(
                titleResId = R.string.fragment_work_order_form_select_vehicle,
                fieldKey = FormKey.VEHICLE.key,
                selectedSelectables = if (isCopy) null else selectedVehicles,
                query = Searchable.Query.SEARCHABLE_BY_NAME_VIN_LICENSE_PLATE,
                canCreateAsset = false,
                queryMap = arrayListOf(),
                formListener = this
            )
            .show(
                fragmentManager,
                "SelectVehicleDialog"
            )
        }
    }

    private fun selectVendor() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectVendorDialogFragment.newInstance(
                titleResId = R.string.fragment_work_order_form_select_vendor,
                fieldKey = FormKey.VENDOR.key,
                selectedSelectables = workOrderFormViewModel.workOrder().vendor()?.let { arrayListOf<Selectable>(it) },
                query = Searchable.Query.SEARCHABLE_BY_NAME,
                queryMap = arrayListOf(Searchable.QueryMap(Searchable.Query.SERVICE_EQUALS, "true"),
                    Searchable.QueryMap(Searchable.Query.SORT, "name")),
                canCreateVendor = workOrderFormViewModel.canCreateVendor(),
                vendorClassification = Vendor.Classification.SERVICE,
                formListener = this
            ).show(
                fragmentManager,
                "SelectedVendorDialog"
            )
        }
    }

    private fun setShowBottomSheet(show: Boolean) {
        // This is Compose state, so readers of it recompose when the value changes.
        showBottomSheetDelegate.value = show
    }
}
