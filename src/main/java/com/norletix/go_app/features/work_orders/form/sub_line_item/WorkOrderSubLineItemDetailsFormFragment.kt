/*
 * Shows and edits one work order sub-line item as a RecyclerView form. onCreate reads the item
 * from the arguments and builds a form view model that belongs to this fragment, on top of a
 * WorkOrderViewModel that belongs to the activity. The rows come from the form view model's
 * LiveData and are drawn by an adapter with several layouts. Taps from the rows and choices from
 * picker dialogs go to the form view model, which replies through LiveData: it replaces rows,
 * opens a picker or alert, or passes a change on to the shared view model. onCreate must run
 * before onCreateView, because the observers use both view model fields.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemButtonSectionHeaderBinding
import com.norletix.go_app.databinding.ItemCenteredBinding
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemWorkOrderSubLineItemFormHeaderBinding
import com.norletix.go_app.di.NorletixFileServiceEntryPoint
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.parseMonthDayYearTime
import com.norletix.go_app.features.work_orders.form.sub_line_item.linked_service_task.LinkedServiceTaskSelectorFragment
import com.norletix.go_app.features.work_orders.form.sub_line_item.linked_service_task.LinkedServiceTaskSelectorListener
import com.norletix.go_app.features.work_orders.form.sub_line_item.part_location.PartLocationSelectorFragment
import com.norletix.go_app.features.work_orders.form.sub_line_item.part_location.PartLocationSelectorListener
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.part.Part
import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.work_order.WorkOrderViewModel
import com.norletix.go_app.view_models.work_order.form.sub_line_item.WorkOrderSubLineItemDetailsFormViewModel
import com.norletix.go_app.views.dialog.date_time.DatePickerFragment
import com.norletix.go_app.views.dialog.date_time.TimePickerFragment
import com.norletix.go_app.views.dialog.select.Searchable.Query.ARCHIVED_AT_NULL
import com.norletix.go_app.views.dialog.select.Searchable.Query.INCLUDE_USAGE
import com.norletix.go_app.views.dialog.select.Searchable.Query.SEARCHABLE_BY_NAME
import com.norletix.go_app.views.dialog.select.Searchable.Query.SEARCHABLE_BY_NUMBER_DESCRIPTION
import com.norletix.go_app.views.dialog.select.Searchable.Query.SORT
import com.norletix.go_app.views.dialog.select.Searchable.Query.TECHNICIAN_EQUALS
import com.norletix.go_app.views.dialog.select.Searchable.Query.VEHICLE_ID_EQUALS
import com.norletix.go_app.views.dialog.select.Searchable.QueryMap
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.contact.SelectContactDialogFragment
import com.norletix.go_app.views.dialog.select.types.part.SelectPartDialogFragment
import com.norletix.go_app.views.form.FormFragment
import com.norletix.go_app.views.list.ButtonSectionHeaderViewHolder
import com.norletix.go_app.views.list.ButtonSectionHeaderViewHolderListener
import com.norletix.go_app.views.list.CenteredListViewHolder
import com.norletix.go_app.views.list.CenteredListViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.EntryPointAccessors
import java.util.Calendar
import java.util.Date

/**
 * Rows and picker dialogs receive this instance as their listener, so every callback they make
 * comes back here.
 */
