/*
 * Provides a single-select picker for a time frequency that uses the SINGLE_SELECT_NONEABLE
 * selection type instead of plain SINGLE_SELECT. newInstance packs the title, key, query data and
 * preselected items into the arguments and attaches the listener directly. Rows built from
 * TimeFrequencyRepository items are marked selected by id match. The fragment also implements
 * SelectViewHolderListener and hands itself to the adapter.
 */
package com.norletix.go_app.views.dialog.select.types.time_frequency

import android.os.Bundle

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.service_reminder.TimeFrequencyRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleLineSingleSelectRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectTimeFrequencyDialogFragment : Hilt_SelectTimeFrequencyDialogFragment(), SelectViewHolderListener {

    companion object {
        const val TAG = "SelectedTimeFrequencyDialog"

        fun newInstance(
            titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?
        ) = SelectTimeFrequencyDialogFragment().apply {
            // The Bundle keys match those used by the system of measurement dialog, and a null
            // selectedItems list is stored as null.
            arguments = Bundle().apply {
                putString("com.norletix.go_app.key", key)
                putParcelableArrayList("com.norletix.go_app.query", queryMap)
                putParcelable("com.norletix.go_app.query_key", searchKey)
                putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
                putInt("com.norletix.go_app.toolbar_title", titleResourceId)
            }
            singleSelectListener = listener
        }
    }

    override val selectionType=SelectableViewModel.SelectionType.SINGLE_SELECT_NONEABLE

    /**
     * The fragment itself, which implements SelectViewHolderListener, is given to the adapter.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> = SingleLineSingleSelectRecyclerViewAdapter(this)

    /**
     * A row is selected when any preselected item has the same id(). For example, preselected ids
     * [3] mark only the row with id 3, and an empty list marks none.
     */
    override val convertToListData: (Selectable, selectedItems: List<Selectable>) -> (ListData) =
        { selectable, selectedItems ->
            SingleLineViewHolder.Model(
                text = selectable.displayText(),
                selected = selectedItems.find { it.id() == selectable.id() } != null
            )
        }

    /**
     * This getter creates a new TimeFrequencyRepository on every access, so no repository state
     * carries over between reads.
     */
    override val selectableRepository: SelectableRepository
        get() = TimeFrequencyRepository()
}
