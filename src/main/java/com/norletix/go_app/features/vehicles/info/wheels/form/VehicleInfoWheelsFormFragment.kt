/*
 * Shows an editable form of vehicle wheel details as a RecyclerView and wires it to a
 * fragment-scoped form view model and an activity-scoped asset view model. onCreateView builds the
 * adapter, sets up the list and then attaches observers. The view model pushes whole form
 * contents, single-row refreshes, cancel decisions and save results. User edits come back through
 * the listener callbacks as valueUpdated calls, and a successful save is passed on to the shared
 * asset view model.
 */
package com.norletix.go_app.features.vehicles.info.wheels.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.RefreshableForm
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle.info.wheels.form.VehicleInfoWheelsFormViewModel
import com.norletix.go_app.views.form.FormFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleInfoWheelsFormFragment :
    Hilt_VehicleInfoWheelsFormFragment(),
    FormViewHolderListener,
    FormInlineViewHolderListener {
    companion object {
        // Simple name of the fragment class
        val TAG: String = VehicleInfoWheelsFormFragment::class.java.simpleName

        fun newInstance(
            vehicleId: Int?,
            vehicleName: String?,
        ): VehicleInfoWheelsFormFragment {
            val fragment = VehicleInfoWheelsFormFragment()
            val args =
                Bundle().apply {
                    // The vehicle id is stored only when non-null, so a null id leaves the key
                    // absent, while vehicle_name is always put, even as null.
                    vehicleId?.let { putInt("vehicle_id", it) }
                    putString("vehicle_name", vehicleName)
                }

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so the form state belongs to this screen alone.
     */
    private val formViewModel: VehicleInfoWheelsFormViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private val sharedViewModel: AssetViewModel by activityViewModels()
    override val actionBarTitle: String?
        get() = this.context?.getString(R.string.fragment_vehicle_info_wheels_form_title)
    /**
     * Lazy, so the subtitle is read once on first access and does not follow later changes in the
     * view model.
     */
    override val actionBarSubtitle: String? by lazy { formViewModel.actionBarSubtitle() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The adapter is assigned before the observers are attached because the data and refresh
        // observers call formAdapter.
        formAdapter = createAdapter()
        setupRecyclerView()
        setObservers()
        return view
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> =
        object : ListItemRecyclerViewAdapter<ListData>() {
            // The returned layout id is the value onCreateViewHolder switches on as viewType, so
            // both when blocks must list the same ids. Any model that is neither form type falls
            // back to a section header.
            override fun getLayoutId(
                index: Int,
                modelItem: ListData,
            ): Int =
                when (modelItem) {
                    is FormViewHolder.Model -> R.layout.item_form
                    is FormInlineViewHolder.Model -> R.layout.item_form_inline
                    else -> R.layout.item_section_header
                }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return when (viewType) {
                    R.layout.item_form -> {
                        // The fragment is passed as the listener, so edits in this row reach
                        // formValueUpdated and the related callbacks below.
                        FormViewHolder(ItemFormBinding.inflate(inflater, parent, false), this@VehicleInfoWheelsFormFragment)
                    }

                    R.layout.item_form_inline -> {
                        FormInlineViewHolder(ItemFormInlineBinding.inflate(inflater, parent, false), this@VehicleInfoWheelsFormFragment)
                    }

                    else -> {
                        SectionHeaderViewHolder(ItemSectionHeaderBinding.inflate(inflater, parent, false))
                    }
                }
            }
        }

    /**
     * Observers
     */

    private fun setObservers() {
        formViewModel.apply {
            // Using viewLifecycleOwner removes the observers when the view is destroyed, even
            // though the fragment itself lives on.
            canCancel.observe(viewLifecycleOwner, onCancel)
            formData.observe(viewLifecycleOwner, onFormDataChange)
            itemRefreshed.observe(viewLifecycleOwner, onItemRefreshed)
            vehicleSaved.observe(viewLifecycleOwner, onVehicleSaved)
        }
    }

    // triggers if the viewModel allows to cancel Form
    private val onCancel: Observer<SingularEvent<Boolean?>>
        get() =
            Observer { singularEvent: SingularEvent<Boolean?> ->
                singularEvent.getContentIfNotHandled()?.let {
                    // When getContentIfNotHandled returns null, cancelForm is not called.
                    cancelForm(it)
                }
            }

    // triggers on form data change
    private val onFormDataChange: Observer<NetworkState<List<ListData>>>
        get() =
            Observer { networkState: NetworkState<List<ListData>> ->
                when (networkState) {
                    is NetworkState.Loading -> binding.fragmentFormCl.fragmentFormPb.visibility = View.VISIBLE
                    is NetworkState.Error -> binding.fragmentFormCl.fragmentFormPb.visibility = View.INVISIBLE
                    is NetworkState.Success -> {
                        binding.fragmentFormCl.fragmentFormPb.visibility = View.INVISIBLE
                        // A Success with null data hides the spinner but leaves the list as it
                        // was.
                        networkState.data?.let {
                            // post defers the replacement to the RecyclerView's message queue
                            // instead of running it inside the observer callback.
                            formBinding.fragmentFormRv.post {
                                formAdapter.setItems(it)
                            }
                        }
                    }
                }
            }

    private val onItemRefreshed: Observer<SingularEvent<RefreshableForm.RefreshItem?>>
        get() =
            Observer { singularEvent: SingularEvent<RefreshableForm.RefreshItem?> ->
                singularEvent.getContentIfNotHandled()?.let { refreshItem ->
                    refreshItem.listData?.let {
                        formBinding.fragmentFormRv.post {
                            formAdapter.setItem(refreshItem.position, it, refreshItem.notifyItemChanged)
                        }
                    }
                }
            }

    private val onVehicleSaved: Observer<NetworkState<Vehicle>>
        get() =
            Observer { networkState ->
                when (networkState) {
                    is NetworkState.Loading -> {
                        formBinding.fragmentFormPb.visibility = View.VISIBLE
                    }

                    is NetworkState.Error -> {
                        formSubmissionFailed(networkState.responseBody)
                    }

                    is NetworkState.Success -> {
                        // The shared view model gets the saved vehicle before
                        // formSubmissionSuccessful runs.
                        sharedViewModel.assetUpdated(networkState.data)
                        formSubmissionSuccessful()
                    }
                }
            }

    /**
     * Event Triggers
     */

    // triggers when user hits Cancel
    override fun cancel() = formViewModel.cancel()

    // triggers when user hits Save
    override fun save() {
        hideKeyboard()
        // The focused field's key and value are sent to the view model first, so the save includes
        // that field's current value.
        focusedData?.let {
            formViewModel.valueUpdated(it.key, it.value)
        }
        formViewModel.save()
    }

    /**
     * Date selection is a no-op on this form.
     */
    override fun dateInputSelected(model: FormInlineViewHolder.Model) {}

    override fun formValueUpdated(
        model: BaseFormModel,
        value: String,
    ) {
        formViewModel.valueUpdated(model.key, value)
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // Clearing sends a null value with false as the third argument, unlike formValueUpdated,
        // which uses the two-argument call.
        formViewModel.valueUpdated(model.key, null, false)
    }
}
