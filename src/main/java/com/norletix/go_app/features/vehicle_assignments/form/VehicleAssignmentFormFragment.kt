/*
 * Shows an editable form for creating or changing a vehicle assignment and turns every user edit
 * into a keyed update on a fragment-scoped VehicleAssignmentFormViewModel. onCreate reads the
 * assignment and vehicle from the arguments and builds that view model from their ids, and
 * onCreateView then wires the adapter, the list and the observers. The view model pushes back
 * whole form lists, single-row refreshes, save and unassign network states, and cancel or alert
 * events. On a successful save or unassign, the fragment tells the activity-scoped assignment and
 * asset view models and then finishes the submission.
 */
package com.norletix.go_app.features.vehicle_assignments.form

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemComposableSectionBinding
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.delegate.SelectDateTime
import com.norletix.go_app.delegate.SelectDateTimeDelegate
import com.norletix.go_app.extensions.coalesceLocalDateTime
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.repositories.vehicle_assignment.VehicleAssignmentRepository
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle_assignments.VehicleAssignmentFormViewModel
import com.norletix.go_app.view_models.vehicle_assignments.VehicleAssignmentViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.contact.SelectUpdatableContactDialogFragment
import com.norletix.go_app.views.form.CustomFieldableForm
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.FormListViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormButtonViewHolder
import com.norletix.go_app.views.list.form.FormButtonViewHolderListener
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.form.shouldPromptForTime
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Each view holder receives this fragment as its listener, so all form callbacks land here.
 * selectDate comes from the SelectDateTimeDelegate that SelectDateTime is delegated to.
 */
