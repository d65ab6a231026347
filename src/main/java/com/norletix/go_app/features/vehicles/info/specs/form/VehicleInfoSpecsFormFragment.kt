/*
 * Shows an editable vehicle specs form in a RecyclerView and relays every edit to a
 * fragment-scoped form view model, which loads, refreshes and saves the form. After the base view
 * is created, the fragment builds the adapter, sets up the list and registers LiveData observers
 * tied to the view lifecycle. Row view holders report changes through the two listener interfaces,
 * and the view model replies through observed load states, single-row refreshes, one-shot cancel
 * events and save results. A successful save is also pushed into the activity-scoped
 * AssetViewModel.
 */
package com.norletix.go_app.features.vehicles.info.specs.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.RefreshableForm
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle.info.specs.form.VehicleInfoSpecsFormViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolderListener
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData

class VehicleInfoSpecsFormFragment : Hilt_VehicleInfoSpecsFormFragment(), FormViewHolderListener, FormInlineViewHolderListener {
    /**
     * Scoped to this fragment, so its form state lives as long as the fragment; sharedViewModel
     * below is scoped to the hosting activity.
     */
    private val formViewModel by viewModels<VehicleInfoSpecsFormViewModel>()
    private val sharedViewModel by activityViewModels<AssetViewModel>()
    /**
     * Computed once, on first access, by the lazy delegate, so later changes in the view model do
     * not change the subtitle.
     */
    override val actionBarSubtitle : String? by lazy { formViewModel.actionBarSubtitle() }

