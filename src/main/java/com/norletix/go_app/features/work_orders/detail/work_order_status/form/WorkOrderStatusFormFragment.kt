/*
 * Shows a form for updating a work order's status as a RecyclerView of typed rows, and passes the
 * user's edits to WorkOrderStatusFormViewModel keyed by each row's form key. The fragment draws
 * the view model's LiveData back into the shared adapter. onCreateView builds the adapter first,
 * then sets up the recycler view and the observers. The adapter picks a layout for each model type
 * and binds the rows back to this fragment as their listener. A successful save pushes the
 * returned work order into the activity-scoped WorkOrderViewModel, and the repair priority class
 * dialog is built from the fragment's arguments.
 */
package com.norletix.go_app.features.work_orders.detail.work_order_status.form

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import com.norletix.go_app.extensions.coalesceLocalDateTime
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.usecase.IsRepairPriorityClassNoneableRequiredUseCase
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.view_models.RefreshableForm
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.view_models.work_order.detail.work_order_status.form.WorkOrderStatusFormViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.repair_priority_class.SelectRepairPriorityClassDialogFragment
import com.norletix.go_app.views.form.CustomFieldableForm
import com.norletix.go_app.views.form.FormFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.form.shouldPromptForTime

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * Implements the listener interface of each row type so that every view holder can call back into
 * this fragment; SelectDateTime is delegated to SelectDateTimeDelegate, which supplies the
 * suspending selectDate used for date rows.
 */
