/*
 * Renders a vehicle's engine details as an editable list form and saves them. The fragment-scoped
 * form view model publishes rows wrapped in NetworkState, and the adapter built here shows them.
 * Edits flow back through valueUpdated. save first pushes the value of the focused field and then
 * asks the view model to save. A successful save is handed to the activity-scoped AssetViewModel.
 * onCreateView must create the adapter before it sets up the list and registers the observers,
 * because the observers write into formAdapter.
 */
package com.norletix.go_app.features.vehicles.info.engine.form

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
import com.norletix.go_app.view_models.vehicle.info.engine.form.VehicleInfoEngineFormViewModel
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
class VehicleInfoEngineFormFragment : Hilt_VehicleInfoEngineFormFragment(),
    FormViewHolderListener,
    FormInlineViewHolderListener {

    /**
     * Lazy, so the subtitle is read from the view model once, on first access, and is not
     * recomputed afterwards.
     */
    override val actionBarSubtitle by lazy { formViewModel.actionBarSubtitle() }

    private val formViewModel: VehicleInfoEngineFormViewModel by viewModels()
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity,
     * unlike formViewModel.
     */
    private val sharedViewModel: AssetViewModel by activityViewModels()

    /**
     * The getter builds a new Observer on each access, so each registration in setObservers gets
     * its own instance. If getContentIfNotHandled yields null, cancelForm is not called.
     */
    private val onCancel: Observer<SingularEvent<Boolean?>>
        get() = Observer { booleanSingularEvent ->
            booleanSingularEvent.getContentIfNotHandled()?.let {
                cancelForm(it)
            }
        }

    private val onFormDataChange: Observer<NetworkState<List<ListData>>>
        get() = Observer { listDataNetworkState ->
            when (listDataNetworkState) {
                is NetworkState.Loading -> {
                    // This progress bar belongs to fragmentFormCl, while saving toggles the
                    // separate formBinding.fragmentFormPb.
                    binding.fragmentFormCl.fragmentFormPb.visibility = View.VISIBLE
                }

                is NetworkState.Error -> {
                    // INVISIBLE hides the bar but keeps its layout space, so the form does not
                    // shift.
                    binding.fragmentFormCl.fragmentFormPb.visibility = View.INVISIBLE
                }

                is NetworkState.Success -> {
                    binding.fragmentFormCl.fragmentFormPb.visibility = View.INVISIBLE
                    // A Success with null data leaves the current rows untouched.
                    listDataNetworkState.data?.let { data ->
                        formBinding.fragmentFormRv.post {
                            formAdapter.setItems(data)
                        }
                    }
                }
            }
        }

    private val onItemRefreshed: Observer<SingularEvent<RefreshableForm.RefreshItem?>>
        get() = Observer { itemSingularEvent ->
            val item = itemSingularEvent.getContentIfNotHandled()
            // Only one row is replaced, at item.position, and item.notifyItemChanged is passed
            // straight to the adapter. An event with no listData does nothing.
            item?.listData?.let {
                formBinding.fragmentFormRv.post {
                    formAdapter.setItem(item.position, it, item.notifyItemChanged)
                }
            }
        }

    private val onVehicleSaved: Observer<NetworkState<Vehicle>>
        get() = Observer { networkState ->
            when (networkState) {
                is NetworkState.Loading -> {
                    formBinding.fragmentFormPb.visibility = View.VISIBLE
                }

                is NetworkState.Error -> {
                    formSubmissionFailed(networkState.responseBody)
                }

                is NetworkState.Success -> {
                    // The cast requires the saved Vehicle to be an Asset. The activity-scoped view
                    // model receives it before the form reports success.
                    sharedViewModel.assetUpdated(networkState.data as Asset)
                    formSubmissionSuccessful()
                }
            }
        }

    /**
     * Binding to viewLifecycleOwner detaches these observers when the view is destroyed, so
     * registering them again in a later onCreateView does not stack duplicates.
     */
    private fun setObservers() {
        formViewModel.canCancel.observe(viewLifecycleOwner, onCancel)
        formViewModel.formData.observe(viewLifecycleOwner, onFormDataChange)
        formViewModel.itemRefreshed.observe(viewLifecycleOwner, onItemRefreshed)
        formViewModel.vehicleSaved.observe(viewLifecycleOwner, onVehicleSaved)
    }

    override fun cancel() {
        formViewModel.cancel()
    }

    override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
        // Clearing sends a null value, using the three-argument form with false, unlike
        // formValueUpdated.
        formViewModel.valueUpdated(model.key, null, false)
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        // Layout resource ids double as view types, so getLayoutId and onCreateViewHolder must map
        // the same ids.
        return object : ListItemRecyclerViewAdapter<ListData>() {

            override fun getLayoutId(position: Int, obj: ListData): Int {
                // Any row that is not a form model, including unknown ListData types, is rendered
                // as a section header.
                return when(obj) {
                    is FormViewHolder.Model -> R.layout.item_form
                    is FormInlineViewHolder.Model -> R.layout.item_form_inline
                    else -> R.layout.item_section_header
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return when(viewType) {
                    // Both form holders receive this fragment as their listener, which routes
                    // edits back to valueUpdated. Section headers get no listener.
                    R.layout.item_form -> FormViewHolder(
                        ItemFormBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        ), this@VehicleInfoEngineFormFragment
                    )

                    R.layout.item_form_inline -> FormInlineViewHolder(
                        ItemFormInlineBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        ),this@VehicleInfoEngineFormFragment
                    )

                    else -> SectionHeaderViewHolder(
                        ItemSectionHeaderBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        )
                    )
                }
            }
        }
    }

    override fun dateInputSelected(model: FormInlineViewHolder.Model) {

    }

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        formViewModel.valueUpdated(model.key, value)
    }

    override fun save() {
        hideKeyboard()
        // focusedData holds the field still being edited. Its value is pushed before save, so the
        // save includes the last edit.
        focusedData?.let { data ->
            formViewModel.valueUpdated(data.key, data.value)
        }
        formViewModel.save()
    }

    /**
     * Returns null while the fragment has no context. Otherwise the title string is adjusted with
     * the view model's preferences.
     */
    override val actionBarTitle: String? get() {
        return context?.let { ctx ->
            ctx.getString(R.string.fragment_vehicle_info_engine_form_title).applyPreferences(
                formViewModel.preferences
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass inflates the layout first, because formBinding and the recycler view must
        // exist before the steps below.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        formAdapter = createAdapter()
        setupRecyclerView()
        setObservers()

        return view
    }

    companion object {

        val TAG: String = VehicleInfoEngineFormFragment::class.java.simpleName

        fun newInstance(vehicleId: Int?, vehicleName: String?): VehicleInfoEngineFormFragment {
            return VehicleInfoEngineFormFragment().apply {
                val bundle = Bundle()
                // A null vehicleId leaves the key out of the bundle entirely, whereas vehicle_name
                // is always written, even when null.
                vehicleId?.let { bundle.putInt("vehicle_id", it) }
                bundle.putString("vehicle_name", vehicleName)
                arguments = bundle
            }
        }
    }
}