class VehicleAssignmentFormFragment : Hilt_VehicleAssignmentFormFragment(),
    CustomFieldableForm,
    FormViewHolderListener,
    FormInlineViewHolderListener,
    FormSwitchViewHolderListener,
    FormListViewHolderListener,
    SingleSelectableItemListener,
    FormButtonViewHolderListener,
    SelectDateTime by SelectDateTimeDelegate() {

    companion object {
        val TAG: String = VehicleAssignmentFormFragment::class.java.simpleName

        /**
         * Either argument may be null. The bundle keys must match the ones read back in onCreate;
         * for example, "vehicle" is read there with getParcelable("vehicle", ...).
         */
        fun newInstance(
            vehicleAssignment: VehicleAssignment?,
            vehicle: Vehicle?
        ): VehicleAssignmentFormFragment =
            VehicleAssignmentFormFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("com.norletix.go_app.vehicle_assignment", vehicleAssignment)
                    putParcelable("vehicle", vehicle)
                }
            }
    }

    /**
     * The injected fields are filled in before onCreate, whose view model factory and the title
     * getters read them.
     */
    @Inject
    lateinit var customFieldRepository: CustomFieldRepository

    @Inject
    lateinit var vehicleRepository: VehicleRepository

    @Inject
    lateinit var vehicleAssignmentRepository: VehicleAssignmentRepository

    @Inject
    lateinit var sessionService: SessionService

    /**
     * These are scoped to the host activity, so other screens in the same activity observe the
     * updates this form posts after a save or unassign.
     */
    private val sharedVehicleAssignmentViewModel: VehicleAssignmentViewModel by activityViewModels()
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    /**
     * This is assigned in onCreate, and everything after that, including actionBarTitle, relies on
     * it already being set.
     */
    private lateinit var vehicleAssignmentFormViewModel: VehicleAssignmentFormViewModel

    // region Fragment Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The typed getParcelable overload is only available from API 33
        val vehicleAssignment: VehicleAssignment? = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("com.norletix.go_app.vehicle_assignment", VehicleAssignment::class.java)
            } else {
                it.getParcelable<Parcelable>("com.norletix.go_app.vehicle_assignment") as? VehicleAssignment
            }
        }
        val vehicle: Vehicle? = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("vehicle", Vehicle::class.java)
            } else {
                it.getParcelable<Parcelable>("vehicle") as? Vehicle
            }
        }

        // The factory lambda runs only when this fragment's ViewModelStore has no instance yet.
        // After a configuration change the existing view model is returned and these arguments,
        // including the account read here, are not used again.
        vehicleAssignmentFormViewModel = ViewModelProvider(this, BaseViewModelFactory {
            VehicleAssignmentFormViewModel(
                account = sessionService.getAccount(),
                vehicleAssignmentId = vehicleAssignment?.id,
                vehicleId = vehicle?.id,
                customFieldRepository = customFieldRepository,
                vehicleRepository = vehicleRepository,
                vehicleAssignmentRepository = vehicleAssignmentRepository
            )
        })[VehicleAssignmentFormViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // formAdapter is created before setupObservers because the formData observer assigns
        // formAdapter.items.
        val resultView = super.onCreateView(inflater, container, savedInstanceState)

        formAdapter = createAdapter()
        setupRecyclerView()
        setupObservers()

        return resultView
    }
    // endregion

    // region ActionBar Implementation
    override val actionBarTitle: String get() {
        // The title choice depends only on isNewEntry, so a new entry gets the "new" title and an
        // existing one gets the "edit" title.
        val titleId = if (vehicleAssignmentFormViewModel.isNewEntry) {
            R.string.fragment_vehicle_assignment_form_new_title
        } else {
            R.string.fragment_vehicle_assignment_form_edit_title
        }
        // The chosen string is passed through applyPreferences with the current account's
        // preferences before it is shown.
        return getString(titleId).applyPreferences(sessionService.getAccount().getPreferences())
    }

    /**
     * This is null when no asset is selected, in which case no subtitle is given.
     */
    override val actionBarSubtitle: String? get() = sharedAssetViewModel.selectedAsset()?.name
    // endregion

    // region Setup Observers
    private fun setupObservers() {
        // The progress bar is visible only while the state is Loading. A Success with null data
        // still finishes the form but skips both shared view model updates.
        vehicleAssignmentFormViewModel.vehicleAssignmentSaved.observe(viewLifecycleOwner) { networkState ->
            binding.fragmentFormCl.fragmentFormPb.visibility = when (networkState) {
                is NetworkState.Loading -> View.VISIBLE
                else -> View.GONE
            }

            // The saved assignment goes to the shared assignment view model, and the currently
            // selected asset is re-announced through assetUpdated.
            if (networkState is NetworkState.Success) {
                networkState.data?.let { vehicleAssignment ->
                    sharedVehicleAssignmentViewModel.vehicleAssignmentUpdated(vehicleAssignment)
                    sharedAssetViewModel.assetUpdated(sharedAssetViewModel.selectedAsset())
                }
                formSubmissionSuccessful()
            }

            if (networkState is NetworkState.Error) {
                formSubmissionFailed(networkState.responseBody)
            }
        }

        // A null state or null data leaves the current rows unchanged. Otherwise the entire item
        // list is replaced.
        vehicleAssignmentFormViewModel.formData.observe(viewLifecycleOwner) {
            it?.data?.let { formData ->
                formAdapter.items = formData
            }
        }

        // Only a non-null result from getContentIfNotHandled, carrying non-null listData, leads to
        // a row replacement.
        vehicleAssignmentFormViewModel.itemRefreshed.observe(viewLifecycleOwner) { event ->
            val refreshItem = event.getContentIfNotHandled()
            refreshItem?.let { item ->
                item.listData?.let { formModel ->
                    binding.fragmentFormCl.fragmentFormRv.post {
                        // Posting to the RecyclerView defers the change until the current message,
                        // such as a layout or scroll pass, has finished, because changing the
                        // adapter during a layout pass makes RecyclerView throw.
                        formAdapter.setItem(
                            item.position,
                            item = formModel,
                            notifyItemChanged = item.notifyItemChanged
                        )
                    }
                }
            }
        }

        // The event's content is passed unchanged to cancelForm, which decides how the cancel is
        // handled.
        vehicleAssignmentFormViewModel.canCancel.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                cancelForm(it)
            }
        }

        vehicleAssignmentFormViewModel.showCustomFieldAlert.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { customFieldAlert ->
                showCustomFieldAlert(context, customFieldAlert)
            }
        }

        // Deleting a locally stored attachment updates the form's attachment data through the view
        // model.
        sharedAttachmentViewModel.localAttachmentDeleted.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                vehicleAssignmentFormViewModel.attachmentUpdated(it)
            }
        }

        // A saved local comment is stored under the ADD_COMMENTS form key, the same key that opens
        // the comments screen below.
        sharedAttachmentViewModel.localCommentSaved.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled(this::class.java)?.let {
                vehicleAssignmentFormViewModel.valueUpdated(FormBuilder.FormKey.ADD_COMMENTS.key, it)
            }
        }

        // This mirrors the save observer, except that vehicleAssignmentDeleted runs on every
        // Success, while assetUpdated runs only when data is non-null.
        vehicleAssignmentFormViewModel.vehicleAssignmentUnassigned.observe(viewLifecycleOwner) { networkState ->
            binding.fragmentFormCl.fragmentFormPb.visibility = when (networkState) {
                is NetworkState.Loading -> View.VISIBLE
                else -> View.GONE
            }

            if (networkState is NetworkState.Success) {
                networkState.data?.let {
                    sharedAssetViewModel.assetUpdated(sharedAssetViewModel.selectedAsset())
                }
                sharedVehicleAssignmentViewModel.vehicleAssignmentDeleted()
                formSubmissionSuccessful()
            }

            if (networkState is NetworkState.Error) {
                formSubmissionFailed(networkState.responseBody)
            }
        }
    }
    // endregion

    // region FormListViewHolderListener Implementation
    override fun onFormListViewHolderClick(model: ListViewHolder.FormModel) {
        // Only the ADD_COMMENTS row reacts to a click, and clicks on any other list row are
        // ignored.
        if (model.key == FormBuilder.FormKey.ADD_COMMENTS.key) {
            // If a vehicle is selected and the activity implements the listener, the activity
            // shows the comments. If there is no selected vehicle, or the cast fails and the safe
            // call yields null, the elvis falls back to this fragment's addComments with the view
            // model's create permission.
            val vehicleAssignment = vehicleAssignmentFormViewModel.vehicleAssignment()
            // VehicleAssignmentsActivity hosts no nav graph: it shows the local comments itself.
            sharedAssetViewModel.selectedVehicle()?.let { (activity as? VehicleAssignmentFormFragmentListener)?.addComments(vehicleAssignment, it) }
                ?: addComments(
                attachable = vehicleAssignment,
                canCreate = vehicleAssignmentFormViewModel.canCreateComments()
            )
        }
    }
    // endregion

    // region SingleSelectableItemListener Implementation
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        // A null selection is forwarded as is, so the view model receives the cleared value under
        // the same key.
        vehicleAssignmentFormViewModel.valueUpdated(key, selectedItem)
    }
    // endregion

    // region RecyclerView Adapter
    override fun createAdapter() = object : ListItemRecyclerViewAdapter<ListData>() {
        // The view type is a layout resource id. Any id without a branch here falls to a plain
        // ListViewHolder.
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                R.layout.item_form -> FormViewHolder(
                    binding = ItemFormBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                    listener = this@VehicleAssignmentFormFragment
                )

                R.layout.item_form_inline -> FormInlineViewHolder(
                    binding = ItemFormInlineBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                    listener = this@VehicleAssignmentFormFragment
                )

                R.layout.item_form_switch -> FormSwitchViewHolder(
                    binding = ItemFormSwitchBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                    listener = this@VehicleAssignmentFormFragment
                )

                // Section headers get no listener, so they raise no form callbacks.
                R.layout.item_section_header -> SectionHeaderViewHolder(
                    ItemSectionHeaderBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )

                R.layout.item_composable_section -> FormButtonViewHolder(
                    binding = ItemComposableSectionBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                    listener = this@VehicleAssignmentFormFragment
                )

                else -> ListViewHolder(
                    ItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ),
                    this@VehicleAssignmentFormFragment
                )
            }
        }

        // These ids are the same values onCreateViewHolder switches on, so adding a model type
        // needs a branch in both places. Unmatched models map to R.layout.item.
        override fun getLayoutId(position: Int, obj: ListData): Int {
            return when (obj) {
                is FormViewHolder.Model -> R.layout.item_form
                is FormInlineViewHolder.Model -> R.layout.item_form_inline
                is FormSwitchViewHolder.Model -> R.layout.item_form_switch
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                is FormButtonViewHolder.Model -> R.layout.item_composable_section
                else -> R.layout.item
            }
        }
    }
    // endregion

    // region Handle User Events
    override fun popoverInputSelected(model: FormViewHolder.Model) {
        // Only the key is forwarded, and the view model decides what the popover input does.
        vehicleAssignmentFormViewModel.popoverInputSelected(model.key)
    }

    override fun searchInputSelected(model: FormViewHolder.Model) {
        // The CONTACT key is the only search input handled here; any other key does nothing.
        if (model.key == VehicleAssignmentFormBuilder.FormKey.CONTACT.key) {
            this.selectContact()
        }
    }

    private fun selectContact() {
        // Without an attached activity, no picker is shown. The dialog uses the activity's
        // fragment manager rather than this fragment's child manager.
        activity?.supportFragmentManager?.let {
            // The listener is this fragment, whose onItemSelected forwards the CONTACT key and the
            // chosen item to valueUpdated. The query limits the list to vehicle operators sorted
            // by name.
            SelectUpdatableContactDialogFragment.newInstance(
                R.string.fragment_vehicle_assignment_form_select_operator,
                key = VehicleAssignmentFormBuilder.FormKey.CONTACT.key,
                selectedItems = arrayListOf(vehicleAssignmentFormViewModel.vehicleAssignment().assignedContact() as Selectable),
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                noneable = false,
                queryMap = arrayListOf(
                    Searchable.QueryMap(Searchable.Query.VEHICLE_OPERATOR_EQUALS, "true"),
                    Searchable.QueryMap(Searchable.Query.SORT, "name")
                ),
                listener = this
            ).show(it, "SelectedContactDialog")
        }
    }

    /**
     * Custom field selections use the same keyed update path as every other input.
     */
    override fun customFieldValueSelected(formKey: String, value: Any?) {
        vehicleAssignmentFormViewModel.valueUpdated(formKey, value)
    }

    /**
     * Text edits are forwarded as strings under the model's key.
     */
    override fun formValueUpdated(model: BaseFormModel, value: String) {
        vehicleAssignmentFormViewModel.valueUpdated(model.key, value)
    }

    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
        // lifecycleScope is tied to the fragment, so if the fragment is destroyed while the picker
        // is open, the coroutine is cancelled and no value is written. The current value,
        // converted by coalesceLocalDateTime, is passed to selectDate as its starting point.
        lifecycleScope.launch {
            val date: String =
                selectDate(requireContext(), model.selectedValue?.asString(requireContext()).coalesceLocalDateTime(), model.shouldPromptForTime)
            // The picked date goes through formValueUpdated, so it reaches the view model like a
            // typed value.
            formValueUpdated(model = model, value = date)
        }
    }

    override fun save() {
        hideKeyboard()
        // Because EditText views might still be in focus when the user clicks save
        // we want to get the value of the focused item, if there is one, and update the form data
        // prior to saving so that we don't lose the inputted field
        focusedData?.let {
            // The focused value must reach the view model before save is called, or save would not
            // include it.
            vehicleAssignmentFormViewModel.valueUpdated(it.key, it.value, false)
        }
        vehicleAssignmentFormViewModel.save()
    }

    override fun cancel() {
        // The view model decides whether the form can be cancelled and answers through the
        // canCancel observer.
        vehicleAssignmentFormViewModel.cancel()
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // Clearing stores null under the field's key.
        vehicleAssignmentFormViewModel.valueUpdated(model.key, null, false)
    }
    // endregion

    // region Unassign Operator
    override fun onFormButtonTap() {
        // Without a context, no dialog is shown and nothing is unassigned.
        context?.let {
            val message = getString(R.string.fragment_vehicle_assignment_unassign_operator_msg)
                .applyPreferences(sessionService.getAccount().getPreferences())

            // Only the positive button starts unassignOperator, and its result returns through the
            // vehicleAssignmentUnassigned observer. The negative button has a null listener and
            // just closes the dialog.
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                .setTitle(getString(R.string.fragment_vehicle_assignment_unassign_operator))
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.menu_unassign) { dialog, _ ->
                    vehicleAssignmentFormViewModel.unassignOperator()
                    dialog.dismiss()
                }
                .show()
        }
    }
    // endregion

    // region FormSwitchViewHolderListener Implementation
    override fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        // The switch state is stored as a Boolean under the row's key.
        vehicleAssignmentFormViewModel.valueUpdated(model.key, isChecked)
    }
    // endregion
}