class WorkOrderSubLineItemDetailsFormFragment : FormFragment(),
    ButtonSectionHeaderViewHolderListener,
    CenteredListViewHolderListener,
    FormViewHolderListener,
    FormInlineViewHolderListener,
    LinkedServiceTaskSelectorListener,
    PartLocationSelectorListener,
    SingleSelectableItemListener,
    WorkOrderSubLineItemDetailsFormHeaderListener{

    /**
     * Scoped to this fragment, so it survives configuration changes and holds the edited copy of
     * the item until save or cancel.
     */
    private lateinit var workOrderSubLineItemDetailsFormViewModel: WorkOrderSubLineItemDetailsFormViewModel
    /**
     * Scoped to the activity, so every caller that asks the activity's ViewModelProvider for
     * WorkOrderViewModel gets this same instance.
     */
    private lateinit var sharedViewModel: WorkOrderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDisplayHomeAsUpEnabled = true
        setHomeButtonEnabled = true
        // The account is read once here and captured by the form view model factory below.
        val account = SessionService(requireContext()).account

        // Both branches read the key written by newInstance. The cast at the end throws if the
        // arguments or the item are missing, so this fragment must be created through newInstance.
        val workOrderSubLineItem = arguments?.let {
            // On API 33 and later the typed getParcelable is used. Older versions use the
            // deprecated untyped call with a safe cast, so a wrong type becomes null and then
            // fails the outer cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("com.norletix.go_app.work_order_sub_line_item", WorkOrderSubLineItem::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelable("com.norletix.go_app.work_order_sub_line_item") as? WorkOrderSubLineItem
            }
        } as WorkOrderSubLineItem

        // Both view models need an activity, so a fragment that is not attached fails here instead
        // of failing later on an uninitialised lateinit.
        activity?.apply {
            // The factory lambda runs only when the activity has no WorkOrderViewModel yet;
            // otherwise the existing instance comes back unchanged.
            sharedViewModel = ViewModelProvider(this, BaseViewModelFactory {
                WorkOrderViewModel(sessionService)
            })[WorkOrderViewModel::class.java]

            // The owner is the fragment and the factory is the activity's shared one. The item and
            // vehicle are captured only the first time; after recreation the stored view model is
            // returned and the arguments are not read into it again.
            workOrderSubLineItemDetailsFormViewModel = ViewModelProvider(this@WorkOrderSubLineItemDetailsFormFragment, BaseViewModelFactory {
                WorkOrderSubLineItemDetailsFormViewModel(workOrderSubLineItem, sharedViewModel.vehicle(), account)
            })[WorkOrderSubLineItemDetailsFormViewModel::class.java]
        } ?: run {
            // Reached only when activity is null.
            throw Exception("Invalid activity")
        }
    }

    /**
     * formAdapter is created before setupRecyclerView and before the observers, because every
     * observer writes rows through formAdapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = super.onCreateView(inflater, container, savedInstanceState)

        formAdapter = createAdapter()

        setupRecyclerView(fragmentView)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and a
        // recreated view registers fresh ones without duplicates.
        setupObservers()

        return fragmentView
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)

        // The cancel item that the base class puts in the menu is hidden here, so this screen has
        // no cancel button in its menu.
        menu.findItem(R.id.menu_item_cancel).apply {
            this.isVisible = false
        }
    }

    private fun setupObservers() {
        workOrderSubLineItemDetailsFormViewModel.apply {
            // The answer to cancel() arrives here and is passed to the base class's cancelForm.
            canCancel.observe(viewLifecycleOwner, Observer { canCancel -> this@WorkOrderSubLineItemDetailsFormFragment.cancelForm(canCancel = canCancel) })
            // The event wrapper gives its content once per handler class, so LiveData replaying
            // the last event to a new view does not show the alert again.
            showDeleteAlert.observe(viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled(this@WorkOrderSubLineItemDetailsFormFragment.javaClass)?.let { showDeleteAlert() }
            })
            // The progress bar shows only while the state is Loading; any other state hides it.
            // Only a Success with non-null data replaces the rows, so other states leave the
            // current rows in place.
            formData.observe(viewLifecycleOwner, Observer { state ->
                binding.fragmentFormPb.isVisible = state is NetworkState.Loading

                when (state) {
                    is NetworkState.Success -> {
                        state.data?.let {
                            // The update is posted to run after the RecyclerView's current layout
                            // pass, so the adapter is not changed while a row callback or a layout
                            // is still running.
                            binding.fragmentFormRv.post {
                                formAdapter.setItems(it)
                            }
                        }
                    }
                    else -> { }
                }
            })
            // A full reload replaces all rows directly, with no network state around it.
            formReloaded.observe(viewLifecycleOwner, Observer { data ->
                binding.fragmentFormRv.post {
                    formAdapter.setItems(data)
                }
            })
            // Only the row at the given position is swapped. A null listData means nothing to
            // draw, and notifyItemChanged chooses whether the adapter is told about the change.
            itemRefreshed.observe(viewLifecycleOwner, Observer { refreshItem ->
                refreshItem.listData?.let {
                    binding.fragmentFormRv.post {
                        formAdapter.setItem(refreshItem.position, it, refreshItem.notifyItemChanged)
                    }
                }
            })
            // The change button opens the picker that fits the item's type: contacts for CONTACT,
            // parts for PART. Any other type does nothing.
            changeWorkOrderSubLineItem.observe(viewLifecycleOwner, Observer {
                when (workOrderSubLineItemDetailsFormViewModel.itemType()) {
                    WorkOrderSubLineItem.ItemType.CONTACT -> showContacts()
                    WorkOrderSubLineItem.ItemType.PART -> showParts()
                    else -> { }
                }
            })
            // The value is the line item that is linked now, or null; the selector shows it as the
            // current choice.
            selectLinkedServiceTask.observe(viewLifecycleOwner, Observer { workOrderLineItem ->
                showServiceTasks(workOrderLineItem)
            })
            // The part whose locations will be offered.
            selectPartLocation.observe(viewLifecycleOwner, Observer { part ->
                showPartLocations(part)
            })
            // This and the next three observers pass changes from the form view model to the
            // shared view model, so the work order held by the activity stays in step.
            unlinkedServiceTask.observe(viewLifecycleOwner, Observer { serviceTaskUnlinked ->
                sharedViewModel.unlinkedServiceTask(serviceTaskUnlinked)
            })
            linkedServiceTaskChanged.observe(viewLifecycleOwner, Observer { linkedServiceTaskChanged ->
                sharedViewModel.linkedServiceTaskChanged(linkedServiceTaskChanged)
            })
            partLocationUpdated.observe(viewLifecycleOwner, Observer { workOrderSubLineItem ->
                sharedViewModel.workOrderSubLineItemChanged(workOrderSubLineItem)
            })
            serviceTaskLinked.observe(viewLifecycleOwner, Observer { linkServiceTask ->
                sharedViewModel.linkServiceTask(linkServiceTask)
            })

            // The three alerts below carry no payload and are not wrapped in single-use events.
            showHoursUneditableAlert.observe(viewLifecycleOwner, Observer { showHoursUneditableAlert() })
            showRemoveTimeEntryPrompt.observe(viewLifecycleOwner, Observer { showRemoveTimeEntryPrompt() })
            showTimeEntryRestrictedAlert.observe(viewLifecycleOwner, Observer { showNoPermissionAlert() })

            // Every edit to the item in the form view model is sent on to the shared work order as
            // it happens.
            workOrderSubLineItemChanged.observe(viewLifecycleOwner, Observer { workOrderSubLineItem ->
                sharedViewModel.workOrderSubLineItemChanged(workOrderSubLineItem)
            })
        }
    }

    /**
     * Read when the base class sets the action bar. It is null if the fragment has no context.
     */
    override val supportActionBarTitle: String?
        get() = context?.getString(R.string.fragment_work_order_sub_line_item_details_form_line_item_detail)

    override val supportActionBarSubtitle: String?
        get() = null

    /**
     * The layout id chosen for each model also serves as the view type, so getViewHolder checks
     * the same ids. Any model not listed falls through to item_form and FormViewHolder.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(
                position: Int,
                obj: ListData,
            ): Int {
                return when (obj) {
                    is ButtonSectionHeaderViewHolder.Model -> R.layout.item_button_section_header
                    is CenteredListViewHolder.Model -> R.layout.item_centered
                    is FormInlineViewHolder.Model -> R.layout.item_form_inline
                    is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                    is WorkOrderSubLineItemDetailsFormHeaderViewHolder.Model -> R.layout.item_work_order_sub_line_item_form_header
                    else -> R.layout.item_form
                }
            }

            override fun getViewHolder(
                view: View,
                viewType: Int,
            ): RecyclerView.ViewHolder =
                when (viewType) {
                    // The section header is the only row type given no listener, so it cannot send
                    // taps back.
                    R.layout.item_section_header -> SectionHeaderViewHolder(ItemSectionHeaderBinding.bind(view))
                    R.layout.item_form_inline -> FormInlineViewHolder(ItemFormInlineBinding.bind(view), this@WorkOrderSubLineItemDetailsFormFragment)
                    R.layout.item_button_section_header -> ButtonSectionHeaderViewHolder(ItemButtonSectionHeaderBinding.bind(view), this@WorkOrderSubLineItemDetailsFormFragment)
                    R.layout.item_centered -> CenteredListViewHolder(ItemCenteredBinding.bind(view), this@WorkOrderSubLineItemDetailsFormFragment)
                    // The header holder gets the file service from the application's Hilt entry
                    // point each time a header row is created.
                    R.layout.item_work_order_sub_line_item_form_header -> WorkOrderSubLineItemDetailsFormHeaderViewHolder(ItemWorkOrderSubLineItemFormHeaderBinding.bind(view), this@WorkOrderSubLineItemDetailsFormFragment, EntryPointAccessors.fromApplication(requireContext().applicationContext, NorletixFileServiceEntryPoint::class.java).fileService)
                    else -> FormViewHolder(ItemFormBinding.bind(view), this@WorkOrderSubLineItemDetailsFormFragment)
                }
        }
    }

    // Overrides
    override fun cancel() {
        // The reply comes back through canCancel, which then calls cancelForm.
        workOrderSubLineItemDetailsFormViewModel.cancel()
    }

    override fun save() {
        // The keyboard is hidden before the focused field is read.
        hideKeyboard()

        // The field that still has focus is pushed into the form view model before the item is
        // read, so the last edit is part of the save. reloadSection is false for this write.
        getFocusedData()?.let { workOrderSubLineItemDetailsFormViewModel.formValueUpdated(it.key, it.value, reloadSection = false) }

        // A snapshot taken after the focused value is written goes to the shared view model as the
        // saved item.
        sharedViewModel.workOrderSubLineItemSaved(workOrderSubLineItemDetailsFormViewModel.workOrderSubLineItem())
    }

    /**
     * Lists contacts marked as technicians, sorted by name. noneable allows the choice to be
     * cleared, and the empty key is fine because onItemSelected ignores the key.
     */
    private fun showContacts() {
        activity?.supportFragmentManager?.let {
            SelectContactDialogFragment.newInstance(
                titleResourceId = R.string.fragment_work_order_sub_line_item_details_form_select_technician,
                key = "",
                selectedItems = arrayListOf(),
                searchKey = SEARCHABLE_BY_NAME,
                noneable = true,
                queryMap = arrayListOf(
                    QueryMap(SORT, "name"),
                    QueryMap(TECHNICIAN_EQUALS, true.toString())
                ),
                singleSelectListener = this
            ).show(it, "SelectedContactDialog")
        }
    }

    /**
     * Two query maps are sent: one for the main list, sorted by number, and one that asks for
     * usage. Both filter out archived parts and filter by the current vehicle. With no vehicle the
     * vehicle id is sent as an empty string. No current selection is passed in.
     */
    private fun showParts() {
        activity?.supportFragmentManager?.let {
            SelectPartDialogFragment.newInstance(
                titleResourceId = R.string.fragment_work_order_sub_line_item_details_form_select_part,
                key = "",
                selectedItems = null,
                searchKey = SEARCHABLE_BY_NUMBER_DESCRIPTION,
                queryMap = arrayListOf(
                    QueryMap(ARCHIVED_AT_NULL, "1"),
                    QueryMap(SORT, "number"),
                    QueryMap(VEHICLE_ID_EQUALS, sharedViewModel.vehicle()?.id?.toString() ?: "")
                ),
                usageQueryMap = arrayListOf(
                    QueryMap(ARCHIVED_AT_NULL, "1"),
                    QueryMap(INCLUDE_USAGE, true.toString()),
                    QueryMap(VEHICLE_ID_EQUALS, sharedViewModel.vehicle()?.id?.toString() ?: "")
                ),
                listener = this
            ).show(it, "SelectPartDialog")
        }
    }

    /**
     * Set only in showPartLocations. partLocationSelected dismisses it, so that callback must not
     * arrive before a picker has been shown.
     */
    private lateinit var partLocationSelectorFragment: PartLocationSelectorFragment

    private fun showPartLocations(part: Part) {
        activity?.supportFragmentManager?.let {
            // The current choice is the part's location that matches the item's
            // partLocationDetailId.
            partLocationSelectorFragment = (PartLocationSelectorFragment.newInstance(part, part.partLocation(workOrderSubLineItemDetailsFormViewModel.workOrderSubLineItem().partLocationDetailId), this))
            partLocationSelectorFragment.show(it, "partLocationSelector")
        }
    }

    /**
     * Same rule as the part location selector: it is set only in showServiceTasks and dismissed in
     * linkedServiceTaskSelected.
     */
    private lateinit var linkedServiceTaskSelectorFragment: LinkedServiceTaskSelectorFragment

    /**
     * Nothing opens if the shared work order, its line items, or the list itself is empty or
     * missing.
     */
    private fun showServiceTasks(linkedServiceTask: WorkOrderLineItem?) {
        sharedViewModel.formWorkOrder?.workOrderLineItems?.let { workOrderLineItems ->
            if (workOrderLineItems.isNotEmpty()) {
                activity?.supportFragmentManager?.let {
                    linkedServiceTaskSelectorFragment = LinkedServiceTaskSelectorFragment.newInstance(workOrderLineItems, linkedServiceTask, this)
                    linkedServiceTaskSelectorFragment.show(it, "linkedServiceTaskSelector")
                }
            }
        }
    }

    // Date setup
    private fun onDateSet(model: FormInlineViewHolder.Model, year: Int, month: Int, day: Int) {
        // Stores year, month (zero-based, as Calendar expects) and day in the base class calendar.
        // onTimeSet reads them back when it adds the time.
        calendar.set(year, month, day)

        activity?.supportFragmentManager?.let {
            // The time picker starts at the field's current value if it parses as month/day/year
            // time; otherwise, or if the field is empty, it starts at now.
            val date = when(model.selectedValue) {
                null -> Date()
                else -> model.selectedValue?.asString(requireContext())?.parseMonthDayYearTime() ?: Date()
            }

            // A chosen date is not saved until a time is also picked.
            val timePickerFragment = TimePickerFragment(date) { _, hour, minute ->
                onTimeSet(model, hour, minute)
            }
            timePickerFragment.show(it, "timePicker")
        }
    }

    // Time setup
    private fun onTimeSet(model: FormInlineViewHolder.Model, hourOfDay: Int, minute: Int) {
        // Reuses the date stored by onDateSet and replaces only hour and minute, so onDateSet must
        // run first. Seconds and milliseconds keep whatever the calendar held before.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hourOfDay, minute)

        // Stored in server timestamp form, and its row reloaded because reloadSection keeps its default here.
        workOrderSubLineItemDetailsFormViewModel.formValueUpdated(model.key, calendar.time.formatToServerTimestamp())
    }

    /**
     * Every button header does the same thing and the model is ignored, so this form expects only
     * one such button.
     */
    override fun onButtonPressed(model: ButtonSectionHeaderViewHolder.Model) {
        workOrderSubLineItemDetailsFormViewModel.removeButtonPressed()
    }

    /**
     * A tap on any centered row means delete; the model is not examined.
     */
    override fun centeredListItemClicked(model: CenteredListViewHolder.Model) {
        workOrderSubLineItemDetailsFormViewModel.delete()
    }

    override fun searchInputSelected(model: FormViewHolder.Model) {
        workOrderSubLineItemDetailsFormViewModel.searchInputSelected(model)
    }

    /**
     * Uses the default reloadSection, unlike clearEditTextValue.
     */
    override fun formValueUpdated(model: BaseFormModel, value: String) {
        workOrderSubLineItemDetailsFormViewModel.formValueUpdated(model.key, value)
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // Clearing writes null and does not reload the section, so the row being edited is not
        // rebuilt under the user.
        workOrderSubLineItemDetailsFormViewModel.formValueUpdated(model.key, null, reloadSection = false)
    }

    /**
     * Starts the chain date picker, then time picker, then formValueUpdated, for the same model.
     */
    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        // The start date follows the same rule as in onDateSet: the parsed current value, or now.
        activity?.supportFragmentManager?.let {
            val date = when(model.selectedValue) {
                null -> Date()
                else -> model.selectedValue?.asString(requireContext())?.parseMonthDayYearTime() ?: Date()
            }

            val datePickerFragment = DatePickerFragment(date, { _, year, month, day ->
                onDateSet(model, year, month, day)
            })
            datePickerFragment.show(it, "datePicker")
        }
    }

    override fun uneditableFieldSelected(model: BaseFormModel) {
        workOrderSubLineItemDetailsFormViewModel.uneditableFieldSelected(model)
    }

    override fun linkedServiceTaskSelected(workOrderLineItem: WorkOrderLineItem?) {
        // The choice goes to the view model first, then the selector is dismissed.
        workOrderSubLineItemDetailsFormViewModel.linkedServiceTaskSelected(workOrderLineItem)

        linkedServiceTaskSelectorFragment.dismiss()
    }

    override fun partLocationSelected(partLocation: PartLocation?) {
        workOrderSubLineItemDetailsFormViewModel.partLocationSelected(partLocation)

        // This will fail if no part location picker was shown in this fragment instance.
        partLocationSelectorFragment.dismiss()
    }

    /**
     * Both the contact and part pickers land here. The key is ignored, and the form view model
     * reads the choice by the item's type.
     */
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        workOrderSubLineItemDetailsFormViewModel.onItemSelected(selectedItem)
    }

    override fun popoverInputSelected(model: FormViewHolder.Model) {
        // Uses FormViewHolderListener's default behaviour on purpose.
        super<FormViewHolderListener>.popoverInputSelected(model)
    }

    override fun onChangeButtonPressed() {
        workOrderSubLineItemDetailsFormViewModel.changeButtonPressed()
    }

    // Alerts
    private fun showDeleteAlert() {
        // Confirming deletes the item through the shared view model with the current snapshot from
        // the form view model. The negative button only closes the dialog.
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.fragment_details_form_confirm_delete)
                .setMessage(R.string.fragment_details_form_confirm_delete_prompt)
                .setNegativeButton(R.string.fragment_details_form_cancel, null)
                .setPositiveButton(R.string.fragment_details_form_delete) { _, _ ->
                    sharedViewModel.deleteWorkOrderSubLineItem(workOrderSubLineItemDetailsFormViewModel.workOrderSubLineItem())
                }.show()
        }
    }

    /**
     * Shows information only, with one dismiss button and no action.
     */
    private fun showHoursUneditableAlert() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.fragment_details_form_hours_uneditable)
                .setMessage(R.string.fragment_details_form_hours_uneditable_message)
                .setPositiveButton(R.string.fragment_details_form_ok, null)
                .show()
        }
    }

    /**
     * Shown when time entry is restricted; like the hours alert, it only informs.
     */
    private fun showNoPermissionAlert() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.fragment_details_form_time_entry_restricted)
                .setMessage(R.string.fragment_details_form_time_entry_restricted_message)
                .setPositiveButton(R.string.fragment_details_form_ok, null)
                .show()
        }
    }

    /**
     * Only the positive button removes the time entry; cancelling leaves the item unchanged.
     */
    private fun showRemoveTimeEntryPrompt() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.fragment_details_form_remove_time_entry)
                .setMessage(R.string.fragment_details_form_remove_time_entry_message)
                .setNegativeButton(R.string.fragment_details_form_cancel, null)
                .setPositiveButton(R.string.fragment_details_form_ok) { _, _ ->
                    workOrderSubLineItemDetailsFormViewModel.removeTimeEntry()
                }.show()
        }
    }

    companion object {
        /**
         * The item goes in as a Parcelable under the key onCreate reads; changing one key
         * requires changing the other.
         */
        fun newInstance(workOrderSubLineItem: WorkOrderSubLineItem): WorkOrderSubLineItemDetailsFormFragment {
            return WorkOrderSubLineItemDetailsFormFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(
                    "com.norletix.go_app.work_order_sub_line_item",
                    workOrderSubLineItem
                )
                arguments = bundle
            }
        }
    }
}
