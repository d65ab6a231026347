/*
 * Shows the vehicle-details edit form as a RecyclerView list and keeps it in step with
 * VehicleInfoDetailsFormViewModel. The view model pushes the full row list, single-row refreshes,
 * cancel and save results, and one selection event per pick-list field through LiveData. The
 * fragment maps each row model to a view holder and opens the matching selection dialog. Every
 * value change from holders, dialogs and the date picker goes back through
 * formViewModel.valueUpdated, keyed by the form key. onCreateView must build the adapter before
 * the recycler view and observers use it, and a successful save is also handed to the
 * activity-scoped AssetViewModel.
 */
package com.norletix.go_app.features.vehicles.info.details.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import com.norletix.go_app.extensions.coalesceLocalDateTime
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.CustomizableForm
import com.norletix.go_app.view_models.RefreshableForm
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle.info.details.form.VehicleInfoDetailsFormViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.fuel_unit.SelectFuelUnitDialogFragment
import com.norletix.go_app.views.dialog.select.types.group.SelectGroupDialogFragment
import com.norletix.go_app.views.dialog.select.types.meter_unit.SelectMeterUnitDialogFragment
import com.norletix.go_app.views.dialog.select.types.ownership.SelectOwnershipDialogFragment
import com.norletix.go_app.views.dialog.select.types.system_of_measurement.SelectSystemOfMeasurementDialogFragment
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectLinkedVehiclesDialogFragment
import com.norletix.go_app.views.dialog.select.types.vehicle_status.SelectVehicleStatusDialogFragment
import com.norletix.go_app.views.dialog.select.types.vehicle_type.SelectVehicleTypeDialogFragment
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
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implements the holder and dialog listener interfaces itself, so view holders and selection
 * dialogs call straight back into this fragment. SelectDateTime is delegated to
 * SelectDateTimeDelegate, which supplies the suspending selectDate used for date rows.
 */
