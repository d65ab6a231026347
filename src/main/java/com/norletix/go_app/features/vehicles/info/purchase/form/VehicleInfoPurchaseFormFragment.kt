/*
 * Shows and edits a vehicle's purchase details as a RecyclerView form, with one view holder type
 * chosen for each item model. Edits, switch toggles and dialog selections from the view holders
 * all go to formViewModel.valueUpdated. The view model sends back form data, single-item
 * refreshes, save progress and requests to open a date picker or vendor dialog through LiveData,
 * which setObservers ties to the view lifecycle. Saving first pushes the checkbox custom-field
 * switch values and any focused field's data to the view model, then calls save. A successful save
 * is handed to the activity-scoped AssetViewModel before the form reports success.
 */
package com.norletix.go_app.features.vehicles.info.purchase.form

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import com.norletix.go_app.extensions.formatToYearMonthDay
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.toLocalDateTime
import com.norletix.go_app.features.vehicles.info.purchase.form.VehicleInfoPurchaseFormBuilder.FormKey
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.view_models.CustomizableForm.CustomFieldAlert
import com.norletix.go_app.view_models.RefreshableForm
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle.info.purchase.form.VehicleInfoPurchaseFormViewModel
import com.norletix.go_app.view_models.vehicle.info.purchase.form.VehicleInfoPurchaseFormViewModel.DateInput
import com.norletix.go_app.views.dialog.select.Searchable.Query
import com.norletix.go_app.views.dialog.select.Searchable.QueryMap
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.vendor.SelectVendorDialogFragment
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
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The SelectDateTimeDelegate supplies the suspending selectDate(context, start, promptForTime)
 * used to show the date picker in selectDate(DateInput).
 */
