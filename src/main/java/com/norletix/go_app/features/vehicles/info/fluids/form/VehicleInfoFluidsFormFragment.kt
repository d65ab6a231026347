/*
 * Shows and edits a vehicle's fluid settings as a RecyclerView form whose rows and values are held
 * by VehicleInfoFluidsFormViewModel. onCreateView builds an adapter that maps each row model type
 * to a layout, then subscribes to the view model's LiveData. Those observers toggle progress bars,
 * replace all rows or one row, open a fuel-type picker and react to the save result. Row callbacks
 * and the picker's selection are passed straight to the view model. A successful save also hands
 * the saved vehicle to the activity-scoped AssetViewModel.
 */
package com.norletix.go_app.features.vehicles.info.fluids.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.RefreshableForm
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.view_models.vehicle.info.fluids.form.VehicleInfoFluidsFormViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.fuel_type.SelectFuelTypeDialogFragment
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
public class VehicleInfoFluidsFormFragment : Hilt_VehicleInfoFluidsFormFragment(), FormViewHolderListener,
  FormInlineViewHolderListener, SingleSelectableItemListener {
  /**
   * Scoped to this fragment, so its form state lasts only as long as the fragment does.
   */
  private val formViewModel: VehicleInfoFluidsFormViewModel by viewModels()

  /**
   * Obtained through activityViewModels, so the activity and its other fragments that request it
   * share this instance.
   */
  private val sharedViewModel: AssetViewModel by activityViewModels()

  /**
   * A getter rather than a stored value: it is rebuilt on every read and is null while the
   * fragment has no context.
   */
  override val actionBarTitle: String?
    get() = context?.getString(R.string.fragment_vehicle_info_fluids_form_title)?.applyPreferences(formViewModel.preferences)

  /**
   * Computed once, on first access; later changes in the view model do not update the subtitle.
   */
  override val actionBarSubtitle: String? by lazy {
     formViewModel.actionBarSubtitle()
  }

  /**
   * Each read of these getters builds a new Observer; setObservers reads each one once, so every
   * LiveData gets exactly one observer.
   */
  private val onFormDataChange: Observer<NetworkState<List<ListData>>>
      get() = Observer {
          when (it) {
              is NetworkState.Loading -> {
                  binding.fragmentFormCl.fragmentFormPb.visibility = View.VISIBLE
              }
              is NetworkState.Error -> {
                  binding.fragmentFormCl.fragmentFormPb.visibility = View.INVISIBLE
              }
              is NetworkState.Success -> {
                  binding.fragmentFormCl.fragmentFormPb.visibility = View.INVISIBLE
                  // A null data payload leaves the current rows as they are; post queues the
                  // replacement to run later on the RecyclerView's thread rather than immediately.
                  it.data?.let { formData ->
                      formBinding.fragmentFormRv.post {
                          formAdapter.setItems(formData)
                      }
                  }
              }
          }
      }

  private val onItemRefreshed: Observer<SingularEvent<RefreshableForm.RefreshItem>>
    get() = Observer {
      // The refresh is skipped when getContentIfNotHandled gives null or the item has no listData;
      // otherwise only the row at item.position is replaced.
      it.getContentIfNotHandled()?.let { item ->
        item.listData?.let { listData ->
          formBinding.fragmentFormRv.post {
            formAdapter.setItem(
              item.position,
              listData,
              item.notifyItemChanged
            )
          }
        }
      }
    }

  private val onCancel: Observer<SingularEvent<Boolean>>
    get() = Observer {
      it.getContentIfNotHandled()?.let { shouldDestroy ->
        cancelForm(shouldDestroy)
      }
    }

  private val onSelectFuelType: Observer<Event<ArrayList<Selectable>>>
    get() = Observer { event ->
      event.getContentIfNotHandled(this::class.java)?.let {
        selectFuelType(it)
      }
    }

  private val onVehicleSaved: Observer<NetworkState<Vehicle>>
    get() = Observer {
      // An Error result does not hide fragmentFormPb here; any cleanup is left to
      // formSubmissionFailed.
      when (it) {
        is NetworkState.Loading -> {
          formBinding.fragmentFormPb.visibility = View.VISIBLE
        }
        is NetworkState.Error -> {
          formSubmissionFailed(it.responseBody)
        }
        is NetworkState.Success -> {
          // The shared view model is updated before formSubmissionSuccessful runs, and only when
          // the save succeeds.
          sharedViewModel.assetUpdated(it.data)
          formSubmissionSuccessful()
        }
      }
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // super creates the bindings that setupRecyclerView and the observers use, so it must run
    // first; formAdapter must be set before setObservers, because data can reach the observers as
    // soon as they are registered.
    val view = super.onCreateView(
      inflater,
      container,
      savedInstanceState
    )
    formAdapter = createAdapter()
    setupRecyclerView()
    setObservers()

    return view
  }

  override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
    return object :
      ListItemRecyclerViewAdapter<ListData>() {
      /**
       * The layout id doubles as the view type, so onCreateViewHolder switches on the same ids. A
       * model that is neither form type is drawn as a section header.
       */
      override fun getLayoutId(position: Int, obj: ListData): Int =
        when (obj) {
          is FormViewHolder.Model -> R.layout.item_form
          is FormInlineViewHolder.Model -> R.layout.item_form_inline
          else -> R.layout.item_section_header
        }

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        with(LayoutInflater.from(parent.context)) {
          when (viewType) {
            // Form rows get this fragment as their listener, so their edits come back through
            // formValueUpdated and the other listener methods.
            R.layout.item_form -> return FormViewHolder(
              ItemFormBinding.inflate(
                this,
                parent,
                false
              ), this@VehicleInfoFluidsFormFragment
            )
            R.layout.item_form_inline -> return FormInlineViewHolder(
              ItemFormInlineBinding.inflate(this, parent, false),
              this@VehicleInfoFluidsFormFragment
            )
            else -> return SectionHeaderViewHolder(
              ItemSectionHeaderBinding.inflate(
                this,
                parent,
                false
              )
            )
          }
        }
      }
    }
  }

  override fun save() {
    hideKeyboard()
    // Sends the focused row's value to the view model first, so that the save includes it.
    focusedData?.let { data ->
      formViewModel.valueUpdated(data.key, data.value)
    }
    formViewModel.save()
  }

  override fun cancel() {
    formViewModel.cancel()
  }

  private fun setObservers() {
    formViewModel.canCancel.observe(viewLifecycleOwner, onCancel)
    formViewModel.formData.observe(viewLifecycleOwner, onFormDataChange)
    formViewModel.itemRefreshed.observe(viewLifecycleOwner, onItemRefreshed)
    formViewModel.selectFuelType.observe(viewLifecycleOwner, onSelectFuelType)
    formViewModel.vehicleSaved.observe(viewLifecycleOwner, onVehicleSaved)
  }

  override fun formValueUpdated(model: BaseFormModel, value: String) {
    formViewModel.valueUpdated(model.key, value)
  }

  override fun clearEditTextValue(model: FormInlineViewHolder.Model) {
    // Clears the value by passing null, with false as the third argument.
    formViewModel.valueUpdated(model.key, null, false)
  }

  override fun searchInputSelected(model: FormViewHolder.Model) {
    formViewModel.searchInputSelected(model)
  }

  override fun onItemSelected(key: String, selectedItem: Selectable?) {
    formViewModel.onItemSelected(key, selectedItem)
  }

  private fun selectFuelType(items: ArrayList<Selectable>) {
    // Does nothing when the fragment is not attached to an activity.
    activity?.supportFragmentManager?.let {
      // The picker is sorted by name, searches by name and reports back to onItemSelected under
      // the FUEL_TYPE key.
      SelectFuelTypeDialogFragment.newInstance(
        selectedItems = items,
        titleResourceId = R.string.fragment_vehicle_info_fluids_form_select_fuel_type,
        searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
        queryMap = arrayListOf(
          Searchable.QueryMap(
            Searchable.Query.SORT,
            "name"
          )
        ),
        listener = this,
        key = VehicleInfoFluidsFormBuilder.FormKey.FUEL_TYPE.key
      ).show(it, "SelectedFuelTypeDialog")
    }
  }

  public companion object {
    val TAG: String = VehicleInfoFluidsFormFragment::class.java.simpleName

    public fun newInstance(
      vehicleId: Int?,
      vehicleName: String?
    ): VehicleInfoFluidsFormFragment {
      val formFragment = VehicleInfoFluidsFormFragment()
      val bundle = Bundle()
      // vehicle_id is written only when it is not null, so the key is missing for a null id;
      // vehicle_name is always written, even when it is null.
      vehicleId?.let { bundle.putInt("vehicle_id", it) }
      bundle.putString("vehicle_name", vehicleName)
      formFragment.arguments = bundle
      return formFragment
    }
  }
}
