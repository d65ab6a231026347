/*
 * Shows the user-settings form in a RecyclerView and hands every typed value, picker result, save
 * and cancel to UserSettingsFormViewModel. Observers registered in onCreateView put form data and
 * single-item refreshes into the adapter, toggle the progress bar while the update request runs,
 * and open the time-zone or fuel-economy picker when the view model emits a selection event.
 * Picker dialogs report back through onItemSelected with the form key, so their results take the
 * same valueUpdated path as typed text.
 */
package com.norletix.go_app.features.settings.user_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.norletix.go_app.R
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.fuel_economy_unit.FuelEconomyUnit
import com.norletix.go_app.models.time_zone.TimeZone
import com.norletix.go_app.view_models.settings.UserSettingsFormViewModel
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.fuel_economy_unit.SelectFuelEconomyUnitDialogFragment
import com.norletix.go_app.views.dialog.select.types.time_zone.SelectTimeZoneDialogFragment
import com.norletix.go_app.views.form.FormFragment
import com.norletix.go_app.views.list.FormListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserSettingsFormFragment : Hilt_UserSettingsFormFragment(),
    FormViewHolderListener,
    SingleSelectableItemListener {

    /**
     * Scoped to this fragment by the viewModels delegate, so the form state outlives view
     * recreation such as a rotation.
     */
    private val userSettingsFormViewModel by viewModels<UserSettingsFormViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The adapter is created before setupRecyclerView and before the observers, because both
        // of them use formAdapter.
        formAdapter = createAdapter()
        setupRecyclerView(view)

        setupObservers()

        return view
    }

    private fun setupObservers() {
        // Only the Loading state shows the progress bar; any other state hides it. Success and
        // Error then trigger the matching FormFragment callback, with the error's response body
        // passed on.
        userSettingsFormViewModel.updateUserSettingsNetworkState.observe(viewLifecycleOwner) { networkState ->
            binding.fragmentFormPb.isVisible = networkState is NetworkState.Loading
            if (networkState is NetworkState.Success) {
                formSubmissionSuccessful()
            }
            if (networkState is NetworkState.Error<*>) {
                formSubmissionFailed(networkState.responseBody)
            }
        }

        // Event wrappers are unwrapped with getContentIfNotHandled, and nothing runs when that
        // returns null; the same pattern is used for the refresh and picker events below.
        userSettingsFormViewModel.canCancel.observe(viewLifecycleOwner) { singularCancel ->
            singularCancel.getContentIfNotHandled()?.let { canCancel ->
                cancelForm(canCancel)
            }
        }

        // A null state or null data leaves the adapter's current items in place.
        userSettingsFormViewModel.formData.observe(viewLifecycleOwner) { formState ->
            formState?.data?.let { data ->
                formAdapter.setItems(data)
            }
        }

        userSettingsFormViewModel.itemRefreshed.observe(viewLifecycleOwner) { singularRefreshItem ->
            singularRefreshItem.getContentIfNotHandled()?.let { refreshItem ->
                refreshItem.listData?.let { listItem ->
                    binding.fragmentFormRv.post {
                        // The single-item update is posted to the RecyclerView's message queue, so
                        // it runs after this observer callback instead of inside it. A refresh
                        // without listData is dropped.
                        formAdapter.setItem(
                            position = refreshItem.position,
                            item = listItem,
                            notifyItemChanged = refreshItem.notifyItemChanged
                        )
                    }
                }
            }
        }

        userSettingsFormViewModel.selectTimeZone.observe(viewLifecycleOwner) { singularEvent ->
            singularEvent.getContentIfNotHandled()?.let { currentValue ->
                selectTimeZone(currentValue)
            }
        }

        userSettingsFormViewModel.selectFuelEconomyUnits.observe(viewLifecycleOwner) { singularEvent ->
            singularEvent.getContentIfNotHandled()?.let { currentValue ->
                selectFuelEconomyUnits(currentValue)
            }
        }
    }

    /**
     * Returns null while the fragment has no context; the subtitle is always null.
     */
    override val supportActionBarTitle: String? get() = context?.getString(R.string.fragment_user_settings_form_user_settings)
    override val supportActionBarSubtitle: String? get() = null

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> = FormListItemRecyclerViewAdapter(this)

    override fun cancel() {
        // Tells the view model whether a field still has focus, meaning its latest text may not
        // have been reported yet.
        userSettingsFormViewModel.cancel(withFocusedData = getFocusedData() != null)
    }

    override fun save() {
        // The focused field's value is flushed before save(), so text that is still being edited
        // is included in the saved settings.
        hideKeyboard()
        getFocusedData()?.let {
            userSettingsFormViewModel.valueUpdated(it.key, it.value)
        }
        userSettingsFormViewModel.save()
    }

    override fun formValueUpdated(model: BaseFormModel, value: String) {
        userSettingsFormViewModel.valueUpdated(model.key, value)
    }

    override fun searchInputSelected(model: FormViewHolder.Model) {
        userSettingsFormViewModel.searchInputSelected(model)
    }

    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        // A null selection is passed through unchanged, so the view model receives a cleared value
        // for that key.
        userSettingsFormViewModel.valueUpdated(key, selectedItem)
    }

    /**
     * A TimeZone whose value is null counts as no selection, so the dialog opens with nothing
     * preselected. The list is searched by name and sorted by name, and the TIME_ZONE key routes
     * the result back through onItemSelected.
     */
    private fun selectTimeZone(selectedTimeZone: TimeZone) {
        activity?.supportFragmentManager?.let { supportFragmentManager ->
            SelectTimeZoneDialogFragment.newInstance(
                titleResourceId = R.string.fragment_user_settings_form_select_time_zone,
                key = UserSettingsFormBuilder.FormKey.TIME_ZONE.key,
                selectedItems = if (selectedTimeZone.value != null) arrayListOf<Selectable>(selectedTimeZone) else arrayListOf(),
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                queryMap = arrayListOf(Searchable.QueryMap(query = Searchable.Query.SORT, value = "name")),
                listener = this
            ).show(supportFragmentManager, "SelectTimeZoneDialogFragment")
        }
    }

    /**
     * Unlike the time-zone picker, a blank value is also treated as no selection here, since both
     * null and empty strings give an empty preselection.
     */
    private fun selectFuelEconomyUnits(selectedFuelEconomyUnits: FuelEconomyUnit) {
        activity?.supportFragmentManager?.let { supportFragmentManager ->
            SelectFuelEconomyUnitDialogFragment.newInstance(
                titleResourceId = R.string.fragment_user_settings_form_select_fuel_economy_units,
                key = UserSettingsFormBuilder.FormKey.FUEL_ECONOMY_UNITS.key,
                selectedItems = if (selectedFuelEconomyUnits.value.isNullOrEmpty()) arrayListOf() else arrayListOf<Selectable>(selectedFuelEconomyUnits),
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                queryMap = arrayListOf(Searchable.QueryMap(query = Searchable.Query.SORT, value = "name")),
                listener = this
            ).show(supportFragmentManager, "SelectFuelEconomyUnitDialog")
        }
    }

    companion object {
        // Simple name of the companion object's class
        val TAG: String = this::class.java.simpleName

        fun newInstance() = UserSettingsFormFragment()
    }
}