    companion object {
        val TAG: String = VehicleInfoSpecsFormFragment::class.java.simpleName

        /**
         * The vehicle_id key is only written when vehicleId is non-null, so a missing id shows up
         * as an absent key; vehicle_name is always written, even when null.
         */
        fun newInstance(vehicleId: Int?, vehicleName: String?): VehicleInfoSpecsFormFragment {
            val vehicleInfoSpecsFormFragment = VehicleInfoSpecsFormFragment()

            val args = Bundle()
            vehicleId?.let {
                args.putInt("vehicle_id", it)
            }
            args.putString("vehicle_name", vehicleName)
            vehicleInfoSpecsFormFragment.arguments = args

            return vehicleInfoSpecsFormFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // formAdapter is assigned before the observers are registered because the observers call
        // setItems and setItem on it.
        formAdapter = createAdapter()
        setupRecyclerView()
        setObservers()
        return view
    }

    override val actionBarTitle: String?
        get() {
            // Returns null while the fragment has no context; otherwise the title resource is
            // passed through applyPreferences with the view model's preferences.
            context?.getString(R.string.fragment_vehicle_info_specs_form_title)?.let {
                return it.applyPreferences(formViewModel.preferences)
            }
            return null
        }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            /**
             * The returned layout id doubles as the view type that onCreateViewHolder switches on,
             * so the two when blocks must name the same layouts. Any data that is neither form
             * model falls through to the section header layout.
             */
            override fun getLayoutId(position: Int, data: ListData): Int {
                return when (data) {
                    is FormViewHolder.Model -> {
                        R.layout.item_form
                    }
                    is FormInlineViewHolder.Model -> {
                        R.layout.item_form_inline
                    }
                    else -> {
                        R.layout.item_section_header
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return when (viewType) {
                    R.layout.item_form -> {
                        val binding: ItemFormBinding = ItemFormBinding.inflate(inflater, parent, false)
                        // The fragment is passed as the listener, so edits in this row come back
                        // through formValueUpdated.
                        FormViewHolder(binding, this@VehicleInfoSpecsFormFragment)
                    }
                    R.layout.item_form_inline -> {
                        val binding: ItemFormInlineBinding = ItemFormInlineBinding.inflate(inflater, parent, false)
                        FormInlineViewHolder(binding, this@VehicleInfoSpecsFormFragment)
                    }
                    else -> {
                        val binding: ItemSectionHeaderBinding = ItemSectionHeaderBinding.inflate(inflater, parent, false)
                        SectionHeaderViewHolder(binding)
                    }
                }
            }
        }
    }

    /**
     * Loading shows the progress bar and Error hides it while leaving the list untouched. A
     * Success with null data hides the bar but keeps the current items; otherwise setItems is
     * posted to the RecyclerView so the update runs on a later pass of its message queue.
     */
    private val onFormDataChange: Observer<NetworkState<MutableList<ListData>>> get() {
        return Observer<NetworkState<MutableList<ListData>>> { networkState ->
            when (networkState) {
                is NetworkState.Loading -> binding.fragmentFormCl.fragmentFormPb.visibility = View.VISIBLE
                is NetworkState.Error -> binding.fragmentFormCl.fragmentFormPb.visibility = View.INVISIBLE
                is NetworkState.Success -> {
                    binding.fragmentFormCl.fragmentFormPb.visibility = View.INVISIBLE
                    networkState.data?.let { listData ->
                        formBinding.fragmentFormRv.post { formAdapter.setItems(listData) }
                    }
                }
            }
        }
    }

    private val onCancel: Observer<SingularEvent<Boolean>> get() {
        // getContentIfNotHandled hands back content only once, so cancelForm runs at most once per
        // event.
        return Observer<SingularEvent<Boolean>> { event ->
            event.getContentIfNotHandled()?.let { cancelForm(it) }
        }
    }

    private val onItemRefreshed: Observer<SingularEvent<RefreshableForm.RefreshItem>> get() {
        // A refresh whose listData is null is dropped; otherwise only the item at
        // refreshItem.position is replaced, with notifyItemChanged passed through.
        return Observer<SingularEvent<RefreshableForm.RefreshItem>> { event ->
            event.getContentIfNotHandled()?.let { refreshItem ->
                refreshItem.listData?.let { listData ->
                    formBinding.fragmentFormRv.post {
                        formAdapter.setItem(refreshItem.position, listData, refreshItem.notifyItemChanged)
                    }
                }
            }
        }
    }

    private val onVehicleSaved: Observer<NetworkState<Vehicle>> get() {
        // On success the shared AssetViewModel is updated before formSubmissionSuccessful runs; on
        // error the response body goes to formSubmissionFailed.
        return Observer<NetworkState<Vehicle>> { networkState ->
            when (networkState) {
                is NetworkState.Loading -> formBinding.fragmentFormPb.visibility = View.VISIBLE
                is NetworkState.Error -> formSubmissionFailed(networkState.responseBody)
                is NetworkState.Success -> {
                    sharedViewModel.assetUpdated(networkState.data as Asset)
                    formSubmissionSuccessful()
                }
            }
        }
    }

    /**
     * Each getter builds a new Observer, and binding to viewLifecycleOwner ties each registration
     * to the current view's lifetime.
     */
    private fun setObservers() {
        formViewModel.canCancel.observe(viewLifecycleOwner, onCancel)
        formViewModel.formData.observe(viewLifecycleOwner, onFormDataChange)
        formViewModel.itemRefreshed.observe(viewLifecycleOwner, onItemRefreshed)
        formViewModel.vehicleSaved.observe(viewLifecycleOwner, onVehicleSaved)
    }

    // FormFragment

    override fun cancel() {
        formViewModel.cancel()
    }

    override fun save() {
        // The value of the field that still has focus is pushed to the view model before save, so
        // an edit that was not yet committed is included.
        hideKeyboard()
        focusedData?.let {
            formViewModel.valueUpdated(it.key, it.value)
        }
        formViewModel.save()
    }

    // FormViewHolderListener & FormInlineViewHolderListener

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        formViewModel.valueUpdated(model.key, value)
    }

    /**
     * Left empty, so selecting a date input has no effect in this form.
     */
    override fun dateInputSelected(model: FormInlineViewHolder.Model) {
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // Clears the value by sending null for the model's key, with false as the third argument.
        formViewModel.valueUpdated(model.key, null, false)
    }
}
