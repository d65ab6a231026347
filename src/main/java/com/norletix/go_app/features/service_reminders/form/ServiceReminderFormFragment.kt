/*
 * Builds a RecyclerView form for creating or editing a service reminder tied to a vehicle, and
 * turns each user action into a valueUpdated, save or cancel call on a fragment-scoped
 * ServiceReminderFormViewModel. The view model holds the reminder and publishes formData,
 * itemRefreshed, canCancel and the save network state. The observers push these back into the
 * adapter, the progress bar and a fragment result. Picker fields open selection dialogs, which
 * report back through onItemSelected or onItemsSelected with the form key they were opened with.
 * onCreate reads the newInstance arguments to build the view model, and that must happen before
 * onCreateView wires the adapter and the observers.
 */
package com.norletix.go_app.features.service_reminders.form

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.model.User
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import com.norletix.go_app.extensions.coalesceLocalDateTime
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_reminder.TimeFrequency
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.service_reminder.ServiceReminderFormViewModel
import com.norletix.go_app.view_models.service_reminder.ServiceReminderViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.contact.SelectUserContactsDialogFragment
import com.norletix.go_app.views.dialog.select.types.service_task.SelectServiceTaskDialogFragment
import com.norletix.go_app.views.dialog.select.types.time_frequency.SelectTimeFrequencyDialogFragment
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.form.ListDataDialogFormFragment
import com.norletix.go_app.views.list.FormListViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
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
 * The fragment is the listener for every row type it creates, so view holders report edits
 * straight back to the overrides below; SelectDateTime is delegated to SelectDateTimeDelegate,
 * which supplies selectDate.
 */
