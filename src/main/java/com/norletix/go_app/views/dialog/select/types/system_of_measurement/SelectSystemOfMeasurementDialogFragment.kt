/*
 * Provides a single-select picker for a system of measurement on top of the shared Hilt selection
 * dialog base. newInstance stores the title, key, search query, query map and preselected items in
 * the fragment arguments and attaches the listener as a property. Items from
 * SystemOfMeasurementRepository become single-line rows, and each row is marked selected when its
 * id matches a preselected item.
 */
package com.norletix.go_app.views.dialog.select.types.system_of_measurement

import android.os.Bundle

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.system_of_measurement.SystemOfMeasurementRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleLineSingleSelectRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectSystemOfMeasurementDialogFragment : Hilt_SelectSystemOfMeasurementDialogFragment() {

    companion object {
        const val TAG = "SelectSystemOfMeasurementDialogFragment"

        fun newInstance(
            titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?
        ) = SelectSystemOfMeasurementDialogFragment().apply {
            // Each argument goes under its own fixed string key, and a null selectedItems list is
            // stored as null under its key.
            arguments = Bundle().apply {
                putString("com.norletix.go_app.key", key)
                putParcelableArrayList("com.norletix.go_app.query", queryMap)
                putParcelable("com.norletix.go_app.query_key", searchKey)
                putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
                putInt("com.norletix.go_app.toolbar_title", titleResourceId)
            }
            // The listener is kept as a property on the new instance rather than being placed in
            // the Bundle.
            singleSelectListener = listener
        }
    }

    override val selectionType=SelectableViewModel.SelectionType.SINGLE_SELECT

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> = SingleLineSingleSelectRecyclerViewAdapter(this)

    /**
     * Matching uses id() rather than object equality, so a different instance with the same id
     * still counts. For example, a selected list holding an item whose id equals this row's id
     * gives selected = true, and an empty list gives false.
     */
    override val convertToListData: (Selectable, selectedItems: List<Selectable>) -> (ListData) =
        { selectable, selectedItems ->
            SingleLineViewHolder.Model(
                text = selectable.displayText(),
                selected = selectedItems.find { it.id() == selectable.id() } != null
            )
        }

    /**
     * This getter builds a new repository on every access instead of caching one.
     */
    override val selectableRepository: SelectableRepository
        get() = SystemOfMeasurementRepository()
}
