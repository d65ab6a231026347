/*
 * Shows a contact create-or-edit form as a RecyclerView of form rows and sends row edits, switch
 * toggles, date picks and dialog selections to a ContactFormViewModel that holds the contact. The
 * view model answers through LiveData with whole-form loads, single-row refreshes, cancel
 * decisions, save results and custom-field prompts, which this fragment renders. The contact
 * passed to newInstance is read back in onCreate together with the session account to build that
 * view model. A saved contact is also pushed into an activity-scoped ContactViewModel and to a
 * host listener, so both the activity and other fragments in it can see the change.
 */
package com.norletix.go_app.features.contacts.form

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.parseMonthDayYear
import com.norletix.go_app.models.contact.Contact
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.contacts.ContactFormViewModel
import com.norletix.go_app.view_models.contacts.ContactViewModel
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.views.dialog.date_time.DatePickerFragment
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.group.SelectGroupDialogFragment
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Date

/**
 * Implements the form row listener interfaces and SingleSelectableItemListener so that each view
 * holder and the group selection dialog can call back into this fragment directly.
 */
class ContactFormFragment
    : FormFragment(),
    FormViewHolderListener,
    FormInlineViewHolderListener,
    FormSwitchViewHolderListener,
    SingleSelectableItemListener {
    companion object {
        /**
         * The contact may be null. It is stored under the same key that onCreate reads back, so
         * both strings must stay identical.
         */
        fun newInstance(contact: Contact?): ContactFormFragment =
            ContactFormFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelable("com.norletix.go_app.contact", contact)
                    }
            }
    }

    // Scoped to this fragment and built in onCreate. Every form callback reaches the contact
    // through it.
    private lateinit var contactFormViewModel: ContactFormViewModel

    // Scoped to the activity, so other fragments in the same activity share the contact that is
    // pushed here after a save.
    private lateinit var sharedViewModel: ContactViewModel

    // Stays null when the host context does not implement the interface. In that case saved
    // contacts are not reported to the host.
    private var listener: ContactFormFragmentListener? = null

    // Both view models are created here, before onCreateView. The adapter, the observers and the
    // action bar title all read them.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()

        val account = SessionService(context).account
        val contact = arguments?.getParcelable<Contact>("com.norletix.go_app.contact")

        val contactFactory =
            BaseViewModelFactory {
                ContactViewModel()
            }
        // Throws when the fragment has no activity, because the shared model can only be scoped to
        // one.
        this.sharedViewModel =
            activity?.let {
                ViewModelProvider(it, contactFactory).get(ContactViewModel::class.java)
            } ?: throw Exception("Invalid Activity")

        val formFactory =
            BaseViewModelFactory {
                ContactFormViewModel(contact, account)
            }

        // ViewModelProvider reuses an existing instance, for example after rotation. The factory
        // lambda, and with it the contact and account captured here, only takes effect on first
        // creation.
        this.contactFormViewModel =
            ViewModelProvider(this, formFactory).get(ContactFormViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The adapter has to be assigned before setupRecyclerView, which receives the view from
        // super.onCreateView.
        formAdapter = createAdapter()

        setupRecyclerView(view)
        // Observers are bound to viewLifecycleOwner, so they must be registered after the view
        // exists. They are dropped when the view is destroyed.
        setupObservers()

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ContactFormFragmentListener) {
            listener = context
        }
    }

    // Chooses the new or edit title from the view model's isNewEntry flag. The view model must
    // already exist when this is read.
    override val supportActionBarTitle: String get() =
        if (contactFormViewModel.isNewEntry) {
            getString(R.string.fragment_contact_form_new_title)
        } else {
            getString(R.string.fragment_contact_form_edit_title)
        }

    override val supportActionBarSubtitle: String? get() = null

    private fun setupObservers() {
        contactFormViewModel.networkState.observe(viewLifecycleOwner) { state ->
            binding.fragmentFormPb.visibility =
                if (state is NetworkState.Loading) View.VISIBLE else View.GONE
            // A Success with null data still completes the submission, but the host listener is
            // not notified.
            when (state) {
                is NetworkState.Success -> {
                    state.data?.let {
                        listener?.contactSaved(it)
                    }
                    formSubmissionSuccessful()
                }
                is NetworkState.Error -> formSubmissionFailed(state.responseBody)
                else -> Unit
            }
        }
        contactFormViewModel.viewActions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is ContactFormViewModel.ViewAction.LoadForm -> {
                    // Replaces every row with the full form list from the view model.
                    formAdapter.setItems(action.formData)
                }
                is ContactFormViewModel.ViewAction.RefreshItem -> {
                    // A refresh with null listData is ignored. Otherwise it updates the row at the
                    // given position, and the view model decides whether the change is announced.
                    action.listData?.let { data ->
                        formAdapter.setItem(action.position, data, action.notifyItemChanged)
                    }
                }
                is ContactFormViewModel.ViewAction.CanCancel -> cancelForm(action.value)
                is ContactFormViewModel.ViewAction.ContactSaved -> {
                    // Updates the shared model first and then pops the back stack, so the previous
                    // screen can read the saved contact.
                    sharedViewModel.updateContact(action.value)
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        }
        contactFormViewModel.showCustomFieldAlert.observe(viewLifecycleOwner) { model ->
            model?.let { showCustomFieldAlert(it) }
        }
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(
                position: Int,
                obj: ListData,
            ): Int {
                // Every model that is not one of the three form types falls through to the section
                // header layout.
                return when (obj) {
                    is FormViewHolder.Model -> R.layout.item_form
                    is FormInlineViewHolder.Model -> R.layout.item_form_inline
                    is FormSwitchViewHolder.Model -> R.layout.item_form_switch
                    else -> R.layout.item_section_header
                }
            }

            /**
             * Compares viewType against the same layout ids that getLayoutId returns, so both when
             * blocks must list matching cases. The fragment itself is passed as the listener for
             * every form holder.
             */
            override fun getViewHolder(
                view: View,
                viewType: Int,
            ): RecyclerView.ViewHolder =
                when (viewType) {
                    R.layout.item_form -> FormViewHolder(ItemFormBinding.bind(view), this@ContactFormFragment)
                    R.layout.item_form_inline ->
                        FormInlineViewHolder(
                            ItemFormInlineBinding.bind(view),
                            this@ContactFormFragment,
                        )
                    R.layout.item_form_switch ->
                        FormSwitchViewHolder(
                            ItemFormSwitchBinding.bind(view),
                            this@ContactFormFragment,
                        )
                    else -> SectionHeaderViewHolder(
                        ItemSectionHeaderBinding.bind(view),
                    )
                }
        }
    }

    // The view model decides whether the form may close and replies through the CanCancel action.
    override fun cancel() {
        contactFormViewModel.cancelContact()
    }

    override fun save() {
        hideKeyboard()
        // A field that still has focus may not have reported its text yet. Its value is written to
        // the view model before saveContact runs.
        getFocusedData()?.let { formData ->
            contactFormViewModel.valueUpdated(formData.key, formData.value, false)
        }
        contactFormViewModel.saveContact()
    }

    override fun formValueUpdated(
        model: BaseFormModel,
        value: String,
    ) {
        contactFormViewModel.valueUpdated(model.key, value)
    }

    override fun searchInputSelected(model: FormViewHolder.Model) {
        // Only the group field opens a picker. Search inputs with other keys are ignored here.
        if (model.key == ContactFormBuilder.FormKey.GROUP.key) {
            selectGroup()
        }
    }

    override fun popoverInputSelected(model: FormViewHolder.Model) {
        contactFormViewModel.popoverInputSelected(model.key)
    }

    // Clears the field by sending null as the value.
    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        contactFormViewModel.valueUpdated(model.key, null, false)
    }

    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        activity?.let {
            val fm = it.supportFragmentManager

            // Starts the picker on the field's current month/day/year value when it parses.
            // Otherwise it starts on the current date.
            val date = model.selectedValue?.asString(it)?.parseMonthDayYear() ?: Date()

            val listener =
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    onDateSet(model, year, month, dayOfMonth)
                }
            val datePickerFragment =
                DatePickerFragment(
                    date,
                    listener,
                )
            datePickerFragment.show(fm, "datePicker")
        }
    }

    override fun onCheckedChanged(
        model: FormSwitchViewHolder.Model,
        isChecked: Boolean,
    ) {
        contactFormViewModel.valueUpdated(model.key, isChecked)
    }

    override fun onItemSelected(
        key: String,
        selectedItem: Selectable?,
    ) {
        contactFormViewModel.valueUpdated(key, selectedItem)
    }

    private fun selectGroup() {
        activity?.let { activity ->
            val fm = activity.supportFragmentManager
            // The contact's current group becomes a one-item preselection, or null when the
            // contact has no group.
            val selectedGroups =
                contactFormViewModel.contact?.group()?.let { arrayListOf<Selectable>(it) }

            SelectGroupDialogFragment
                .newInstance(
                    titleResourceId = R.string.fragment_contact_form_select_group,
                    key = ContactFormBuilder.FormKey.GROUP.key,
                    selectedItems = selectedGroups,
                    searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                    noneable = sessionService.account.requireGroup != true,
                    queryMap = arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                    listener = this@ContactFormFragment,
                ).show(fm, "SelectedGroupDialog")
        }
    }

    private fun onDateSet(
        model: FormInlineViewHolder.Model,
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) {
        // DatePickerDialog supplies a zero-based month, which matches what Calendar.set expects.
        // Time-of-day fields keep whatever the shared calendar already holds.
        calendar.set(year, month, dayOfMonth)
        val date = calendar.time

        // The chosen day is stored as a server timestamp string, which dateInputSelected later
        // parses again through parseMonthDayYear.
        val dateString = date.formatToServerTimestamp()

        contactFormViewModel.valueUpdated(model.key, dateString)
    }

    private fun showCustomFieldAlert(customFieldAlert: ContactFormViewModel.CustomFieldAlert) {
        context?.let {
            // Holds the most recent single-choice tap. If OK is pressed before any option is
            // chosen, this initial value is sent unchanged.
            var optionSelected = ""
            // Passing -1 starts the dialog with nothing checked. The click index maps straight
            // into customFieldAlert.values. Cancel only dismisses the dialog without updating
            // anything.
            MaterialAlertDialogBuilder(it)
                .setTitle(customFieldAlert.title)
                .setSingleChoiceItems(customFieldAlert.values.toTypedArray(), -1) { _, it ->
                    optionSelected = customFieldAlert.values[it]
                }.setPositiveButton(getString(R.string.fragment_vehicle_renewal_reminder_form_ok)) { _, _ ->
                    contactFormViewModel.valueUpdated(customFieldAlert.key, optionSelected)
                }
                .setNegativeButton(getString(R.string.fragment_vehicle_renewal_reminder_form_cancel), null)
                .show()
        }
    }
}