@AndroidEntryPoint
class ServiceReminderFormFragment : Hilt_ServiceReminderFormFragment(),
    SelectDateTime by SelectDateTimeDelegate(),
    FormViewHolderListener, FormInlineViewHolderListener, FormListViewHolderListener,
    FormSwitchViewHolderListener, MultiSelectableItemListener, SingleSelectableItemListener {

    companion object {
        val TAG: String = ServiceReminderFormFragment::class.java.simpleName
        /**
         * The key starts with TAG, the class's simple name, followed by a colon, e.g.
         * "ServiceReminderFormFragment:FRAGMENT_RESULT_SERVICE_REMINDER_UPDATED"; it is sent with
         * an empty bundle after a successful save.
         */
        val FRAGMENT_RESULT_SERVICE_REMINDER_UPDATED = "$TAG:FRAGMENT_RESULT_SERVICE_REMINDER_UPDATED"

        /**
         * The reminder may be null, but a vehicle is required, because onCreate casts the
         * "vehicle" argument to a non-null Vehicle and throws without it. onCreate reads both
         * values back under these same keys, so the keys must change together.
         */
        fun newInstance(serviceReminder: ServiceReminder?, vehicle: Vehicle): ServiceReminderFormFragment {
            val fragment = ServiceReminderFormFragment()
            fragment.arguments = bundleOf(
                "com.norletix.go_app.service_reminder" to serviceReminder,
                "vehicle" to vehicle
            )
            return fragment
        }
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> =
        object : ListItemRecyclerViewAdapter<ListData>() {
            // The returned layout id is also the view type that onCreateViewHolder switches on, so
            // a new model type needs a branch in both places. Any unmatched model falls back to
            // the plain item layout and a ListViewHolder.
            override fun getLayoutId(position: Int, item: ListData) = when (item) {
                is FormViewHolder.Model -> R.layout.item_form
                is FormInlineViewHolder.Model -> R.layout.item_form_inline
                is FormSwitchViewHolder.Model -> R.layout.item_form_switch
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                else -> R.layout.item
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return when (viewType) {
                    R.layout.item_form -> {
                        val binding = ItemFormBinding.inflate(layoutInflater, parent, false)
                        FormViewHolder(binding, this@ServiceReminderFormFragment)
                    }
                    R.layout.item_form_inline -> {
                        val binding = ItemFormInlineBinding.inflate(layoutInflater, parent, false)
                        FormInlineViewHolder(binding, this@ServiceReminderFormFragment)
                    }
                    R.layout.item_form_switch -> {
                        val binding = ItemFormSwitchBinding.inflate(layoutInflater, parent, false)
                        FormSwitchViewHolder(binding, this@ServiceReminderFormFragment)
                    }
                    R.layout.item_section_header -> {
                        val binding = ItemSectionHeaderBinding.inflate(layoutInflater, parent, false)
                        // Section headers are display-only and get no listener.
                        SectionHeaderViewHolder(binding)
                    }
                    else -> {
                        val binding = ItemBinding.inflate(layoutInflater, parent, false)
                        ListViewHolder(binding, this@ServiceReminderFormFragment)
                    }
                }
            }
        }

    /**
     * Scoped to the activity, so save results and reload events are shared with other screens in
     * that activity.
     */
    private val serviceReminderViewModel by activityViewModels<ServiceReminderViewModel>()
    private val sharedAssetViewModel by activityViewModels<AssetViewModel>()
    /**
     * Set in onCreate; reading it earlier, including through actionBarTitle, throws.
     */
    private lateinit var serviceReminderFormViewModel: ServiceReminderFormViewModel
    /**
     * Hilt injects this during attach, so it is ready when onCreate hands it to the view model
     * factory.
     */
    @Inject lateinit var serviceReminderRepository: ServiceReminderRepository

    /**
     * The view model decides whether a confirmation is needed and reports it through canCancel,
     * which setupObservers forwards to cancelForm.
     */
    override fun cancel() {
        serviceReminderFormViewModel.cancel()
    }

    /**
     * Opens the service-task picker sorted by name, preselecting the reminder's current task as a
     * one-element list, or nothing when there is none; the choice returns through onItemSelected
     * under the SERVICE_TASK key.
     */
    private fun selectServiceTask() {
        val formKey = ServiceReminderFormBuilder.FormKey.SERVICE_TASK.key
        val title = R.string.fragment_service_reminder_form_select_service_task
        val query = Searchable.Query.SEARCHABLE_BY_NAME
        val queryMap = arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name"))
        val selectedItem = serviceReminderFormViewModel.serviceReminder().serviceTask()
        val selectedItems = if (selectedItem != null) {
            arrayListOf(selectedItem as Selectable)
        } else {
            null
        }

        // If the fragment has no activity, no dialog is shown and nothing happens.
        activity?.supportFragmentManager?.let {
            SelectServiceTaskDialogFragment.newInstance(title, formKey, selectedItems, query, queryMap, this)
                .show(it, "SelectServiceTaskDialog")
        }
    }

    /**
     * The stored frequency value is wrapped in a TimeFrequency so the dialog can show it as
     * selected; the result comes back under TIME_FREQUENCY.
     */
    private fun selectTimeFrequency() {
        val formKey = ServiceReminderFormBuilder.FormKey.TIME_FREQUENCY.key
        val title = R.string.fragment_service_reminder_form_select_time_frequency
        val query = Searchable.Query.SEARCHABLE_BY_NAME
        val queryMap = arrayListOf<Searchable.QueryMap>()
        val selectedItem = serviceReminderFormViewModel.serviceReminder().timeFrequency
        val selectedItems = if (selectedItem != null) {
            arrayListOf<Selectable>(TimeFrequency(selectedItem))
        } else {
            null
        }

        activity?.supportFragmentManager?.let {
            SelectTimeFrequencyDialogFragment.newInstance(title, formKey, selectedItems, query, queryMap, this)
                .show(it, "SelectedTimeFrequencyDialog")
        }
    }

    /**
     * Uses the same dialog as selectTimeFrequency but preselects and returns under the due-soon
     * threshold key, so the two fields stay separate even though they share a dialog tag.
     */
    private fun selectDueSoonTimeThresholdFrequency() {
        val formKey = ServiceReminderFormBuilder.FormKey.DUE_SOON_TIME_THRESHOLD_FREQUENCY.key
        val title = R.string.fragment_service_reminder_form_select_time_frequency
        val query = Searchable.Query.SEARCHABLE_BY_NAME
        val queryMap = arrayListOf<Searchable.QueryMap>()
        val selectedItem = serviceReminderFormViewModel.serviceReminder().dueSoonTimeThresholdFrequency
        val selectedItems = if (selectedItem != null) {
            arrayListOf<Selectable>(TimeFrequency(selectedItem))
        } else {
            null
        }

        activity?.supportFragmentManager?.let {
            SelectTimeFrequencyDialogFragment.newInstance(title, formKey, selectedItems, query, queryMap, this)
                .show(it, "SelectedTimeFrequencyDialog")
        }
    }

    private fun selectUsers() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val users = arrayListOf<Selectable>()
            // Copies each subscribed user into a new User with only id and name to form the
            // dialog's initial selection; a null list leaves the selection empty.
            serviceReminderFormViewModel.serviceReminder().users?.map { item ->
                val user = User(id = item.id, name = item.name)
                users.add(user)
            }
            val formKey = ServiceReminderFormBuilder.FormKey.USERS.key
            val title = R.string.fragment_service_reminder_form_select_subscribed_users
            val query = Searchable.Query.SEARCHABLE_BY_NAME
            // The sort and the two filters are passed as given; the picked list comes back through
            // onItemsSelected under the USERS key.
            val queryMap = arrayListOf(
                Searchable.QueryMap(Searchable.Query.SORT, "name"),
                Searchable.QueryMap(Searchable.Query.EMAIL_PRESENT, "1"),
                Searchable.QueryMap(Searchable.Query.ACCOUNT_MEMBERSHIP_USER_ID_NOT_NULL, "1")
            )

            SelectUserContactsDialogFragment
                .newInstance(title, formKey, users, query, queryMap, this)
                .show(fragmentManager, "SelectedContactsDialog")
        }
    }

    private fun setupObservers() {
        // The progress bar shows only while the save is Loading and hides for every other state.
        serviceReminderFormViewModel.saveServiceReminderNetworkState.observe(viewLifecycleOwner) { networkState ->
            binding.fragmentFormCl.fragmentFormPb.isVisible = networkState is NetworkState.Loading
            if (networkState is NetworkState.Success) {
                // Only a Success that carries a saved reminder updates the activity view model and
                // sends the empty fragment result.
                networkState.data?.let {
                    serviceReminderViewModel.serviceReminderUpdated(it)
                    setFragmentResult(FRAGMENT_RESULT_SERVICE_REMINDER_UPDATED, Bundle.EMPTY)
                }
                // Runs on every Success, even when data is null.
                formSubmissionSuccessful()
            }
            if (networkState is NetworkState.Error) {
                formSubmissionFailed(networkState.responseBody)
            }
        }
        // The emitted flag says whether leaving the form needs a confirmation.
        serviceReminderFormViewModel.canCancel.observe(viewLifecycleOwner) { showConfirmation ->
            cancelForm(showConfirmation)
        }
        serviceReminderFormViewModel.formData.observe(viewLifecycleOwner) { formList -> formAdapter.setItems(formList) }
        // Only refreshes that carry listData are applied. Posting to the RecyclerView defers
        // setItem to the view's message queue, so the adapter does not change in the middle of a
        // layout or scroll pass.
        serviceReminderFormViewModel.itemRefreshed.observe(viewLifecycleOwner) { refreshItem ->
            refreshItem.listData?.let { listData ->
                binding.fragmentFormCl.fragmentFormRv.post {
                    formAdapter.setItem(refreshItem.position, listData, refreshItem.notifyItemChanged)
                }
            }
        }
        // Reloads the form when the shared view model reports an updated reminder.
        // getContentIfNotHandled yields null for an already handled event, so a value redelivered
        // to a new view is not applied again.
        serviceReminderViewModel.serviceReminderUpdated.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled(javaClass)?.let { updatedServiceReminder ->
                serviceReminderFormViewModel.reloadForm(updatedServiceReminder)
            }
        }
        // Attachment changes made on other screens flow into the form: deletions through
        // attachmentUpdated, and new comments and photos as values under the shared FormBuilder
        // keys.
        sharedAttachmentViewModel.localAttachmentDeleted.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                serviceReminderFormViewModel.attachmentUpdated(it)
            }
        }
        sharedAttachmentViewModel.localCommentSaved.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled(javaClass)?.let { comment ->
                serviceReminderFormViewModel.valueUpdated(FormBuilder.FormKey.ADD_COMMENTS.key, comment, false)
            }
        }
        sharedAttachmentViewModel.localPhotoSaved.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { image ->
                serviceReminderFormViewModel.valueUpdated(FormBuilder.FormKey.ADD_PHOTOS.key, image, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed getParcelable overload is only available from API 33 on
        val serviceReminder = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("com.norletix.go_app.service_reminder", ServiceReminder::class.java)
            } else {
                it.getParcelable("com.norletix.go_app.service_reminder") as? ServiceReminder
            }
        }
        // Both reads give null when arguments are missing. The reminder may stay null, but the
        // cast to Vehicle throws if no vehicle was stored.
        val vehicle = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("vehicle", Vehicle::class.java)
            } else {
                it.getParcelable("vehicle") as? Vehicle
            }
        } as Vehicle

        // ViewModelProvider(this) keeps the form view model across configuration changes, and the
        // factory lambda runs only when no instance exists yet. On recreation the arguments read
        // above are therefore ignored and unsaved edits survive.
        serviceReminderFormViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory {
                ServiceReminderFormViewModel(serviceReminder, vehicle, serviceReminderRepository)
            }
        )[ServiceReminderFormViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fresh adapter is made for each new view, and it must exist before setupObservers
        // because the formData observer writes to formAdapter.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        formAdapter = createAdapter()
        setupRecyclerView()
        setupObservers()
        return view
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // Clearing a text field stores null under its key.
        serviceReminderFormViewModel.valueUpdated(model.key, null, false)
    }

    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        // lifecycleScope ties the picker coroutine to the fragment, so it is cancelled if the
        // fragment is destroyed while the picker is open.
        lifecycleScope.launch {
            // The field's current text is turned into the picker's starting value, and the model's
            // shouldPromptForTime flag is passed along with it.
            val initialDateTime = model.selectedValue?.asString(requireContext()).coalesceLocalDateTime()
            val updatedAt = selectDate(requireContext(), initialDateTime, model.shouldPromptForTime)
            // The picked value takes the same path as typed input.
            formValueUpdated(model, updatedAt)
        }
    }

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        serviceReminderFormViewModel.valueUpdated(model.key, value, false)
    }

    override fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        // Switch changes reach the view model as a Boolean under the row's key.
        serviceReminderFormViewModel.valueUpdated(model.key, isChecked, false)
    }

    override fun onFormListViewHolderClick(model: ListViewHolder.FormModel) {
        // Only the comments row reacts, opening comments for the current reminder along with
        // whether the view model allows new comments; clicks on other list rows are ignored.
        when (model.key) {
            FormBuilder.FormKey.ADD_COMMENTS.key -> {
                val serviceReminder = serviceReminderFormViewModel.serviceReminder()
                addComments(serviceReminder, serviceReminderFormViewModel.canCreateComments())
            }
        }
    }

    /**
     * Dialogs pass back the key they were opened with, so the view model can tell which field a
     * selection belongs to; a null selection is forwarded unchanged.
     */
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        serviceReminderFormViewModel.valueUpdated(key, selectedItem)
    }

    override fun onItemsSelected(key: String, selectedItems: List<Selectable>) {
        serviceReminderFormViewModel.valueUpdated(key, selectedItems)
    }

    override fun save() {
        hideKeyboard()
        // The field that still has focus may hold text that has not been reported yet, so its
        // value is written into the view model before save runs.
        getFocusedData()?.let { serviceReminderFormViewModel.valueUpdated(it.key, it.value, false) }
        serviceReminderFormViewModel.save()
    }

    override fun searchInputSelected(model: FormViewHolder.Model) {
        // Each of the four picker keys opens its own dialog; any other key does nothing.
        when (model.key) {
            ServiceReminderFormBuilder.FormKey.SERVICE_TASK.key -> selectServiceTask()
            ServiceReminderFormBuilder.FormKey.TIME_FREQUENCY.key -> selectTimeFrequency()
            ServiceReminderFormBuilder.FormKey.DUE_SOON_TIME_THRESHOLD_FREQUENCY.key -> selectDueSoonTimeThresholdFrequency()
            ServiceReminderFormBuilder.FormKey.USERS.key -> selectUsers()
        }
    }

    /**
     * Reads the lateinit form view model, so it must not be requested before onCreate.
     */
    override val actionBarTitle get() = if (serviceReminderFormViewModel.isNewEntry) {
        getString(R.string.fragment_service_reminder_form_new_service_reminder)
    } else {
        getString(R.string.fragment_service_reminder_form_edit_service_reminder)
    }

    /**
     * Null when the shared asset view model has no selected asset.
     */
    override val actionBarSubtitle get() = sharedAssetViewModel.selectedAsset()?.name
}
