/*
 * Drives the create-or-edit form for a vehicle renewal reminder, shown as a RecyclerView list of
 * typed rows. The fragment holds almost no form state: every user action (typing, toggles, date
 * picks, selection dialogs, custom-field choices) becomes a valueUpdated call on
 * VehicleRenewalReminderFormViewModel, keyed by the row's form key. The view model answers through
 * LiveData, which the observers turn into adapter updates, dialogs, progress visibility and submit
 * or cancel outcomes. onCreate must build the view model from the fragment arguments before
 * onCreateView wires the adapter and observers. A successful save is passed to the activity-scoped
 * VehicleRenewalReminderViewModel, which in turn makes this form reload.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.form

import org.threeten.bp.LocalDateTime
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.model.User
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemVehicleRenewalTypeHeaderBinding
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import com.norletix.go_app.extensions.coalesceLocalDateTime
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.features.vehicle_renewal_reminders.detail.VehicleRenewalTypeHeaderViewHolder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.service_reminder.TimeFrequency
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.vehicle_renewal_reminder.VehicleRenewalReminderRepository
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalReminderFormViewModel
import com.norletix.go_app.view_models.vehicle_renewal_reminder.VehicleRenewalReminderViewModel
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.contact.SelectUserContactsDialogFragment
import com.norletix.go_app.views.dialog.select.types.time_frequency.SelectTimeFrequencyDialogFragment
import com.norletix.go_app.views.form.CustomFieldableForm
import com.norletix.go_app.views.form.FormFragment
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val VEHICLE_RENEWAL_REMINDER_EXTRA = "com.norletix.go_app.vehicle_renewal_reminder"
private const val VEHICLE_EXTRA = "vehicle"

@AndroidEntryPoint
class VehicleRenewalReminderFormFragment : Hilt_VehicleRenewalReminderFormFragment(),
    CustomFieldableForm,
    FormViewHolderListener,
    FormInlineViewHolderListener,
    FormSwitchViewHolderListener,
    FormListViewHolderListener,
    SingleSelectableItemListener,
    MultiSelectableItemListener,
    SelectDateTime {

    /**
     * Suspending date and time picker that selectDate forwards to; each fragment instance gets its
     * own.
     */
    private val selectDateTimeDelegate = SelectDateTimeDelegate()

    @Inject
    lateinit var customFieldRepository: CustomFieldRepository

    @Inject
    lateinit var vehicleRenewalReminderRepository: VehicleRenewalReminderRepository

    /**
     * Assigned in onCreate, so actionBarTitle and every listener callback depend on onCreate
     * having run first.
     */
    private lateinit var vehicleRenewalReminderFormViewModel: VehicleRenewalReminderFormViewModel

    /**
     * Activity-scoped, so other fragments in the same activity see the reminder this form saves,
     * and this form sees their updates.
     */
    private val vehicleRenewalReminderViewModel: VehicleRenewalReminderViewModel by activityViewModels()
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    /**
     * Offers the alert's values as a single-choice list and sends the value last tapped to the
     * view model under the alert's key, but only when OK is pressed. If nothing was tapped, the
     * initial value of value is sent. Cancel does nothing.
     */
    private fun showCustomFieldAlert(customFieldAlert: VehicleRenewalReminderFormViewModel.CustomFieldAlert) {
        context?.let {
            var value = ""
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog).apply {
                setTitle(customFieldAlert.title)
                // A checked index of -1 leaves no item preselected, so an old value is not shown
                // as chosen.
                setSingleChoiceItems(customFieldAlert.values.toTypedArray(), -1) { _, which ->
                    value = customFieldAlert.values[which]
                }
                setPositiveButton(getString(R.string.ok_plain_text)) { _, _ ->
                    vehicleRenewalReminderFormViewModel.valueUpdated(
                        customFieldAlert.key,
                        value
                    )
                }
                setNegativeButton(getString(R.string.cancel_plain_text), null)
                show()
            }
        }
    }

    /**
     * Opens the single-choice frequency dialog for the due-soon threshold. The pick comes back
     * through onItemSelected with the DUE_SOON_TIME_THRESHOLD_FREQUENCY key.
     */
    private fun selectFrequency() {
        activity?.supportFragmentManager?.let { supportFragmentManager ->
            SelectTimeFrequencyDialogFragment.newInstance(
                titleResourceId = R.string.fragment_vehicle_renewal_reminder_form_select_due_soon_time_frequency,
                key = VehicleRenewalReminderFormBuilder.FormKey.DUE_SOON_TIME_THRESHOLD_FREQUENCY.key,
                selectedItems = vehicleRenewalReminderFormViewModel.vehicleRenewalReminder()?.dueSoonTimeThresholdFrequency?.let { frequency ->
                    arrayListOf<Selectable>(TimeFrequency(frequency))
                }, searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                queryMap = arrayListOf(),
                listener = this
            ).show(supportFragmentManager, "SelectedTimeFrequencyDialog")
        }
    }

    /**
     * Opens the multi-select contact dialog, with the reminder's current users preselected. The
     * final list comes back through onItemsSelected with the USERS key.
     */
    private fun selectUsers() {
        activity?.supportFragmentManager?.let { supportFragmentManager ->
            SelectUserContactsDialogFragment.newInstance(
                titleResourceId = R.string.fragment_vehicle_renewal_reminder_form_select_subscribed_users,
                key = VehicleRenewalReminderFormBuilder.FormKey.USERS.key,
                selectedItems = ArrayList<Selectable>().apply {
                    // Current users are rebuilt as User objects with only id and name, which is
                    // enough for the dialog to mark them as selected.
                    vehicleRenewalReminderFormViewModel.vehicleRenewalReminder()?.users?.forEach {
                        add(User(id = it.id, name = it.name))
                    }
                }, searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                queryMap = arrayListOf(
                    Searchable.QueryMap(Searchable.Query.SORT, "name"),
                    Searchable.QueryMap(Searchable.Query.EMAIL_PRESENT, "1"),
                    Searchable.QueryMap(Searchable.Query.ACCOUNT_MEMBERSHIP_USER_ID_NOT_NULL, "1")
                ),
                listener = this
            ).show(supportFragmentManager, "SelectedContactsDialog")
        }
    }

    private fun setupObservers() {
        vehicleRenewalReminderFormViewModel.saveVehicleRenewalReminderNetworkState.observe(viewLifecycleOwner) { networkState ->
            binding.fragmentFormCl.fragmentFormPb.isVisible = networkState is NetworkState.Loading
            if (networkState is NetworkState.Success) {
                networkState.data?.let { vehicleRenewalReminderViewModel.vehicleRenewalReminderUpdated(it) }
                formSubmissionSuccessful()
            }
            if (networkState is NetworkState.Error) {
                formSubmissionFailed(networkState.responseBody)
            }
        }

        // Custom field definitions are handed to the view model only on success. The form rows
        // built from them then arrive through formData.
        vehicleRenewalReminderFormViewModel.customFieldsNetworkState.observe(viewLifecycleOwner) { networkState ->
            binding.fragmentFormCl.fragmentFormPb.isVisible = networkState is NetworkState.Loading
            if (networkState is NetworkState.Success) {
                networkState.data?.let {
                    vehicleRenewalReminderFormViewModel.customFieldLoaded(it)
                }
            }
        }

        vehicleRenewalReminderFormViewModel.formData.observe(viewLifecycleOwner) { formList ->
            formAdapter.setItems(formList)
        }

        // Each refresh event is consumed once, so a re-delivered LiveData value does not replace
        // the row again. The post defers setItem to a later pass on the UI thread instead of
        // changing the adapter in the middle of the current callback.
        vehicleRenewalReminderFormViewModel.itemRefreshed.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { refreshItem ->
                refreshItem.listData?.let { refreshListData ->
                    binding.fragmentFormCl.fragmentFormRv.post {
                        formAdapter.setItem(
                            refreshItem.position,
                            refreshListData,
                            refreshItem.notifyItemChanged
                        )
                    }
                }
            }
        }

        // One-shot event: cancelForm receives the view model's decision on whether the form may
        // close.
        vehicleRenewalReminderFormViewModel.canCancel.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { canCancel ->
                cancelForm(canCancel)
            }
        }

        vehicleRenewalReminderViewModel.vehicleRenewalReminderUpdated.observe(viewLifecycleOwner) { vehicleRenewalReminder ->
            vehicleRenewalReminder?.let { vehicleRenewalReminderFormViewModel.reloadForm(it) }
        }

        vehicleRenewalReminderFormViewModel.showCustomFieldAlert.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { customFieldAlert -> showCustomFieldAlert(context, customFieldAlert) }
        }
    }

    /**
     * Title follows whether the view model treats this as a new entry. It is null while no context
     * is attached.
     */
    override val actionBarTitle: String?
        get() = if (vehicleRenewalReminderFormViewModel.isNewEntry) {
            context?.getString(R.string.fragment_vehicle_renewal_reminder_form_new_renewal_reminder)
        } else {
            context?.getString(R.string.fragment_vehicle_renewal_reminder_form_edit_renewal_reminder)
        }

    override val actionBarSubtitle: String?
        get() = sharedAssetViewModel.selectedAsset()?.name

    /**
     * Cancelling is decided by the view model, and the answer returns through the canCancel
     * observer.
     */
    override fun cancel() {
        vehicleRenewalReminderFormViewModel.cancel()
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        vehicleRenewalReminderFormViewModel.valueUpdated(model.key, null, false)
    }

    /**
     * Each layout resource ID doubles as the RecyclerView view type, so getLayoutId and
     * onCreateViewHolder must list the same IDs. Any other ListData falls back to the generic item
     * row and ListViewHolder.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> =
        object : ListItemRecyclerViewAdapter<ListData>() {
            /**
             * Sets the ViewTypes for the var list based on the object at position
             * @param position An int value representing the position of the element
             * @param obj ListData object to check the type of ViewHolder value expected
             * @return Layout resource to inflate based on ListData value
             */
            @LayoutRes
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return when (obj) {
                    is FormViewHolder.Model -> R.layout.item_form
                    is FormInlineViewHolder.Model -> R.layout.item_form_inline
                    is FormSwitchViewHolder.Model -> R.layout.item_form_switch
                    is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                    is VehicleRenewalTypeHeaderViewHolder.Model -> R.layout.item_vehicle_renewal_type_header
                    else -> R.layout.item
                }
            }

            /**
             * Called when RecyclerView needs a new RecyclerView.ViewHolder of the given type to represent
             * an item.
             *
             *
             * This new ViewHolder should be constructed with a new View that can represent the items
             * of the given type. You can either create a new View manually or inflate it from an XML
             * layout file.
             *
             *
             * The new ViewHolder will be used to display items of the adapter using
             * [onBindViewHolder].
             * Since it will be re-used to display
             * different items in the data set, it is a good idea to cache references to sub views of
             * the View to avoid unnecessary [View.findViewById] calls.
             *
             * @param parent The ViewGroup into which the new View will be added after it is bound to
             * an adapter position.
             * @param viewType The view type of the new View.
             *
             * @return A new ViewHolder that holds a View of the given view type.
             */
            @SuppressLint("InflateParams")
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return when (viewType) {
                    R.layout.item_form -> FormViewHolder(
                        ItemFormBinding.inflate(inflater, parent, false),
                        this@VehicleRenewalReminderFormFragment
                    )
                    R.layout.item_form_inline -> FormInlineViewHolder(
                        ItemFormInlineBinding.inflate(inflater, parent, false),
                        this@VehicleRenewalReminderFormFragment
                    )
                    R.layout.item_form_switch -> FormSwitchViewHolder(
                        ItemFormSwitchBinding.inflate(inflater, parent, false),
                        this@VehicleRenewalReminderFormFragment
                    )
                    // Header rows get no listener, so they are display-only.
                    R.layout.item_section_header -> SectionHeaderViewHolder(
                        ItemSectionHeaderBinding.inflate(inflater, parent, false)
                    )
                    R.layout.item_vehicle_renewal_type_header -> VehicleRenewalTypeHeaderViewHolder(
                        ItemVehicleRenewalTypeHeaderBinding.inflate(inflater, parent, false)
                    )
                    else -> ListViewHolder(
                        ItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        ), this@VehicleRenewalReminderFormFragment
                    )
                }
            }
        }

    /**
     * Custom field selections go through the same keyed valueUpdated path as built-in fields.
     */
    override fun customFieldValueSelected(formKey: String, value: Any?) {
        vehicleRenewalReminderFormViewModel.valueUpdated(formKey, value)
    }

    /**
     * The coroutine runs in lifecycleScope, so a pending picker is cancelled if the fragment is
     * destroyed. The row's current value, converted to a string, is turned into the picker's
     * starting LocalDateTime. The picked result is written back through formValueUpdated under the
     * same row key.
     */
    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        lifecycleScope.launch {
            val selectedValue = model.selectedValue?.let { it.asString(requireContext()) }

            formValueUpdated(model, selectDate(
                requireContext(),
                selectedValue.coalesceLocalDateTime(),
                model.shouldPromptForTime
            ))
        }
    }

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        vehicleRenewalReminderFormViewModel.valueUpdated(
            model.key,
            value
        )
    }

    /**
     * Only the frequency and users rows open a selection dialog. Any other key is ignored.
     */
    override fun searchInputSelected(model: FormViewHolder.Model) {
        when (model.key) {
            VehicleRenewalReminderFormBuilder.FormKey.DUE_SOON_TIME_THRESHOLD_FREQUENCY.key -> selectFrequency()
            VehicleRenewalReminderFormBuilder.FormKey.USERS.key -> selectUsers()
        }
    }

    /**
     * Generic list rows are not interactive in this form.
     */
    override fun onFormListViewHolderClick(model: ListViewHolder.FormModel) = Unit

    override fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        vehicleRenewalReminderFormViewModel.valueUpdated(model.key, isChecked)
    }

    override fun popoverInputSelected(model: FormViewHolder.Model) {
        vehicleRenewalReminderFormViewModel.popoverInputSelected(model.key)
    }

    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        vehicleRenewalReminderFormViewModel.valueUpdated(key, selectedItem)
    }

    override fun onItemsSelected(key: String, selectedItems: List<Selectable>) {
        vehicleRenewalReminderFormViewModel.valueUpdated(key, selectedItems)
    }

    /**
     * The focused field's value is pushed to the view model before save, so an edit still in
     * progress is part of what gets saved. The result comes back through
     * saveVehicleRenewalReminderNetworkState.
     */
    override fun save() {
        hideKeyboard()
        focusedData?.let {
            vehicleRenewalReminderFormViewModel.valueUpdated(it.key, it.value, false)
        }
        vehicleRenewalReminderFormViewModel.save()
    }

    override suspend fun selectDate(context: Context, start: LocalDateTime, promptForTime: Boolean, maxDate: Long?) =
        selectDateTimeDelegate.selectDate(context, start, promptForTime, maxDate)

    /**
     * Arguments are read on every onCreate, but ViewModelProvider runs the factory only when no
     * view model exists yet for this fragment. After a configuration change, the existing view
     * model and its edits are kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val vehicleRenewalReminder: VehicleRenewalReminder? = arguments?.let {
            // From API 33 (TIRAMISU) the typed getParcelable is used. Older versions use the
            // deprecated untyped call with a safe cast, which yields null on a type mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(VEHICLE_RENEWAL_REMINDER_EXTRA, VehicleRenewalReminder::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(VEHICLE_RENEWAL_REMINDER_EXTRA) as? VehicleRenewalReminder
            }
        }

        // The vehicle argument is required: the final cast to a non-null Vehicle throws if it is
        // missing or of another type. The reminder argument may be null.
        val vehicle: Vehicle = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(VEHICLE_EXTRA, Vehicle::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(VEHICLE_EXTRA) as? Vehicle
            }
        } as Vehicle

        vehicleRenewalReminderFormViewModel = ViewModelProvider(this, BaseViewModelFactory {
            VehicleRenewalReminderFormViewModel(
                vehicleRenewalReminder,
                vehicle,
                customFieldRepository,
                vehicleRenewalReminderRepository
            )
        }).get(VehicleRenewalReminderFormViewModel::class.java)
    }

    /**
     * The adapter must exist before setupRecyclerView and setupObservers, because the formData
     * observer calls formAdapter.setItems.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)

        formAdapter = createAdapter()
        setupRecyclerView()
        setupObservers()

        return root
    }

    companion object {

        // Simple name of the fragment class
        val TAG: String = VehicleRenewalReminderFormFragment::class.java.simpleName

        /**
         * Both values go in as they are, null included. onCreate later requires the vehicle to be
         * present.
         */
        fun newInstance(
            vehicleRenewalReminder: VehicleRenewalReminder?,
            vehicle: Vehicle?
        ): VehicleRenewalReminderFormFragment {
            val fragment = VehicleRenewalReminderFormFragment()
            val args = Bundle()
            args.putParcelable(VEHICLE_RENEWAL_REMINDER_EXTRA, vehicleRenewalReminder)
            args.putParcelable(VEHICLE_EXTRA, vehicle)
            fragment.arguments = args
            return fragment
        }
    }
}
