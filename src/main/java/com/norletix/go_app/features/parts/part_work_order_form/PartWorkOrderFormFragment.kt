/*
 * Shows and saves a form that adds a part from a part location to a work order as a sub line item.
 * The fragment loads the part location through the view model, renders the rows the view model
 * publishes, and sends every edit, switch change and picker choice back to the view model. When
 * the view model asks for a work order or a line item, the fragment opens the matching picker or
 * an explanatory alert. After a successful save it posts a fragment result and shows a toast. Its
 * observers are bound to the view lifecycle, so they only run while the view exists.
 */
package com.norletix.go_app.features.parts.part_work_order_form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs

import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.features.parts.sets.quantity.PartSetsAlert
import com.norletix.go_app.features.parts.sets.quantity.PartSetsQuantityViewModel
import com.norletix.go_app.features.work_orders.form.sub_line_item.linked_service_task.LinkedServiceTaskSelectorFragment
import com.norletix.go_app.features.work_orders.form.sub_line_item.linked_service_task.LinkedServiceTaskSelectorListener
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.view_models.parts.PartWorkOrderFormViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.work_order.SelectWorkOrderDialogFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData

import dagger.hilt.android.AndroidEntryPoint

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.launch

/**
 * Hilt-injected fragment that implements each form, selection-dialog and linked-service-task
 * listener itself, so every row, picker and selector reports back here and is then forwarded to
 * the view model.
 */