@AndroidEntryPoint
class VehicleInfoPurchaseFormFragment :
    Hilt_VehicleInfoPurchaseFormFragment(),
    CustomFieldableForm,
    FormViewHolderListener,
    FormInlineViewHolderListener,
    FormSwitchViewHolderListener,
    SingleSelectableItemListener,
    SelectDateTime by SelectDateTimeDelegate() {
    /**
     * Scoped to this fragment and internal so tests can reach it.
     */
    @VisibleForTesting
    internal val formViewModel: VehicleInfoPurchaseFormViewModel by viewModels()
    /**
     * Activity-scoped, so the vehicle passed to assetUpdated after a save reaches any other
     * fragment using the same activity's AssetViewModel.
     */
    private val sharedViewModel: AssetViewModel by activityViewModels()

    /**
     * Recomputed on every read and null while the fragment has no context; the string is run
     * through applyPreferences with the account's preferences.
     */
    override val actionBarTitle: String?
        get() = context?.getString(R.string.fragment_vehicle_info_purchase_form_title)?.applyPreferences(formViewModel.account.getPreferences())

    /**
     * Computed once on first read and cached for the life of the fragment instance.
     */
    override val actionBarSubtitle: String? by lazy { formViewModel.actionBarSubtitle() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The adapter is assigned before the observers are registered because their callbacks
        // write into formAdapter.
        formAdapter = createAdapter()
        setupRecyclerView()
        setObservers()

        return view
    }

    /**
     * Receives the pick from a single-select dialog such as the vendor dialog, keyed by the key
     * given when it was opened; a null selection is forwarded as is.
     */
    override fun onItemSelected(
        key: String,
        selectedItem: Selectable?,
    ) {
        formViewModel.valueUpdated(key, selectedItem)
    }

    override fun onCheckedChanged(
        model: FormSwitchViewHolder.Model,
        isChecked: Boolean,
    ) = formViewModel.valueUpdated(model.key, isChecked)

    /**
     * getLayoutId's result becomes the viewType in onCreateViewHolder, e.g.
     * FormSwitchViewHolder.Model -> R.layout.item_form_switch -> FormSwitchViewHolder; any other
     * ListData is treated as a section header.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> =
        object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(
                position: Int,
                obj: ListData,
            ): Int =
                when (obj) {
                    is FormViewHolder.Model -> R.layout.item_form
                    is FormInlineViewHolder.Model -> R.layout.item_form_inline
                    is FormSwitchViewHolder.Model -> R.layout.item_form_switch
                    else -> // Section Header
                        R.layout.item_section_header
                }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return when (viewType) {
                    // The three form holders get the fragment as their listener, while section
                    // headers take none.
                    R.layout.item_form -> FormViewHolder(ItemFormBinding.inflate(inflater, parent, false), this@VehicleInfoPurchaseFormFragment)
                    R.layout.item_form_inline ->
                        FormInlineViewHolder(
                            ItemFormInlineBinding.inflate(inflater, parent, false),
                            this@VehicleInfoPurchaseFormFragment,
                        )
                    R.layout.item_form_switch ->
                        FormSwitchViewHolder(
                            ItemFormSwitchBinding.inflate(inflater, parent, false),
                            this@VehicleInfoPurchaseFormFragment,
                        )
                    else -> // section header
                        SectionHeaderViewHolder(ItemSectionHeaderBinding.inflate(inflater, parent, false))
                }
            }
        }

    @SuppressLint("CheckResult")
    override fun save() {
        hideKeyboard()
        // If we have a Custom Checkbox, we want to use it mapped related value to form's Inline view switch/changed value
        formViewModel.customFields.forEach { field ->
            if (field.dataType == "checkbox") {
                // A checkbox field with key 12 is matched to the switch model keyed
                // "custom_field_12_checkbox", and that model's current isChecked is sent again;
                // only the first match is used, and fields without a matching switch are skipped.
                formAdapter.items.firstOrNull { (it as? FormSwitchViewHolder.Model)?.key == "custom_field_${field.key}_checkbox" }
                    ?.let { it as? FormSwitchViewHolder.Model }
                    ?.let { model ->
                        formViewModel.valueUpdated(model.key, model.isChecked)
                    }
            }
        }
        // Sent just before save so the save includes the value of the field that still has focus.
        getFocusedData()?.let {
            formViewModel.valueUpdated(it.key, it.value)
        }
        formViewModel.save()
    }

    override fun cancel() {
        formViewModel.cancel()
    }

    override fun showCustomFieldAlert(
        context: Context?,
        alert: CustomFieldAlert,
    ) = super.showCustomFieldAlert(context, alert)

    /**
     * Observing with viewLifecycleOwner removes these observers when the view is destroyed, so a
     * new onCreateView registers them again without duplicates.
     */
    private fun setObservers() {
        with(formViewModel) {
            canCancel.observe(viewLifecycleOwner, onCancel)
            formData.observe(viewLifecycleOwner, onFormDataChange)
            itemRefreshed.observe(viewLifecycleOwner, onItemRefreshed)
            vehicleSaved.observe(viewLifecycleOwner, onVehicleSaved)
            selectDate.observe(viewLifecycleOwner, onSelectDate)
            selectVendor.observe(viewLifecycleOwner, onSelectVendor)
            showCustomFieldAlert.observe(viewLifecycleOwner, onShowCustomFieldAlert)
        }
    }

    override fun customFieldValueSelected(formKey: String, value: Any?) {
        formViewModel.valueUpdated(formKey, value)
    }

    /**
     * Each of these getters builds a new Observer on every read; setObservers reads each one once.
     */
    private val onCancel
        get() =
            Observer<SingularEvent<Boolean>> { event ->
                event.getContentIfNotHandled()?.let {
                    cancelForm(it) // whether to cancel the form
                }
            }

    /**
     * Loading shows the progress bar and Error only hides it, leaving the current items unchanged;
     * Success hides it and replaces all items unless data is null.
     */
    private val onFormDataChange
        get() =
            Observer<NetworkState<List<ListData>>> { networkState ->
                when (networkState) {
                    is NetworkState.Loading -> binding.fragmentFormCl.fragmentFormPb.visibility = View.VISIBLE

                    is NetworkState.Error -> binding.fragmentFormCl.fragmentFormPb.visibility = View.INVISIBLE

                    is NetworkState.Success -> {
                        binding.fragmentFormCl.fragmentFormPb.visibility = View.INVISIBLE
                        networkState.data?.let { formItems ->
                            formBinding.fragmentFormRv.post {
                                formAdapter.items = formItems
                            }
                        }
                    }
                }
            }

    /**
     * Replaces one item at the given position, passing the notifyItemChanged flag on to setItem; a
     * refresh with null listData is ignored.
     */
    private val onItemRefreshed
        get() =
            Observer<SingularEvent<RefreshableForm.RefreshItem>> { event ->
                event.getContentIfNotHandled()?.let {
                    it.listData?.let { listData ->
                        formBinding.fragmentFormRv.post {
                            formAdapter.setItem(it.position, listData, it.notifyItemChanged)
                        }
                    }
                }
            }

    /**
     * Loading shows formBinding's progress bar, not the one toggled by the form-data observer.
     */
    private val onVehicleSaved
        get() =
            Observer<NetworkState<Vehicle>> { networkState ->
                when (networkState) {
                    is NetworkState.Loading -> formBinding.fragmentFormPb.visibility = View.VISIBLE

                    is NetworkState.Error -> formSubmissionFailed(networkState.responseBody)

                    is NetworkState.Success -> {
                        // The shared view model is updated before formSubmissionSuccessful runs,
                        // so it already holds the saved vehicle at that point.
                        sharedViewModel.assetUpdated(networkState.data)
                        formSubmissionSuccessful()
                    }
                }
            }

    private val onSelectDate
        get() =
            Observer<Event<DateInput>> { event ->
                event.getContentIfNotHandled(javaClass)?.let {
                    selectDate(it)
                }
            }

    /**
     * Launched in lifecycleScope because the delegate's selectDate suspends until the picker
     * returns, and the coroutine is cancelled with the fragment's lifecycle.
     */
    private fun selectDate(dateInput: DateInput) {
        lifecycleScope.launch {
            val newDate =
                selectDate(
                    context = requireContext(),
                    start = dateInput.date.toLocalDateTime(),
                    promptForTime = false,
                )

            // promptForTime is false, so only a date is chosen; the result is parsed and
            // reformatted as year-month-day, and null is sent if parsing yields null.
            formViewModel.valueUpdated(dateInput.key, newDate.parseTimeStamp()?.formatToYearMonthDay())
        }
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // Clearing sends null with the third argument false, unlike ordinary edits, which use the
        // two-argument form.
        formViewModel.valueUpdated(model.key, null, false)
    }

    /**
     * The view model may answer with a selectDate event, which leads back to selectDate(DateInput)
     * here.
     */
    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        formViewModel.dateInputSelected(model)
    }

    override fun formValueUpdated(
        model: BaseFormModel,
        value: String,
    ) {
        formViewModel.valueUpdated(model.key, value)
    }

    override fun popoverInputSelected(model: FormViewHolder.Model) {
        formViewModel.popoverInputSelected(model.key)
    }

    /**
     * The view model may answer with a selectVendor event that opens the vendor dialog below.
     */
    override fun searchInputSelected(model: FormViewHolder.Model) {
        formViewModel.searchInputSelected(model)
    }

    private val onSelectVendor
        get() =
            Observer<Event<ArrayList<Selectable>>> { event ->
                event.getContentIfNotHandled(javaClass)?.let {
                    selectVendor(it)
                }
            }

    private fun selectVendor(selectedItems: ArrayList<Selectable>) {
        // With no context the account is null, so canAddNewItem falls back to false.
        val account = context?.run { SessionService(this).account }

        // The dialog is shown only while an activity is attached. It lists vehicle-classified
        // vendors, searchable and sorted by name, and returns the pick through onItemSelected
        // under FormKey.VENDOR_NAME.key because the listener is this fragment.
        activity?.supportFragmentManager?.let {
            SelectVendorDialogFragment.newInstance(
                titleResourceId = R.string.fragment_vehicle_info_purchase_form_select_purchase_vendor,
                key = FormKey.VENDOR_NAME.key,
                selectedItems = selectedItems,
                searchKey = Query.SEARCHABLE_BY_NAME,
                queryMap = arrayListOf(QueryMap(Query.SORT, "name")),
                canAddNewItem = account?.canCreate(PermissionTypes.VENDORS) ?: false,
                vendorClassification = Vendor.Classification.VEHICLE,
                listener = this,
            ).show(it, "SelectedVendorDialog")
        }
    }

    private val onShowCustomFieldAlert
        get() =
            Observer<SingularEvent<CustomFieldAlert>> { event ->
                event.getContentIfNotHandled()?.let { alert ->
                    showCustomFieldAlert(context, alert)
                }
            }

    override fun clearDateInput(model: FormInlineViewHolder.Model) = super.clearDateInput(model)

    override fun voidMeterChecked(
        model: FormInlineViewHolder.Model,
        b: Boolean,
    ) = super.voidMeterChecked(model, b)

    override fun onValueChange(
        model: FormInlineViewHolder.Model,
        s: String,
    ) = super.onValueChange(model, s)

    /**
     * The super call is qualified because more than one supertype declares
     * uneditableFieldSelected, and the FormViewHolderListener version is the one used.
     */
    override fun uneditableFieldSelected(model: BaseFormModel) = super<FormViewHolderListener>.uneditableFieldSelected(model)

    companion object {
        val TAG: String = VehicleInfoPurchaseFormFragment::class.java.simpleName

        fun newInstance(
            vehicleId: Int?,
            vehicleName: String?,
        ): VehicleInfoPurchaseFormFragment =
            VehicleInfoPurchaseFormFragment().apply {
                arguments =
                    Bundle().apply {
                        // A null vehicleId leaves the key out of the arguments entirely, while the
                        // name is always stored, even when it is null.
                        vehicleId?.let { putInt("vehicle_id", it) }
                        putString("vehicle_name", vehicleName)
                    }
            }
    }
}
