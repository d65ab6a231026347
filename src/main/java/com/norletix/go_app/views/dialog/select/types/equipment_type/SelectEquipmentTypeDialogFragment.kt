/*
 * Shows a single-select dialog of equipment types on top of a Hilt-generated base fragment. The
 * base drives the flow through the overridden members: items come from the injected repository,
 * convertToListData turns each into a one-line row with a checked flag, and createAdapter supplies
 * the single-select list. Callers build it with newInstance, which packs the arguments into a
 * Bundle and attaches the listener.
 */
package com.norletix.go_app.views.dialog.select.types.equipment_type

import android.os.Bundle
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.equipment_type.EquipmentTypeRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleLineSingleSelectRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class SelectEquipmentTypeDialogFragment :
    Hilt_SelectEquipmentTypeDialogFragment(),
    SelectViewHolderListener {

    @Inject
    lateinit var equipmentTypeRepository: EquipmentTypeRepository

    /**
     * A row is checked when any entry in selectedItems has the same id: with selected ids [4, 9],
     * the item with id 9 is checked and id 5 is not, and an empty list leaves every row unchecked.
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


    /**
     * The field is lateinit, so reading this before Hilt has injected it throws
     * UninitializedPropertyAccessException.
     */
    override val selectableRepository: SelectableRepository get() {
        return equipmentTypeRepository
    }

    override val selectionType: SelectableViewModel.SelectionType get() {
        return SelectableViewModel.SelectionType.SINGLE_SELECT
    }

    companion object {
        const val TAG = "SelectedEquipmentTypeDialog"

        fun newInstance(
            titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?,
        ): SelectEquipmentTypeDialogFragment {
            val fragment = SelectEquipmentTypeDialogFragment()
            val bundle = Bundle()
            // Keys are literal strings, so any code that reads these arguments has to use exactly
            // the same ones.
            bundle.putString("com.norletix.go_app.key", key)
            bundle.putParcelableArrayList("com.norletix.go_app.query", queryMap)
            bundle.putParcelable("com.norletix.go_app.query_key", searchKey)
            bundle.putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
            bundle.putInt("com.norletix.go_app.toolbar_title", titleResourceId)

            fragment.arguments = bundle
            // The listener is set on the instance and not in the bundle, so a fragment the system
            // recreates from its arguments comes back without it.
            fragment.singleSelectListener = listener
            return fragment
        }
    }
}