@AndroidEntryPoint
class PartWorkOrderFormFragment : Hilt_PartWorkOrderFormFragment(),
    FormViewHolderListener,
    FormInlineViewHolderListener,
    FormSwitchViewHolderListener,
    SingleSelectableItemListener,
    LinkedServiceTaskSelectorListener {

    companion object {
        /**
         * Fragment result key, set with an empty Bundle after a successful save, so listeners only
         * learn that a save happened and receive no data.
         */
        const val REQUEST_PART_ADDED_TO_WO = "REQUEST_PART_ADDED_TO_WO"
    }

    /**
     * Assigned only when the linked service task selector is opened; linkedServiceTaskSelected
     * dismisses it, so that callback expects this to have been set first.
     */
    private lateinit var linkedServiceTaskSelectorFragment: LinkedServiceTaskSelectorFragment

    /**
     * Both view models are scoped to this fragment; partSetViewModel's state is only collected
     * when part sets are enabled.
     */
    val viewModel: PartWorkOrderFormViewModel by viewModels()
    val partSetViewModel: PartSetsQuantityViewModel by viewModels()

    /**
     * The getter reads the navigation arguments on every access; setupViewModel uses it once to
     * load the form.
     */
    private val partId: Int get() = navArgs<PartWorkOrderFormFragmentArgs>().value.partId
    private val partLocationId: Int get() = navArgs<PartWorkOrderFormFragmentArgs>().value.partLocationId
    /**
     * The getter builds a new Observer on each access; contentIfNotHandled hands the Boolean to
     * cancelForm only once, even if the event is delivered again.
     */
    private val onCanCancel: Observer<SingularEvent<Boolean>> get() =
        Observer { singularEvent ->
            singularEvent.contentIfNotHandled?.let { cancelForm(it) }
        }

    /**
     * Keys whose edits change the total, so formValueUpdated also resets TOTAL_COST when either
     * one changes.
     */
    private val totalCostComponents = listOf(PartWorkOrderFormKey.UNIT_COST.value, PartWorkOrderFormKey.QUANTITY.value)

    /**
     * Row data for the total line; any missing value counts as zero.
     */
    data class TotalState(
        val currencySymbol: String?,
        val unitCost: Double?,
        val quantity: Double?
    ) : ListData {
        // Computed once when the row is built: quantity 3.0 and unit cost 2.5 give 7.5 formatted
        // with currencySymbol, and a null quantity gives 0.0.
        val totalCost: String = ((quantity ?: 0.0) * (unitCost ?: 0.0)).formatCurrency(currencySymbol)
    }

    private val onFormRefreshed: Observer<List<ListData>> get() =
        Observer { listData ->
            formBinding.fragmentFormRv.post { formAdapter.setItems(listData) }
        }

    /**
     * Success marks the submission done, notifies REQUEST_PART_ADDED_TO_WO listeners and shows a
     * toast; Error hands the response body to formSubmissionFailed; every other state is ignored.
     */
    private val onWorkOrderSubLineItemSaved: Observer<NetworkState<Unit>> get() =
        Observer { networkState ->
            when (networkState) {
                is NetworkState.Success -> {
                    formSubmissionSuccessful()
                    setFragmentResult(REQUEST_PART_ADDED_TO_WO, Bundle())
                    Toast.makeText(
                        context,
                        R.string.fragment_part_work_order_form_success_toast,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
                is NetworkState.Error -> {
                    formSubmissionFailed(networkState.responseBody)
                }
                else -> { /* Do nothing */ }
            }
        }

    /**
     * Loading shows the progress bar. Success rebuilds the form from the loaded location. Error
     * shows an alert. Both Success and Error hide the bar.
     */
    private val onPartLocationLoaded: Observer<NetworkState<PartLocation>> get() =
        Observer { networkState ->
            when (networkState) {
                is NetworkState.Success -> {
                    refreshForm()
                    showLoading(false)
                }
                is NetworkState.Error -> {
                    showError(networkState)
                    showLoading(false)
                }
                is NetworkState.Loading -> {
                    showLoading(true)
                }
            }
        }

    /**
     * Each event is consumed once for this class. The work order picker opens preselected with the
     * current work order, if there is one. It is filtered by the listed query pairs and sorted by
     * created_at descending.
     */
    private val onWorkOrderSelected: Observer<Event<WorkOrderSubLineItem>> get() =
        Observer { value ->
            value.getContentIfNotHandled(javaClass)?.let {
                // The picker is shown only while an activity is available; otherwise the consumed
                // event is dropped.
                activity?.supportFragmentManager?.let { fragmentManager ->
                    SelectWorkOrderDialogFragment.newInstance(
                        titleResourceId = R.string.fragment_part_work_order_form_select_work_order,
                        key = PartWorkOrderFormKey.WORK_ORDER.value,
                        selectedItems = viewModel.selectedWorkOrder()?.let {
                            // The current work order is wrapped in a one-item list so the picker
                            // can mark it as selected.
                            arrayListOf<Selectable>(
                                it
                            )
                        },
                        searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                        queryMap = arrayListOf(
                            Searchable.QueryMap(
                                Searchable.Query.INCLUDE_UPDATE_PERMISSIONS,
                                "true"
                            ),
                            Searchable.QueryMap(Searchable.Query.WORK_ORDER_COMPLETED_EQUALS, "0"),
                            Searchable.QueryMap(Searchable.Query.SORT, "created_at desc")
                        ),
                        listener = this
                    ).apply { show(fragmentManager, "SelectedWorkOrderDialog") }
                }
            }
        }

    /**
     * There are three cases. With no work order selected, an alert asks for one. If the selected
     * work order has a non-empty line item list, the selector opens. If that list is null or
     * empty, a no-line-items alert is shown.
     */
    private val onWorkOrderLineItemSelected: Observer<Event<WorkOrder>> get() =
        Observer { value ->
            value.getContentIfNotHandled(javaClass)?.let {
                if (viewModel.selectedWorkOrder() == null) {
                    context?.let { context ->
                        MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                            .setTitle(R.string.fragment_part_work_order_form_select_work_order_title)
                            .setMessage(R.string.fragment_part_work_order_form_select_work_order_message)
                            .setNeutralButton(R.string.dismiss_plain_text) { dialog, _ -> dialog?.dismiss() }
                            .create().show()
                    }
                } else if (viewModel.selectedWorkOrder()?.workOrderLineItems != null && viewModel.selectedWorkOrder()?.workOrderLineItems?.isEmpty() != true) {
                    // The selector lists the line items of the event's own WorkOrder, while the
                    // check above reads the view model's selected work order.
                    activity?.supportFragmentManager?.let { fragmentManager ->
                        linkedServiceTaskSelectorFragment = LinkedServiceTaskSelectorFragment.newInstance(
                            (it.workOrderLineItems ?: emptyList()), viewModel.selectedWorkOrderLineItem(), this@PartWorkOrderFormFragment
                        )
                        linkedServiceTaskSelectorFragment.show(fragmentManager, "linkedServiceTaskSelector")
                    }
                } else {

                    context?.let { context ->
                        MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                            .setTitle(R.string.fragment_part_work_order_form_no_line_items_title)
                            .setMessage(R.string.fragment_part_work_order_form_no_line_items_message)
                            .setNeutralButton(R.string.dismiss_plain_text) { dialog, _ -> dialog?.dismiss() }
                            .create().show()
                    }
                }
            }
        }

    private fun refreshForm() {
        viewModel.refreshForm()
    }

    /**
     * All LiveData observers use viewLifecycleOwner, so they are removed when the view is
     * destroyed and added again on the next onCreateView.
     */
    private fun setupObservers() {
        viewModel.canCancel.observe(viewLifecycleOwner, onCanCancel)
        viewModel.formRefreshed.observe(viewLifecycleOwner, onFormRefreshed)
        viewModel.workOrderSubLineItemSaved.observe(viewLifecycleOwner, onWorkOrderSubLineItemSaved)
        viewModel.partLocationLoaded.observe(viewLifecycleOwner, onPartLocationLoaded)
        viewModel.workOrderSelected.observe(viewLifecycleOwner, onWorkOrderSelected)
        viewModel.workOrderLineItemSelected.observe(
            viewLifecycleOwner,
            onWorkOrderLineItemSelected
        )

        // The collected value itself is unused; each emission only triggers refreshForm so the
        // view model rebuilds the rows.
        if (viewModel.isPartSetsEnabled) {
            // Collect the part sets state while the view is at least started
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    partSetViewModel.state.collect { refreshForm() }
                }
            }
        }
    }

    private fun setupViewModel() {
        viewModel.load(partId, partLocationId)
    }

    override fun searchInputSelected(model: FormViewHolder.Model) {
        viewModel.searchInputSelected(model)
    }

    override fun cancel() {
        viewModel.cancel()
    }

    override fun onValueChange(model: FormInlineViewHolder.Model, text: String) {
        // These overrides only forward to the default implementation of the named listener
        // interface, which the qualified super call selects.
        super<FormInlineViewHolderListener>.onValueChange(model, text)
    }

    /**
     * The keyboard is hidden and the focused field's pending value is committed first, so save
     * sees the last typed text.
     */
    override fun save() {
        hideKeyboard()
        focusedData?.let { (key, value) ->
            viewModel.valueUpdated(key, value)
        }
        viewModel.save()
    }

    /**
     * Editing unit cost or quantity causes two updates: the field's own value, then a null for
     * TOTAL_COST so the total is worked out again.
     */
    override fun formValueUpdated(model: BaseFormModel, value: String) {
        viewModel.valueUpdated(model.key, value, true)

        if (totalCostComponents.contains(model.key)) {
            viewModel.valueUpdated(PartWorkOrderFormKey.TOTAL_COST.value, null, true)
        }
    }

    override fun popoverInputSelected(model: FormViewHolder.Model) {
        viewModel.popoverInputSelected(model.key)
    }

    /**
     * Clearing a field stores null and passes false, unlike formValueUpdated, which passes true.
     */
    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        viewModel.valueUpdated(model.key, null, false)
    }

    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        super<FormInlineViewHolderListener>.dateInputSelected(model)
    }

    override fun clearDateInput(model: FormInlineViewHolder.Model) {
        super<FormInlineViewHolderListener>.clearDateInput(model)
    }

    override fun uneditableFieldSelected(model: BaseFormModel) {
        super<FormViewHolderListener>.uneditableFieldSelected(model)
    }

    /**
     * Switch changes go to the view model as a Boolean instead of a String.
     */
    override fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        viewModel.valueUpdated(model.key, isChecked)
    }

    override val actionBarTitle: String
        get() = getString(R.string.fragment_part_work_order_form_title)

    override val actionBarSubtitle: String?
        get() = null

    /**
     * The adapter gets this fragment as its listener for row events.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return PartWorkOrderFormAdapter(this)
    }

    /**
     * Picker results arrive with the key the picker was opened with, such as the work order key
     * used above.
     */
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        viewModel.onItemSelected(key, selectedItem)
    }

    override fun voidMeterChecked(model: FormInlineViewHolder.Model, voidChecked: Boolean) {
        super<FormInlineViewHolderListener>.voidMeterChecked(model, voidChecked)
    }

    /**
     * The chosen line item, which may be null, is stored under WORK_ORDER_LINE_ITEM before the
     * selector is dismissed.
     */
    override fun linkedServiceTaskSelected(workOrderLineItem: WorkOrderLineItem?) {
        viewModel.onItemSelected(PartWorkOrderFormKey.WORK_ORDER_LINE_ITEM.value, workOrderLineItem)
        linkedServiceTaskSelectorFragment.dismiss()
    }

    private fun showError(error: NetworkState.Error<PartLocation>) {
        showErrorAlert(error.responseBody)
    }

    private fun showLoading(isLoading: Boolean) {
        // GONE removes the bar from the layout instead of only hiding it.
        binding.fragmentFormCl.fragmentFormPb.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the layout first. The adapter must exist before
        // setupRecyclerView, and observers are attached after load has been started.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        formAdapter = createAdapter()

        setupViewModel()
        setupRecyclerView()
        setupObservers()
        return view
    }

    /**
     * Builds a Compose alert for a part sets message; dismiss is used both for outside dismissal
     * and for the confirm button.
     */
    @Composable
    fun showAlert(alert: PartSetsAlert, dismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = { showAlertConfirm(dismiss) },
            title = { showAlertTitle(alert) },
            text = { showAlertText(alert) }
        )
    }
}
