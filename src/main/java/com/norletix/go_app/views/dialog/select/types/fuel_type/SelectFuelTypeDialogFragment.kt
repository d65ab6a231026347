/*
 * Shows a dialog for picking one fuel type, built on a Hilt-generated base fragment. The base uses
 * the overridden members: items come from the injected repository, convertToListData gives each a
 * one-line row with a checked flag, and createAdapter supplies the list. It differs from the other
 * two dialogs only in its repository and in using the SINGLE_SELECT_NONEABLE mode; newInstance
 * packs the arguments into a Bundle.
 */
package com.norletix.go_app.views.dialog.select.types.fuel_type

import android.os.Bundle
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.fuel_type.FuelTypeRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleLineSingleSelectRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class SelectFuelTypeDialogFragment :
    Hilt_SelectFuelTypeDialogFragment(),
    SelectViewHolderListener {

    /**
     * Filled in by Hilt; selectableRepository returns it, so injection has to happen before the
     * base reads the repository.
     */
    @Inject
    lateinit var fuelTypeRepository: FuelTypeRepository

    /**
     * A row is checked if any selected item shares its id: selected ids [1, 7] check the rows with
     * ids 1 and 7, and an empty list checks none.
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData = { selectable, selectedItems ->
        SingleLineViewHolder.Model(
            selectable.displayText(),
            selectedItems.firstOrNull { it.id() == selectable.id() } != null
        )
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        // Passes this fragment, which implements SelectViewHolderListener, so row events come back
        // here.
        return SingleLineSingleSelectRecyclerViewAdapter(this)
    }


    override val selectableRepository: SelectableRepository get() {
        return fuelTypeRepository
    }

    override val selectionType: SelectableViewModel.SelectionType get() {
        // The only one of these three dialogs that returns SINGLE_SELECT_NONEABLE rather than
        // SINGLE_SELECT.
        return SelectableViewModel.SelectionType.SINGLE_SELECT_NONEABLE
    }

    companion object {
        const val TAG = "SelectedFuelTypeDialog"

        fun newInstance(
            titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?,
        ): SelectFuelTypeDialogFragment {
            val fragment = SelectFuelTypeDialogFragment()
            val bundle = Bundle()
            // Keys are literal strings that any code reading these arguments has to match exactly.
            bundle.putString("com.norletix.go_app.key", key)
            bundle.putParcelableArrayList("com.norletix.go_app.query", queryMap)
            bundle.putParcelable("com.norletix.go_app.query_key", searchKey)
            bundle.putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
            bundle.putInt("com.norletix.go_app.toolbar_title", titleResourceId)

            fragment.arguments = bundle
            // Kept only in the field and not in the bundle, so a fragment recreated by the system
            // has no listener until one is set again.
            fragment.singleSelectListener = listener
            return fragment
        }
    }
}
