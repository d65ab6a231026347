/*
 * Shows a single-select dialog of fuel economy units, with the same base fragment and argument
 * layout as the other selection dialogs. The base reads the overridden members: items come from a
 * FuelEconomyUnitRepository, convertToListData maps each to a one-line row with a checked flag,
 * and createAdapter supplies the single-select list. newInstance stores the arguments in a Bundle
 * and sets the listener on the fragment.
 */
package com.norletix.go_app.views.dialog.select.types.fuel_economy_unit

import android.os.Bundle
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.fuel_economy_unit.FuelEconomyUnitRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleLineSingleSelectRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class SelectFuelEconomyUnitDialogFragment :
    Hilt_SelectFuelEconomyUnitDialogFragment() {

    /**
     * Checked when selectedItems holds an entry whose id equals this item's id, e.g. selected id 2
     * checks only the row with id 2.
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData = { selectable, selectedItems ->
        SingleLineViewHolder.Model(
            selectable.displayText(),
            selectedItems.firstOrNull { it.id() == selectable.id() } != null
        )
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        // Passes this fragment as the adapter's argument.
        return SingleLineSingleSelectRecyclerViewAdapter(this)
    }


    override val selectableRepository: SelectableRepository get() {
        // Unlike the injected repositories in the other dialogs, this getter builds a new
        // FuelEconomyUnitRepository on every read, so the reads share no instance.
        return FuelEconomyUnitRepository()
    }

    override val selectionType: SelectableViewModel.SelectionType get() {
        return SelectableViewModel.SelectionType.SINGLE_SELECT
    }

    companion object {
        const val TAG = "SelectFuelEconomyUnitDialog"

        fun newInstance(
            titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?,
        ): SelectFuelEconomyUnitDialogFragment {
            val fragment = SelectFuelEconomyUnitDialogFragment()
            val bundle = Bundle()
            bundle.putString("com.norletix.go_app.key", key)
            bundle.putParcelableArrayList("com.norletix.go_app.query", queryMap)
            bundle.putParcelable("com.norletix.go_app.query_key", searchKey)
            // A null selectedItems is stored as a null value under this key.
            bundle.putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
            bundle.putInt("com.norletix.go_app.toolbar_title", titleResourceId)

            fragment.arguments = bundle
            // Held only in the field and not in the bundle, so it is lost if the system recreates
            // the fragment.
            fragment.singleSelectListener = listener
            return fragment
        }
    }
}
