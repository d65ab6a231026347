/*
 * Shows an editable form for one location of a part and saves it through a view model scoped to
 * this fragment. When the view is created it reads the part id and location id from the navigation
 * arguments, asks the view model to load them, and observes four streams: form rows, load state,
 * save state and a cancel event. A successful load makes the view model rebuild the form, and
 * those rows reach a recycler adapter that picks a layout and holder for each row model. Edits in
 * the rows go back to the view model through the listener callbacks. A successful save reloads the
 * part in the activity-wide view model and sets an empty fragment result.
 */
package com.norletix.go_app.features.parts.part_location_form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.view_models.parts.PartLocationFormViewModel
import com.norletix.go_app.view_models.parts.PartViewModel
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import app.instrumentation.ViewInstrumentation

@AndroidEntryPoint
class PartLocationFormFragment : Hilt_PartLocationFormFragment(),
    FormViewHolderListener,
    FormInlineViewHolderListener,
    FormSwitchViewHolderListener {

    companion object {
        /**
         * Key for the empty Bundle set after a successful save, so a listener registered under it
         * learns only that a save succeeded, not the new values.
         */
        const val REQUEST_PART_LOCATION_UPDATED = "REQUEST_PART_LOCATION_UPDATED"
    }

    /**
     * Scoped to this fragment, so the form state lasts only as long as this screen's view model
     * store.
     */
    val viewModel: PartLocationFormViewModel by viewModels<PartLocationFormViewModel>()

    /**
     * Scoped to the activity, so reloadPart here refreshes the same PartViewModel instance that
     * any other activity-scoped consumer observes.
     */
    val sharedViewModel: PartViewModel by activityViewModels<PartViewModel>()

    override val actionBarTitle: String
        get() = getString(R.string.fragment_part_location_form_edit_part_location)

    override val actionBarSubtitle: String?
        get() = null

    /**
     * Each read of this getter builds a new Observer. setupObservers reads each of these
     * properties once per view creation.
     */
    private val onFormRefreshed: Observer<List<ListData>>
        get() = Observer { form -> showPartLocationForm(form) }

    private val onPartLocationLoaded: Observer<NetworkState<Part>>
        get() = Observer { networkState ->
            when (networkState) {
                is NetworkState.Loading -> showLoading(true)

                is NetworkState.Success -> {
                    // Success does not render the part here. The rows arrive later through
                    // formRefreshed, after the view model rebuilds them.
                    refreshForm()
                    showLoading(false)
                }

                is NetworkState.Error -> {
                    showError(networkState)
                    showLoading(false)
                }
            }
        }

    private val onPartSaved: Observer<NetworkState<Part>>
        get() = Observer { networkState ->
            when (networkState) {
                is NetworkState.Success -> {
                    // The id is converted with toInt because reloadPart takes an Int. A null part
                    // or id skips the reload, but the lines below still run.
                    networkState.data?.id?.let { sharedViewModel.reloadPart(it.toInt()) }
                    formSubmissionSuccessful()
                    // The Bundle is empty, so the result carries no data.
                    setFragmentResult(REQUEST_PART_LOCATION_UPDATED, Bundle())
                }

                is NetworkState.Error -> {
                    // Passes the raw response body to the inherited failure handler. A Loading
                    // state falls to the empty else branch, so no spinner is shown while saving.
                    formSubmissionFailed(networkState.responseBody)
                }

                else -> {}
            }
        }

    private val onCanCancel: Observer<SingularEvent<Boolean>>
        get() = Observer { event ->
            event.contentIfNotHandled?.let { isChanged -> cancelForm(isChanged) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // The adapter is assigned before setupRecyclerView and before any observer can push rows
        // into it.
        formAdapter = createAdapter()

        // The load starts before the observers are attached. LiveData gives an observer the latest
        // value when it becomes active, so the most recent state still arrives.
        setupViewModel()
        setupRecyclerView()
        setupObservers()

        return rootView
    }

    override fun save() {
        hideKeyboard()

        // Ensure the last edited field is saved.
        focusedData?.let { (tag, value) -> viewModel.valueUpdated(tag, value) }

        // Runs only after the focused value has been pushed, so the save includes the field still
        // being edited.
        viewModel.save()
    }

    override fun cancel() {
        // Leaves the decision to the view model, which answers through canCancel and onCanCancel.
        viewModel.cancel()
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {

            /**
             * The returned layout id is also used as the view type. For example, a
             * FormSwitchViewHolder.Model row gets item_form_switch, which onCreateViewHolder maps
             * to a FormSwitchViewHolder.
             */
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return when (obj) {
                    is FormViewHolder.Model -> R.layout.item_form
                    is FormInlineViewHolder.Model -> R.layout.item_form_inline
                    is FormSwitchViewHolder.Model -> R.layout.item_form_switch
                    is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                    else -> R.layout.item
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return when (viewType) {
                    R.layout.item_form -> {
                        val binding = ItemFormBinding.inflate(layoutInflater, parent, false)
                        FormViewHolder(binding, this@PartLocationFormFragment)
                    }
                    R.layout.item_form_inline -> {
                        val binding = ItemFormInlineBinding.inflate(layoutInflater, parent, false)
                        FormInlineViewHolder(binding, this@PartLocationFormFragment)
                    }
                    R.layout.item_form_switch -> {
                        val binding = ItemFormSwitchBinding.inflate(layoutInflater, parent, false)
                        FormSwitchViewHolder(binding, this@PartLocationFormFragment)
                    }
                    R.layout.item_section_header -> {
                        val binding = ItemSectionHeaderBinding.inflate(layoutInflater, parent, false)
                        SectionHeaderViewHolder(binding)
                    }
                    else -> {
                        val binding = ItemBinding.inflate(layoutInflater, parent, false)
                        // Any other row model falls back to a plain item holder with no click
                        // listener.
                        ListViewHolder(binding, null)
                    }
                }
            }
        }
    }

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        // Unlike the flush in save, which passes only tag and value, this passes true as a third
        // argument.
        viewModel.valueUpdated(model.key, value, true)
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // No-op
    }

    override fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean) {
        viewModel.onCheckedChanged(model, isChecked)
    }

    override fun uneditableFieldSelected(model: BaseFormModel) {
        // Alert if the field is disabled for editing.
        if (model.key == PartLocationFormKey.TRACK_INVENTORY.value) {
            // When the fragment is not attached, context is null and no dialog is shown.
            context?.let {
                MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                    .setTitle(R.string.fragment_part_location_form_alert_track_inventory_disabled_title)
                    .setMessage(R.string.fragment_part_location_form_alert_track_inventory_disabled_message)
                    .setPositiveButton(R.string.dismiss_plain_text) { dialog, which ->
                        ViewInstrumentation.onDialogClick(dialog, which)
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    private fun refreshForm() {
        viewModel.refreshForm()
    }

    private fun setupViewModel() {
        // Load from NavArgs
        val args: PartLocationFormFragmentArgs by navArgs()

        // Destructuring takes the args components in declaration order, so partId must come first
        // and partLocationId second.
        val (partId, partLocationId) = args

        viewModel.load(partId, partLocationId)
    }

    private fun setupObservers() {
        // Binding to viewLifecycleOwner removes these observers when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.formRefreshed.observe(viewLifecycleOwner, onFormRefreshed)
        viewModel.partLocationLoaded.observe(viewLifecycleOwner, onPartLocationLoaded)
        viewModel.partSaved.observe(viewLifecycleOwner, onPartSaved)
        viewModel.canCancel.observe(viewLifecycleOwner, onCanCancel)
    }

    private fun showPartLocationForm(form: List<ListData>) {
        // Posting defers setItems to the recycler view's message queue, so the rows are swapped
        // outside the current frame or layout pass.
        formBinding.fragmentFormRv.post {
            formAdapter.setItems(form)
        }
    }

    private fun showLoading(isLoading: Boolean) {
        // The progress bar is hidden with GONE rather than INVISIBLE, so it takes no layout space
        // when loading ends.
        binding.fragmentFormCl.fragmentFormPb.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun showError(error: NetworkState.Error<Part>) {
        // Only the response body reaches the alert. The rest of the error state is not used.
        showErrorAlert(error.responseBody)
    }
}
