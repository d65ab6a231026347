/*
 * A single-select picker dialog over meter units. newInstance puts the title, key, search query,
 * query map and preselected items into the fragment arguments and sets the listener on the
 * instance. The overridden members supply the repository, the selection mode, the adapter and the
 * row converter for the inherited dialog logic. Each row shows an item's display text and is
 * marked when an item with the same id is in the selected list.
 */
package com.norletix.go_app.views.dialog.select.types.meter_unit

import android.os.Bundle

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.meter_unit.MeterUnitRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleLineSingleSelectRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectMeterUnitDialogFragment : Hilt_SelectMeterUnitDialogFragment() {

    companion object {

        const val TAG = "SelectMeterUnitDialog"

        fun newInstance(
            titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?,
        ): SelectMeterUnitDialogFragment {
            val fragment = SelectMeterUnitDialogFragment()
            val bundle = Bundle()
            // These argument keys are the same ones the ownership dialog's newInstance writes, so
            // both dialogs pass their arguments in the same shape.
            bundle.putString("com.norletix.go_app.key", key)
            bundle.putParcelableArrayList("com.norletix.go_app.query", queryMap)
            bundle.putParcelable("com.norletix.go_app.query_key", searchKey)
            // selectedItems may be null and is stored as given.
            bundle.putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
            bundle.putInt("com.norletix.go_app.toolbar_title", titleResourceId)
            fragment.arguments = bundle
            // The listener is kept in a field rather than in the bundle.
            fragment.singleSelectListener = listener

            return fragment
        }

    }

    /**
     * A custom getter, so a new MeterUnitRepository is created on every read of this property.
     */
    override val selectableRepository: SelectableRepository get() {
        return MeterUnitRepository()
    }

    override val selectionType: SelectableViewModel.SelectionType get() {
        return SelectableViewModel.SelectionType.SINGLE_SELECT
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return SingleLineSingleSelectRecyclerViewAdapter(this)
    }

    /**
     * Rows are matched to the selection by id rather than by object identity: an item with id 5
     * against selected ids 3 and 5 is marked, and an empty selection marks nothing.
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData = { selectable, selectedItems ->
        SingleLineViewHolder.Model(
            text = selectable.displayText(),
            selected = selectedItems.firstOrNull { it.id() == selectable.id() } != null
        )
    }
}
