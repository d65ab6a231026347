/*
 * Shows an editable form for a vehicle's loan details and relays the user's edits to
 * VehicleInfoLoanFormViewModel. The adapter turns each ListData row into a full form row, an
 * inline form row or a section header, and the fragment registers as the listener for the form
 * rows. The view model's LiveData streams drive the spinner, full list loads, single-row
 * refreshes, the vendor picker, cancelling and saving. After a successful save, the
 * activity-scoped AssetViewModel is handed the updated vehicle. The adapter must exist before the
 * observers run, because they post list updates into formAdapter.
 */
package com.norletix.go_app.features.vehicles.info.loan.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import com.norletix.go_app.extensions.coalesceLocalDateTime
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.view_models.RefreshableForm
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle.info.loan.form.VehicleInfoLoanFormViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.vendor.SelectVendorDialogFragment
import com.norletix.go_app.views.form.FormFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.form.shouldPromptForTime
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VehicleInfoLoanFormFragment :
    Hilt_VehicleInfoLoanFormFragment(),
    FormViewHolderListener,
    FormInlineViewHolderListener,
    SingleSelectableItemListener,
    SelectDateTime by SelectDateTimeDelegate() {
    /**
     * Scoped to this fragment, so form state belongs to this screen, while sharedViewModel is
     * scoped to the hosting activity.
     */
    private val formViewModel: VehicleInfoLoanFormViewModel by viewModels()
    private val sharedViewModel: AssetViewModel by activityViewModels()

    override val actionBarTitle: String?
        get() = context?.getString(R.string.fragment_vehicle_info_loan_form_title)

    /**
     * Computed once, on first read; later changes in the view model do not update the subtitle.
     */
    override val actionBarSubtitle: String? by lazy { formViewModel.actionBarSubtitle() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Assigned before setObservers, because the observers below post setItems and setItem
        // calls into formAdapter.
        formAdapter = createAdapter()
        setupRecyclerView()
        setObservers()
        return view
    }

    override fun createAdapter() =
        object : ListItemRecyclerViewAdapter<ListData>() {
            // The layout id is also the view type that onCreateViewHolder switches on; any row
            // that is neither form model falls back to the section header layout.
            override fun getLayoutId(
                position: Int,
                obj: ListData,
            ) = when (obj) {
                is FormViewHolder.Model -> R.layout.item_form
                is FormInlineViewHolder.Model -> R.layout.item_form_inline
                else -> R.layout.item_section_header
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                val binding =
                    when (viewType) {
                        R.layout.item_form ->
                            ItemFormBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false,
                            ).let {
                                // The fragment is passed as the listener, so edits and taps in the
                                // row come back to formValueUpdated, searchInputSelected and the
                                // other overrides below.
                                FormViewHolder(it, this@VehicleInfoLoanFormFragment)
                            }

                        R.layout.item_form_inline ->
                            ItemFormInlineBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false,
                            ).let {
                                FormInlineViewHolder(it, this@VehicleInfoLoanFormFragment)
                            }

                        else ->
                            ItemSectionHeaderBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false,
                            ).let {
                                // Headers get no listener, so they report no input.
                                SectionHeaderViewHolder(it)
                            }
                    }
                return binding
            }
        }

    private fun setObservers() {
        // Bound to viewLifecycleOwner, so observers detach when the view is destroyed and are
        // added again on the next onCreateView.
        formViewModel.run {
            canCancel.observe(viewLifecycleOwner, onCancel)
            formData.observe(viewLifecycleOwner, onFormDataChange)
            itemRefreshed.observe(viewLifecycleOwner, onItemRefreshed)
            selectLoanVendor.observe(viewLifecycleOwner, onSelectLoanVendor)
            vehicleSaved.observe(viewLifecycleOwner, onVehicleSaved)
        }
    }

    /**
     * Each getter builds a new Observer; cancelForm runs only when getContentIfNotHandled returns
     * a value.
     */
    private val onCancel: Observer<SingularEvent<Boolean>>
        get() =
            Observer { singularEvent ->
                singularEvent.getContentIfNotHandled()?.let { canCancel ->
                    cancelForm(canCancel)
                }
            }

    private val onFormDataChange: Observer<NetworkState<List<ListData>>>
        get() =
            Observer { networkState ->
                when (networkState) {
                    is NetworkState.Loading -> {
                        binding.fragmentFormCl.fragmentFormPb.setVisibility(View.VISIBLE)
                    }

                    is NetworkState.Error -> {
                        binding.fragmentFormCl.fragmentFormPb.setVisibility(View.INVISIBLE)
                    }

                    is NetworkState.Success -> {
                        binding.fragmentFormCl.fragmentFormPb.setVisibility(View.INVISIBLE)
                        // A Success with null data leaves the current rows in place; post defers
                        // setItems to the RecyclerView's UI queue instead of running it inside the
                        // observer callback.
                        networkState.data?.let { data ->
                            formBinding.fragmentFormRv.post {
                                formAdapter.setItems(data)
                            }
                        }
                    }
                }
            }

    /**
     * Replaces only the row at itemRefreshed.position and passes notifyItemChanged through; an
     * event with null listData is ignored.
     */
    private val onItemRefreshed: Observer<SingularEvent<RefreshableForm.RefreshItem>>
        get() =
            Observer { singularEvent ->
                singularEvent.getContentIfNotHandled()?.let { itemRefreshed ->
                    itemRefreshed.listData?.let {
                        formBinding.fragmentFormRv.post {
                            formAdapter.setItem(
                                itemRefreshed.position,
                                it,
                                itemRefreshed.notifyItemChanged,
                            )
                        }
                    }
                }
            }

    /**
     * Opens the vendor picker preselected with the items carried by the event.
     */
    private val onSelectLoanVendor: Observer<Event<ArrayList<Selectable>>>
        get() =
            Observer { event ->
                event.getContentIfNotHandled(javaClass)?.let { selectedItems ->
                    selectLoanVendor(selectedItems)
                }
            }

    /**
     * Loading shows the form's progress bar; Error passes the response body to
     * formSubmissionFailed.
     */
    private val onVehicleSaved: Observer<NetworkState<Vehicle>>
        get() =
            Observer { networkState ->
                when (networkState) {
                    is NetworkState.Loading -> {
                        formBinding.fragmentFormPb.setVisibility(View.VISIBLE)
                    }

                    is NetworkState.Error -> {
                        formSubmissionFailed(networkState.responseBody)
                    }

                    is NetworkState.Success -> {
                        // The shared model receives formViewModel.vehicle(), not
                        // networkState.data, so it gets whatever vehicle the form view model
                        // holds.
                        sharedViewModel.assetUpdated(formViewModel.vehicle())
                        formSubmissionSuccessful()
                    }
                }
            }

    /**
     * The result comes back through canCancel, which onCancel turns into cancelForm.
     */
    override fun cancel() {
        formViewModel.cancel()
    }


    override fun save() {
        hideKeyboard()
        // A field still in focus may not have reported its text yet, so its value is pushed before
        // save; otherwise the last edit could be left out of the save.
        focusedData?.let { data ->
            formViewModel.valueUpdated(
                data.key,
                data.value,
            )
        }
        formViewModel.save()
    }

    private fun selectLoanVendor(selectedItems: ArrayList<Selectable>) {
        // With no context, account is null and the canCreate check below is false, so the dialog
        // will not allow creating vendors.
        val account = context?.let { SessionService(it).account }
        // The LOAN_VENDOR key comes back to onItemSelected with the choice, so the view model
        // knows which field to fill; nothing is shown if the activity is null.
        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectVendorDialogFragment.newInstance(
                R.string.fragment_vehicle_info_form_select_vendor,
                VehicleInfoLoanFormBuilder.FormKey.LOAN_VENDOR.key,
                selectedItems,
                Searchable.Query.SEARCHABLE_BY_NAME,
                arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                account?.canCreate(PermissionTypes.VENDORS) == true,
                Vendor.Classification.VEHICLE,
                this@VehicleInfoLoanFormFragment,
            ).show(fragmentManager, "SelectedVendorDialog")
        }
    }

    /**
     * Callback from the selection dialog; a null selectedItem is passed through unchanged.
     */
    override fun onItemSelected(
        key: String,
        selectedItem: Selectable?,
    ) {
        formViewModel.onItemSelected(key, selectedItem)
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // Clears the field by sending a null value; the third argument, false, differs from the
        // two-argument calls used for typed values.
        formViewModel.valueUpdated(model.key, null, false)
    }

    override fun formValueUpdated(
        model: BaseFormModel,
        value: String,
    ) {
        formViewModel.valueUpdated(model.key, value)
    }

    /**
     * Launched in lifecycleScope so the picker can wait for the user; the picker starts from the
     * row's current value, read through coalesceLocalDateTime.
     */
    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        lifecycleScope.launch {
            val start = model.selectedValue?.asString(requireContext()).coalesceLocalDateTime()
            // The chosen value goes through the same path as typed input, so date fields reach
            // valueUpdated like any other field.
            formValueUpdated(
                model,
                selectDate(
                    requireContext(),
                    start,
                    promptForTime =
                    model.shouldPromptForTime,
                ),
            )
        }
    }

    override fun searchInputSelected(model: FormViewHolder.Model) {
        formViewModel.searchInputSelected(model)
    }

    companion object {
        /**
         * Simple class name, usable as a tag when showing or finding this fragment.
         */
        val TAG = VehicleInfoLoanFormFragment::class.java.simpleName
        fun newInstance(
            vehicleId: Int?,
            vehicleName: String?,
        ) = VehicleInfoLoanFormFragment().apply {
            arguments =
                Bundle().apply {
                    // A null vehicleId leaves "vehicle_id" out of the bundle entirely, while
                    // "vehicle_name" is always put, even when null.
                    vehicleId?.let { putInt("vehicle_id", it) }
                    putString("vehicle_name", vehicleName)
                }
        }
    }
}