@AndroidEntryPoint
class VehicleInfoDetailsFormFragment : Hilt_VehicleInfoDetailsFormFragment(),
    CustomFieldableForm,
    FormViewHolderListener,
    FormInlineViewHolderListener,
    FormSwitchViewHolderListener,
    SingleSelectableItemListener,
    MultiSelectableItemListener,
    SelectDateTime by SelectDateTimeDelegate() {

    /**
     * Scoped to this fragment, while sharedViewModel is scoped to the host activity and so is
     * shared with other fragments of the same activity.
     */
    private val formViewModel: VehicleInfoDetailsFormViewModel by viewModels()
    private val sharedViewModel by activityViewModels<AssetViewModel>()

    /**
     * Injected by Hilt; here it is read only for the preferences applied to the action bar title.
     */
    @Inject lateinit var account: Account

    /**
     * Lazy, so it is computed once, on first read; if context is null at that moment, the title
     * stays null for the life of this instance.
     */
    override val actionBarTitle by lazy {
        context?.getString(formViewModel.actionBarTitle())
            ?.applyPreferences(account.getPreferences())
    }

    override val actionBarSubtitle by lazy { formViewModel.actionBarSubtitle() }

    // ================
    // /region Data
    // ================

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        // getLayoutId returns a layout id per row model, and onCreateViewHolder switches on the
        // same ids, so both whens must stay in step when a row type is added. Any model not listed
        // falls to the section header in both, e.g. FormSwitchViewHolder.Model gives
        // item_form_switch, which builds a FormSwitchViewHolder.
        return object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(position: Int, obj: ListData) = when (obj) {
                is FormViewHolder.Model -> R.layout.item_form
                is FormInlineViewHolder.Model -> R.layout.item_form_inline
                is FormSwitchViewHolder.Model -> R.layout.item_form_switch
                else -> R.layout.item_section_header
            }

            override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val layoutInflater = LayoutInflater.from(viewGroup.context)
                return when (viewType) {
                    R.layout.item_form -> {
                        // Each form holder gets the fragment as its listener, so taps and edits
                        // land in the overrides below; the section header holder gets no listener.
                        FormViewHolder(ItemFormBinding.inflate(
                            layoutInflater,
                            viewGroup,
                            false
                        ), this@VehicleInfoDetailsFormFragment)
                    }
                    R.layout.item_form_inline -> {
                        FormInlineViewHolder(ItemFormInlineBinding.inflate(
                            layoutInflater,
                            viewGroup,
                            false
                        ),this@VehicleInfoDetailsFormFragment)
                    }
                    R.layout.item_form_switch -> {
                        FormSwitchViewHolder(ItemFormSwitchBinding.inflate(
                            layoutInflater,
                            viewGroup,
                            false
                        ),this@VehicleInfoDetailsFormFragment)
                    }
                    else -> SectionHeaderViewHolder(
                        ItemSectionHeaderBinding.inflate(
                            layoutInflater,
                            viewGroup,
                            false
                        )
                    )
                }
            }
        }
    }

    // ================
    // /endregion
    // ================


    // ================
    // /region Observers
    // ================

    private val onCancel: Observer<SingularEvent<Boolean>>
        get() {
            // The getter builds a new Observer on each read, and setObservers reads it once per
            // view; the form is cancelled only when getContentIfNotHandled yields a non-null
            // value.
            return Observer { event ->
                event.getContentIfNotHandled()?.let { cancelForm(it) }
            }
        }

    private val onFormDataChange: Observer<NetworkState<List<ListData>>>
        get() {
            // Loading shows the progress bar under fragmentFormCl, and Error only hides it, so the
            // rows already shown stay. Success with null data hides the bar and leaves the list as
            // it was. setItems is posted to the RecyclerView so the adapter is not changed while
            // the RecyclerView is computing a layout or scrolling.
            return Observer {
                when (it) {
                    is NetworkState.Loading ->
                        binding.fragmentFormCl.fragmentFormPb.visibility = View.VISIBLE
                    is NetworkState.Error ->
                        binding.fragmentFormCl.fragmentFormPb.visibility = View.INVISIBLE
                    is NetworkState.Success -> {
                        binding.fragmentFormCl.fragmentFormPb.visibility = View.INVISIBLE
                        it.data?.let { items ->
                            formBinding.fragmentFormRv.post { formAdapter.setItems(items) }
                        }
                    }
                }
            }
        }

    /**
     * Replaces one row at item.position instead of the whole list, passing notifyItemChanged
     * through; a refresh with null listData is dropped.
     */
    private val onItemRefreshed: Observer<SingularEvent<RefreshableForm.RefreshItem>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled()?.let { item ->
                    item.listData?.let {
                        formBinding.fragmentFormRv.post {
                            formAdapter.setItem(item.position, it, item.notifyItemChanged)
                        }
                    }
                }
            }
        }

    private val onSelectFuelUnit: Observer<Event<ArrayList<Selectable>>>
        get() {
            // Same pattern for every select observer below: the fragment's class is passed to
            // getContentIfNotHandled, a null result skips the dialog, and the content is the
            // current selection handed to the dialog as preselected items.
            return Observer { event ->
                event.getContentIfNotHandled(javaClass)?.let {
                    selectFuelUnit(it)
                }
            }
        }

    private val onSelectGroup: Observer<Event<ArrayList<Selectable>>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled(javaClass)?.let {
                    selectGroup(it)
                }
            }
        }

    private val onSelectLinkedVehicles: Observer<Event<ArrayList<Selectable>>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled(javaClass)?.let {
                    selectLinkedVehicles(it)
                }
            }
        }

    private val onSelectOwnership: Observer<Event<ArrayList<Selectable>>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled(javaClass)?.let {
                    selectOwnership(it)
                }
            }
        }

    /**
     * Primary and secondary meter units open the same dialog class; only the form key differs, and
     * that key tells onItemSelected which field to update.
     */
    private val onSelectPrimaryMeterUnit: Observer<Event<ArrayList<Selectable>>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled(javaClass)?.let {
                    selectPrimaryMeterUnit(it)
                }
            }
        }

    private val onSelectSecondaryMeterUnit: Observer<Event<ArrayList<Selectable>>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled(javaClass)?.let {
                    selectSecondaryMeterUnit(it)
                }
            }
        }

    private val onSelectSystemOfMeasurement: Observer<Event<ArrayList<Selectable>>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled(javaClass)?.let {
                    selectSystemOfMeasurement(it)
                }
            }
        }

    private val onSelectVehicleStatus: Observer<Event<ArrayList<Selectable>>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled(javaClass)?.let {
                    selectStatus(it)
                }
            }
        }

    private val onSelectVehicleType: Observer<Event<ArrayList<Selectable>>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled(javaClass)?.let {
                    selectType(it)
                }
            }
        }

    /**
     * Passes context, which can be null if the fragment is no longer attached when the event
     * arrives.
     */
    private val onShowCustomFieldAlert: Observer<SingularEvent<CustomizableForm.CustomFieldAlert>>
        get() {
            return Observer { event ->
                event.getContentIfNotHandled()?.let { showCustomFieldAlert(context, it) }
            }
        }

    /**
     * Loading shows formBinding.fragmentFormPb, a different progress bar from the one used for
     * form data. On Error the response body is handed to formSubmissionFailed. On Success the
     * saved vehicle goes to the activity-scoped model before formSubmissionSuccessful runs, so
     * that model already holds it during the success handling.
     */
    private val onVehicleSaved: Observer<NetworkState<Vehicle>>
        get() {
            return Observer {
                when (it) {
                    is NetworkState.Loading -> formBinding.fragmentFormPb.visibility = View.VISIBLE
                    is NetworkState.Error -> {
                        formSubmissionFailed(it.responseBody)
                    }
                    is NetworkState.Success -> {
                        sharedViewModel.assetUpdated(it.data)
                        formSubmissionSuccessful()
                    }
                }
            }
        }

    // ================
    // /endregion
    // ================

    override fun cancel() = formViewModel.cancel()

    /**
     * Clears a field by sending null, with false as the third argument, unlike the other value
     * updates, which use the default.
     */
    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        formViewModel.valueUpdated(model.key, null, false)
    }

    /**
     * Custom fields send an untyped value under their own form key through the same update path as
     * built-in fields.
     */
    override fun customFieldValueSelected(formKey: String, value: Any?) {
        formViewModel.valueUpdated(formKey, value)
    }

    /**
     * Runs in lifecycleScope because selectDate suspends until the user picks. The row's current
     * value is rendered to text and coalesced to a LocalDateTime to seed the picker.
     * shouldPromptForTime decides whether a time is asked for as well. The chosen string then
     * takes the same formValueUpdated path as typed text.
     */
    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        lifecycleScope.launch {
            val currentValue = model.selectedValue?.asString(requireContext()).coalesceLocalDateTime()
            val selectedValue = selectDate(requireContext(), currentValue, model.shouldPromptForTime)
            formValueUpdated(model, selectedValue)
        }
    }

    /**
     * The single entry for text-based values; dateInputSelected also funnels into it.
     */
    override fun formValueUpdated(model: BaseFormModel, value: String) {
        formViewModel.valueUpdated(model.key, value)
    }

    /**
     * A switch row stores its Boolean directly under the row's key.
     */
    override fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        formViewModel.valueUpdated(model.key, isChecked)
    }

    /**
     * super builds the bindings first. formAdapter must exist before setupRecyclerView and before
     * observers post setItems to it. Observers are bound to viewLifecycleOwner, so they are
     * removed with the view, and a recreated view registers a fresh set without duplicates.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        formAdapter = createAdapter()
        setupRecyclerView()
        setObservers()
        return view
    }

    // ================
    // /region SelectableItemListener Methods
    // ================

    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        // selectedItem may be null, which is passed on as-is for the key the dialog was opened
        // with.
        formViewModel.valueUpdated(key, selectedItem)
    }

    override fun onItemsSelected(key: String, selectedItems: List<Selectable>) {
        // Multi-select dialogs report the whole list, possibly empty, replacing the previous
        // selection for that key.
        formViewModel.valueUpdated(key, selectedItems)
    }

    // ================
    // /endregion
    // ================

    override fun popoverInputSelected(model: FormViewHolder.Model) {
        // Only the key goes to the view model; the dialogs in this fragment are opened from the
        // select* events observed in setObservers, not from here.
        formViewModel.popoverInputSelected(model.key)
    }

    override fun save() {
        // focusedData holds the field still in focus, if any; its value is pushed first so an edit
        // not yet committed is included in the save.
        focusedData?.let { formViewModel.valueUpdated(it.key, it.value) }
        formViewModel.save()
    }

    override fun searchInputSelected(model: FormViewHolder.Model) {
        // Unlike popoverInputSelected, the whole row model is passed.
        formViewModel.searchInputSelected(model)
    }

    /**
     * Each select* helper passes a title resource, the form key that comes back as key in
     * onItemSelected/onItemsSelected, the current selection, name search, extra query maps, and
     * this fragment as listener. It uses the activity's fragment manager, so nothing is shown when
     * the fragment has no activity.
     */
    private fun selectFuelUnit(selectedFuelUnit: ArrayList<Selectable>) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectFuelUnitDialogFragment.newInstance(
                R.string.fragment_vehicle_info_details_form_select_fuel_unit,
                VehicleInfoDetailFormBuilder.FormKey.FUEL_VOLUME_UNITS.key,
                selectedFuelUnit,
                Searchable.Query.SEARCHABLE_BY_NAME,
                arrayListOf(),
                this
            ).show(fragmentManager, "SelectFuelUnitDialog")
        }
    }

    /**
     * The group picker also takes false and two fixed queries: sort by name and limit to groups
     * whose updatable type is Vehicle.
     */
    private fun selectGroup(selectedGroup: ArrayList<Selectable>) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectGroupDialogFragment.newInstance(
                R.string.group_plain_text,
                VehicleInfoDetailFormBuilder.FormKey.GROUP.key,
                selectedGroup,
                Searchable.Query.SEARCHABLE_BY_NAME,
                false,
                arrayListOf(
                    Searchable.QueryMap(Searchable.Query.SORT, "name"),
                    Searchable.QueryMap(Searchable.Query.UPDATABLE_TYPE, "Vehicle")
                ),
                this
            ).show(fragmentManager, "SelectedGroupDialog")
        }
    }

    /**
     * Linked vehicles use a multi-value list; whether one or many come back is decided by the
     * dialog.
     */
    private fun selectLinkedVehicles(selectedLinkedVehicles: ArrayList<Selectable>) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectLinkedVehiclesDialogFragment.newInstance(
                R.string.fragment_vehicle_info_details_form_select_linked_vehicles,
                VehicleInfoDetailFormBuilder.FormKey.LINKED_VEHICLES.key,
                selectedLinkedVehicles,
                Searchable.Query.SEARCHABLE_BY_NAME,
                arrayListOf(),
                this
            ).show(fragmentManager, "SelectLinkedVehiclesDialog")
        }
    }

    private fun selectOwnership(selectedOwnership: ArrayList<Selectable>) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectOwnershipDialogFragment.newInstance(
                R.string.fragment_vehicle_info_details_form_select_ownership,
                VehicleInfoDetailFormBuilder.FormKey.OWNERSHIP.key,
                selectedOwnership,
                Searchable.Query.SEARCHABLE_BY_NAME,
                arrayListOf(),
                this
            ).show(fragmentManager, "SelectedOwnershipDialog")
        }
    }

    /**
     * Shares the tag SelectMeterUnitDialog with the secondary unit picker.
     */
    private fun selectPrimaryMeterUnit(selectedPrimaryMeterUnit: ArrayList<Selectable>) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectMeterUnitDialogFragment.newInstance(
                R.string.fragment_vehicle_info_details_form_select_primary_meter_unit,
                VehicleInfoDetailFormBuilder.FormKey.PRIMARY_METER_UNIT.key,
                selectedPrimaryMeterUnit,
                Searchable.Query.SEARCHABLE_BY_NAME,
                arrayListOf(),
                this
            ).show(fragmentManager, "SelectMeterUnitDialog")
        }
    }

    private fun selectSecondaryMeterUnit(selectedSecondaryMeterUnit: ArrayList<Selectable>) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectMeterUnitDialogFragment.newInstance(
                R.string.fragment_vehicle_info_details_form_select_secondary_meter_unit,
                VehicleInfoDetailFormBuilder.FormKey.SECONDARY_METER_UNIT.key,
                selectedSecondaryMeterUnit,
                Searchable.Query.SEARCHABLE_BY_NAME,
                arrayListOf(),
                this
            ).show(fragmentManager, "SelectMeterUnitDialog")
        }
    }

    private fun selectStatus(selectedStatus: ArrayList<Selectable>) {
        // Blocks the dialog only when canUpdate returns false. With no selected vehicle the
        // comparison is null == false, which is false, so the dialog still opens.
        if (sharedViewModel.selectedVehicle()?.canUpdate(PermissionTypes.VEHICLE_STATUS) == false) {
            Toast.makeText(
                requireContext(),
                getString(R.string.no_edit_vehicle_status_permission),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectVehicleStatusDialogFragment.newInstance(
                R.string.fragment_vehicle_info_details_form_select_status,
                VehicleInfoDetailFormBuilder.FormKey.STATUS.key,
                selectedStatus,
                Searchable.Query.SEARCHABLE_BY_NAME,
                arrayListOf(),
                this
            ).show(fragmentManager, "SelectedVehicleStatusDialog")
        }
    }

    /**
     * Same dialog wiring as the other pick lists, keyed by SYSTEM_OF_MEASUREMENT.
     */
    private fun selectSystemOfMeasurement(selectedSystemOfMeasurement: ArrayList<Selectable>) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectSystemOfMeasurementDialogFragment.newInstance(
                R.string.fragment_vehicle_info_details_form_select_system_of_measurement,
                VehicleInfoDetailFormBuilder.FormKey.SYSTEM_OF_MEASUREMENT.key,
                selectedSystemOfMeasurement,
                Searchable.Query.SEARCHABLE_BY_NAME,
                arrayListOf(),
                this
            ).show(fragmentManager, "SelectSystemOfMeasurementDialogFragment")
        }
    }

    /**
     * Same wiring again, keyed by TYPE and tagged SelectedVehicleTypeDialog.
     */
    private fun selectType(selectedType: ArrayList<Selectable>) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            SelectVehicleTypeDialogFragment.newInstance(
                R.string.fragment_vehicle_info_details_form_select_type,
                VehicleInfoDetailFormBuilder.FormKey.TYPE.key,
                selectedType,
                Searchable.Query.SEARCHABLE_BY_NAME,
                arrayListOf(),
                this
            ).show(fragmentManager, "SelectedVehicleTypeDialog")
        }
    }

    /**
     * Each view model stream is paired with its observer here; note selectStatus feeds
     * onSelectVehicleStatus and selectType feeds onSelectVehicleType. A new stream needs a line
     * here or its events are never handled.
     */
    private fun setObservers() {
        with(formViewModel) {
            canCancel.observe(viewLifecycleOwner, onCancel)
            formData.observe(viewLifecycleOwner, onFormDataChange)
            itemRefreshed.observe(viewLifecycleOwner, onItemRefreshed)
            vehicleSaved.observe(viewLifecycleOwner, onVehicleSaved)
            selectFuelUnit.observe(viewLifecycleOwner, onSelectFuelUnit)
            selectGroup.observe(viewLifecycleOwner, onSelectGroup)
            selectLinkedVehicles.observe(viewLifecycleOwner, onSelectLinkedVehicles)
            selectOwnership.observe(viewLifecycleOwner, onSelectOwnership)
            selectPrimaryMeterUnit.observe(viewLifecycleOwner, onSelectPrimaryMeterUnit)
            selectSecondaryMeterUnit.observe(viewLifecycleOwner, onSelectSecondaryMeterUnit)
            selectStatus.observe(viewLifecycleOwner, onSelectVehicleStatus)
            selectType.observe(viewLifecycleOwner, onSelectVehicleType)
            selectSystemOfMeasurement.observe(viewLifecycleOwner, onSelectSystemOfMeasurement)
            showCustomFieldAlert.observe(viewLifecycleOwner, onShowCustomFieldAlert)
        }
    }
}
