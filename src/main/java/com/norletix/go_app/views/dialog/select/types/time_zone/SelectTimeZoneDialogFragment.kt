/*
 * Presents a single-select list of time zones inside the shared selection dialog. The base class
 * receives four things from this class: a time zone repository, a single-select mode, a factory
 * for row models and a single-line adapter. Each row model is marked selected when its id matches
 * one of the selected items. newInstance packs the dialog's inputs into the arguments bundle and
 * hands the listener straight to the instance, so it is the way to build this dialog rather than
 * the bare constructor.
 */
package com.norletix.go_app.views.dialog.select.types.time_zone

import android.os.Bundle
import androidx.annotation.StringRes
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.time_zone.TimeZoneRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleLineSingleSelectRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class SelectTimeZoneDialogFragment : Hilt_SelectTimeZoneDialogFragment() {

    override val selectionType: SelectableViewModel.SelectionType
        get() = SelectableViewModel.SelectionType.SINGLE_SELECT

    /**
     * A row is selected when any selected item shares its id. With selected ids 3 and 7, the row
     * with id 7 gets selected = true, and an empty selection leaves every row unselected.
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData =
        { selectable, selectedItems ->
            SingleLineViewHolder.Model(
                text = selectable.displayText(),
                selected = selectedItems.firstOrNull { item ->
                    item.id() == selectable.id()
                } != null,
            )
        }

    override val selectableRepository: SelectableRepository
        get() = TimeZoneRepository()

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return SingleLineSingleSelectRecyclerViewAdapter(this)
    }

    companion object {

        const val TAG = "SelectTimeZoneDialogFragment"

        fun newInstance(
            @StringRes titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?
        ): SelectTimeZoneDialogFragment {
            val fragment = SelectTimeZoneDialogFragment()
            val bundle = Bundle().apply {
                putString("com.norletix.go_app.key", key)
                putParcelableArrayList("com.norletix.go_app.query", queryMap)
                putParcelable("com.norletix.go_app.query_key", searchKey)
                putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
                putInt("com.norletix.go_app.toolbar_title", titleResourceId)
            }
            fragment.arguments = bundle
            // The listener is set on the instance, not placed in the bundle, so it is not part of
            // the saved arguments.
            fragment.singleSelectListener = listener
            return fragment
        }
    }
}
