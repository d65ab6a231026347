package com.norletix.go_app.features.work_orders.form

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

import com.norletix.go.common.featureflag.FeatureFlag
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.features.work_orders.WarrantiesViewHolder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.view_models.CustomizableForm
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.view_models.RefreshableForm
import com.norletix.go_app.view_models.work_order.form.WorkOrderFormViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.form.CustomFieldableForm
import com.norletix.go_app.views.form.attachable.AttachableForm
import com.norletix.go_app.views.list.ButtonViewHolderListener
import com.norletix.go_app.views.list.FormListViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolderListener
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesFormListener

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
    lateinit var workOrderFormViewModel: WorkOrderFormViewModel

    /**
     * All observers are bound to viewLifecycleOwner, so this must run after the view exists. The
     * observers are removed when the view is destroyed.
     */
    private fun setupObservers() {
        val assetAttachmentViewModel = getAssetAttachmentViewModel()
        assetAttachmentViewModel.documentSelected.observe(
            viewLifecycleOwner,
            getOnDocumentSelected(),
        )
        assetAttachmentViewModel.imageSelected.observe(viewLifecycleOwner, getOnImageSelected())
        assetAttachmentViewModel.saveFailed.observe(viewLifecycleOwner, getOnSaveFailed())
        workOrderFormViewModel.run {
            canCancel.observe(viewLifecycleOwner, ::onCanCancel)
            formData.observe(viewLifecycleOwner, ::onFormDataState)
            formDataRefreshed.observe(viewLifecycleOwner, ::onFormDataRefreshed)
            itemRefreshed.observe(viewLifecycleOwner, ::onItemRefreshed)
            saveWorkOrderNetworkState.observe(viewLifecycleOwner, ::onSaveWorkOrderState)
            showCustomFieldAlert.observe(viewLifecycleOwner, ::onCustomFieldAlert)
            alerts.observe(viewLifecycleOwner, ::onMeterAlert)
            // Account
            accountRefreshed.observe(viewLifecycleOwner, ::onAccountRefreshed)
            vehicleChanged.observe(viewLifecycleOwner, ::onVehicleChanged)
            workOrderLineItemAdded.observe(viewLifecycleOwner, ::onWorkOrderLineItemAdded)
            workOrderSubLineItemAdded.observe(viewLifecycleOwner, ::onWorkOrderSubLineItemAdded)
            inventorySetAdded.observe(viewLifecycleOwner, ::onInventorySetAdded)
            vehicleUpdated.observe(viewLifecycleOwner, ::onVehicleUpdated)
            showToast.observe(viewLifecycleOwner, ::onShowToast)
            activityInProgress.observe(viewLifecycleOwner, ::onActivityInProgress)
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // restarted on start. It ends for good when the view lifecycle is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    vmrsValidationErrors.collect {
                        // The emitted value is ignored; each emission only triggers the error
                        // handling.
                        onVMRSValidationError()
                    }
                }
            }
        }
        getSharedViewModel().run {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    workOrderUpdated.collect {
                        onWorkOrderUpdated(it)
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    workOrderLineItemChanged.collect {
                        onWorkOrderLineItemChanged(it)
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    workOrderLineItemSaved.collect {
                        onWorkOrderLineItemSaved(it)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    serviceTaskCreated.collect {
                        // A null emission passes null on to onServiceTaskCreated rather than being
                        // skipped.
                        onServiceTaskCreated(it?.createWorkOrderLineItem())
                    }
                }
            }
        }
        // Attachment
        getSharedAttachmentViewModel().run {
            localAttachmentDeleted.observe(viewLifecycleOwner, ::onLocalAttachmentDeleted)
            localCommentSaved.observe(viewLifecycleOwner, ::onLocalCommentSaved)
            localPhotoSaved.observe(viewLifecycleOwner, ::onLocalPhotoSaved)
        }
    }


    private fun onFormDataState(state: NetworkState) {
        // Every state other than Loading hides the bar. INVISIBLE keeps its layout space, so the
        // form does not jump.
        binding.fragmentFormCl.fragmentFormPb.visibility =
            if (state is NetworkState.Loading) View.VISIBLE else View.INVISIBLE
        if (state is NetworkState.Success) {
            // Null data returns early. The existing rows stay, and the progress bar is already
            // hidden.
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
        val lastVisibleItemPos = layoutManager?.findLastVisibleItemPosition()
        formAdapter.setItems(items)
        // Posting defers the scroll until after the adapter has taken the new items. Otherwise it
        // would run against the old list. Restoring the last visible position brings that item
        // back into view, so the visible window may shift slightly. If the layout manager is not a
        // LinearLayoutManager, the position is null and no scroll happens.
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
        event.getContentIfNotHandled()?.let { item ->
            item.listData?.let { data ->
                binding.fragmentFormCl.fragmentFormRv.post {
                    updateItem(item, data)
                }
            }
            // Keep the shared view model's work order in sync with the form
            getSharedViewModel().setFormWorkOrder(workOrderFormViewModel.workOrder())
        }
    }

    private fun updateItem(refreshItem: RefreshableForm.RefreshItem, listData: ListData) {
        formAdapter.setItem(
            refreshItem.position,
            listData,
            refreshItem.notifyItemChanged,
        )
    }

    private fun onSaveWorkOrderState(state: NetworkState) {
        binding.fragmentFormCl.fragmentFormPb.visibility =
            if (state is NetworkState.Loading) View.VISIBLE else View.INVISIBLE
        if (state is NetworkState.Success) {
            (state.data as WorkOrder?)?.let {
                getSharedViewModel().workOrderSaved(it)
            }
            // The shared view model is notified before the result is published and before
            // formSubmissionSuccessful runs.
            setFragmentResult(
                "REQUEST_WO_CREATED", bundleOf(
                    "work_order_id" to (state.data as WorkOrder?)?.id,
                    "work_order_number" to (state.data as WorkOrder?)?.number.orEmpty(),
                ),
            )
            formSubmissionSuccessful()
        }
        if (state is NetworkState.Error) {
            // The error messages are parsed once and used both for the reload and for the failure
            // callback.
            val errors = getErrorMessageFromErrorBody(state.responseBody)
            // Reload the form so that it shows the errors returned by the server.
            workOrderFormViewModel.reloadForm(
                workOrderFormViewModel.workOrder(),
                errors,
            )
            formSubmissionFailed(errors)
        }
    }

    private fun onCustomFieldAlert(event: SingularEvent<CustomizableForm.CustomFieldAlert>) {
        event.getContentIfNotHandled()?.let {
            showCustomFieldAlert(context, it)
        }
    }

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
}