@AndroidEntryPoint
class WorkOrderStatusFormFragment :
    Hilt_WorkOrderStatusFormFragment(),
    FormViewHolderListener,
    FormInlineViewHolderListener,
    SingleSelectableItemListener,
    FormSwitchViewHolderListener,
    CustomFieldableForm,
    SelectDateTime by SelectDateTimeDelegate() {

    /**
     * Activity-scoped, so the work order saved here reaches other fragments of the same activity
     * that use this view model.
     */
    private val sharedViewModel by activityViewModels<WorkOrderViewModel>()
    private val sharedAssetViewModel by activityViewModels<AssetViewModel>()
    /**
     * Scoped to this fragment, so the form state lives and dies with this screen rather than the
     * activity.
     */
    private val formViewModel by viewModels<WorkOrderStatusFormViewModel>()

    override val phraseSubstitutes: Map<String, String> = mapOf("vmrs" to "VMRS")
    override val actionBarTitle: String
        get() = getString(R.string.fragment_work_order_status_form_update_status)

    /**
     * Null when the asset view model has no selected asset.
     */
    override val actionBarSubtitle: String?
        get() = sharedAssetViewModel.selectedAsset()?.name

    companion object {
        val TAG: String = WorkOrderStatusFormFragment::class.java.simpleName

        /**
         * The status and vehicle may be null; selectRepairPriorityClass reads the two namespaced
         * keys back, so a renamed key here must be renamed there too.
         */
        fun newInstance(
            workOrder: WorkOrder,
            workOrderStatus: WorkOrderStatus?,
            vehicle: Vehicle?,
        ): WorkOrderStatusFormFragment {
            return WorkOrderStatusFormFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("com.norletix.go_app.work_order", workOrder)
                bundle.putParcelable("com.norletix.go_app.work_order_status", workOrderStatus)
                bundle.putParcelable("vehicle", vehicle)
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Order matters: super inflates the binding, and the adapter must exist before the
        // recycler view is set up and before observers call formAdapter.setItems or setItem.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            formAdapter = createAdapter()
            setupRecyclerView()
            setupObservers()
        }
    }

    override fun cancel() {
        formViewModel.cancel()
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // Clearing sends null for the key, with the same false flag that save uses when it flushes
        // the focused field.
        formViewModel.valueUpdated(model.key, null, false)
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            /**
             * The returned layout id doubles as the view type in onCreateViewHolder; any unmatched
             * model falls back to the inline layout, mirroring the else branch below.
             */
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return when (obj) {
                    is FormViewHolder.Model -> R.layout.item_form
                    is FormInlineViewHolder.Model -> R.layout.item_form_inline
                    is FormSwitchViewHolder.Model -> R.layout.item_form_switch
                    is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                    else -> R.layout.item_form_inline
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                // viewType is the layout id from getLayoutId; section headers are display-only and
                // receive no listener.
                return when (viewType) {
                    R.layout.item_form -> {
                        val binding = ItemFormBinding.inflate(inflater, parent, false)
                        FormViewHolder(binding, this@WorkOrderStatusFormFragment)
                    }
                    R.layout.item_form_switch -> {
                        val binding = ItemFormSwitchBinding.inflate(inflater, parent, false)
                        FormSwitchViewHolder(binding, this@WorkOrderStatusFormFragment)
                    }
                    R.layout.item_section_header -> {
                        val binding = ItemSectionHeaderBinding.inflate(inflater, parent, false)
                        SectionHeaderViewHolder(binding)
                    }
                    else -> {
                        val binding = ItemFormInlineBinding.inflate(inflater, parent, false)
                        FormInlineViewHolder(binding, this@WorkOrderStatusFormFragment)
                    }
                }
            }
        }
    }

    override fun customFieldValueSelected(formKey: String, value: Any?) {
        formViewModel.valueUpdated(formKey, value)
    }

    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        // Launched in lifecycleScope because selectDate suspends while the picker is open; the
        // current value is rendered to text and parsed back to a date to seed the picker, and the
        // chosen date goes through formValueUpdated as a String.
        lifecycleScope.launch {
            val date = model.selectedValue?.asString(requireContext()).coalesceLocalDateTime()
            val updatedDate = selectDate(requireContext(), date, model.shouldPromptForTime)
            formValueUpdated(model, updatedDate)
        }
    }

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        formViewModel.valueUpdated(model.key, value)
    }

    override fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        formViewModel.valueUpdated(model.key, isChecked)
    }

    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        formViewModel.valueUpdated(key, selectedItem)
    }

    override fun popoverInputSelected(model: FormViewHolder.Model) {
        formViewModel.popoverInputSelected(model.key)
    }

    override fun save() {
        // The focused field's value is pushed to the view model before save, so the value still
        // being typed is included in what gets saved.
        hideKeyboard()
        focusedData?.let { data ->
            formViewModel.valueUpdated(data.key, data.value, false)
        }
        formViewModel.save()
    }

    override fun searchInputSelected(model: FormViewHolder.Model) {
        // Only the repair priority class key opens a picker; search taps on any other key do
        // nothing.
        if (model.key == WorkOrderFormBuilder.FormKey.REPAIR_PRIORITY_CLASS.key) {
            selectRepairPriorityClass()
        }
    }

    override fun updateMeterValue(
        formKey: String,
        value: Double?,
        overwrite: Boolean,
        reloadSection: Boolean,
    ) {
        formViewModel.updateMeterValue(formKey, value, overwrite, reloadSection)
    }

    private fun selectRepairPriorityClass() {
        // Returns silently when there is no activity or no work order argument, so the dialog then
        // never appears.
        activity?.supportFragmentManager?.let { manager ->
            val repairPriorityClasses = arrayListOf<Selectable>()
            // Null when no status was passed, which the noneable check below treats the same as a
            // status that is not completed.
            val status = arguments?.get("com.norletix.go_app.work_order_status") as? WorkOrderStatus
            // The dialog is only offered when the arguments carry the work order
            val workOrder = arguments?.get("com.norletix.go_app.work_order") as? WorkOrder ?: return
            // The dialog list is seeded with just the work order's current repair priority class,
            // or left empty when it has none.
            workOrder.repairPriorityClass?.let {
                repairPriorityClasses.add(it)
            }

            // The result comes back through onItemSelected under the repair priority class key,
            // because this fragment is passed as the listener; whether a none choice is allowed
            // depends on the account and whether the status is completed.
            val dialog = SelectRepairPriorityClassDialogFragment.newInstance(
                R.string.fragment_work_order_form_update_repair_priority_class,
                WorkOrderFormBuilder.FormKey.REPAIR_PRIORITY_CLASS.key,
                repairPriorityClasses,
                Searchable.Query.SEARCHABLE_BY_NAME,
                arrayListOf(),
                this@WorkOrderStatusFormFragment,
                requireContext().getString(R.string.placeholder_uncategorized),
                IsRepairPriorityClassNoneableRequiredUseCase(
                    sharedViewModel.account,
                    status?.completed == true,
                ).invoke(),
            )

            dialog.show(
                manager,
                SelectRepairPriorityClassDialogFragment.TAG,
            )
        }
    }

    private fun setupObservers() {
        // All observers are tied to viewLifecycleOwner so they stop when the view is destroyed,
        // even though the fragment itself may survive.
        formViewModel.canCancel.observe(viewLifecycleOwner, onCanCancel)
        formViewModel.formData.observe(viewLifecycleOwner, onFormDataChange)
        formViewModel.itemRefreshed.observe(viewLifecycleOwner, onItemRefreshed)
        formViewModel.saveWorkOrderStatusNetworkState.observe(
            viewLifecycleOwner,
            onWorkOrderSaved,
        )
        formViewModel.alerts.observe(viewLifecycleOwner, onShowAlert)
        // contentIfNotHandled yields the event only once, so the custom-field alert is not shown
        // again when observation restarts.
        formViewModel.showCustomFieldAlert.observe(viewLifecycleOwner) { singularEvent ->
            singularEvent.contentIfNotHandled?.let { showCustomFieldAlert(context, it) }
        }
    }

    /**
     * The getter builds a new Observer on each read; setupObservers reads it once per view. A
     * consumed event yields null, so cancelForm runs at most once per event.
     */
    private val onCanCancel: Observer<SingularEvent<Boolean>>
        get() = Observer { singularEvent ->
            singularEvent.contentIfNotHandled?.let { showSaveButton ->
                cancelForm(showSaveButton)
            }
        }

    /**
     * The progress bar is visible only during Loading. A Success with null data still completes
     * the submission but leaves the shared work order untouched.
     */
    private val onWorkOrderSaved: Observer<NetworkState<WorkOrder>>
        get() = Observer { networkState ->
            binding.fragmentFormCl.fragmentFormPb.isVisible = networkState is NetworkState.Loading
            if (networkState is NetworkState.Success) {
                networkState.data?.let {
                    sharedViewModel.workOrderUpdated(it)
                }
                formSubmissionSuccessful()
            }
            if (networkState is NetworkState.Error) {
                formSubmissionFailed(networkState.responseBody)
            }
        }

    /**
     * Success with null data only hides the progress bar and leaves the adapter's current rows in
     * place; an Error hides it and shows the response body as an alert.
     */
    private val onFormDataChange: Observer<NetworkState<MutableList<ListData>>>
        get() = Observer { networkState ->
            when (networkState) {
                is NetworkState.Loading -> binding.fragmentFormCl.fragmentFormPb.isVisible = true
                is NetworkState.Success -> {
                    binding.fragmentFormCl.fragmentFormPb.isVisible = false
                    networkState.data?.let { items ->
                        formAdapter.setItems(items)
                    }
                }
                is NetworkState.Error -> {
                    binding.fragmentFormCl.fragmentFormPb.isVisible = false
                    showErrorAlert(networkState.responseBody)
                }
            }
        }

    /**
     * Replaces the single row at the given position; a refresh carrying no row is dropped, and
     * notifyItemChanged decides whether the adapter redraws it.
     */
    private val onItemRefreshed: Observer<SingularEvent<RefreshableForm.RefreshItem>>
        get() = Observer { full ->
            full.contentIfNotHandled?.let { item ->
                item.listData?.let { row ->
                    formAdapter.setItem(item.position, row, item.notifyItemChanged)
                }
            }
        }

    /**
     * Maps each meter validity type to its matching alert, passing the row key and entered value;
     * any other type is ignored.
     */
    private val onShowAlert: Observer<SingularEvent<MeterableFormViewModel.MeterAlert>>
        get() = Observer { full ->
            full.contentIfNotHandled?.let { alert ->
                when (alert.alertType) {
                    MeterEntry.MeterEntryValidityType.HISTORICAL ->
                        showHistoricalMeterAlert(alert.key, alert.meterValue)
                    MeterEntry.MeterEntryValidityType.TOO_HIGH_MAX ->
                        showMeterTooHighMaxAlert(alert.key, alert.meterValue)
                    MeterEntry.MeterEntryValidityType.TOO_HIGH_SUGGESTED ->
                        showMeterTooHighSuggestedAlert(alert.key, alert.meterValue)
                    MeterEntry.MeterEntryValidityType.TOO_LOW ->
                        showMeterTooLowAlert(alert.key, alert.meterValue)
                    else -> {}
                }
            }
        }
}
