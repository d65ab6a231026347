/*
 * Shows a single-select list of part locations in the SINGLE_SELECT_NONEABLE mode. Hilt injects a
 * PartLocationRepository, and the overridden selectableRepository exposes it as the item source.
 * convertToListData turns each item into a two-line row, and a two-line single-select adapter
 * draws the rows and reports back to this fragment. newInstance puts the key, title, preselection
 * and search settings into the arguments Bundle.
 */
package com.norletix.go_app.views.dialog.select.types.part

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.part_location.PartLocationRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.two_line.TwoLineViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.TwoLineSingleSelectRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class SelectPartLocationDialogFragment : Hilt_SelectPartLocationDialogFragment(), SelectViewHolderListener {

    /**
     * Hilt fills this field when the fragment attaches. The getter below reads it on every access,
     * so touching selectableRepository any earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var repository: PartLocationRepository

    override val selectionType = SelectableViewModel.SelectionType.SINGLE_SELECT_NONEABLE

    /**
     * Rows are matched by id(), so a different instance with the same id still counts as chosen.
     * With chosen ids [7], item 7 gets selected = true and item 8 gets false.
     */
    override val convertToListData = { item: Selectable, selectedItems: List<Selectable> ->
        TwoLineViewHolder.Model(
            title = item.displayText(),
            subtitle = item.subtitle(),
            selected = selectedItems.firstOrNull { it.id() == item.id() } != null
        )
    }

    override val selectableRepository: SelectableRepository
        get() = repository

    /**
     * The adapter gets this fragment as its SelectViewHolderListener, so row events come back
     * here.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> = TwoLineSingleSelectRecyclerViewAdapter(this)

    companion object {
        val TAG: String = SelectPartLocationDialogFragment::class.java.simpleName

        fun newInstance(
            key: String,
            @StringRes titleResourceId: Int,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener): SelectPartLocationDialogFragment {

            // The listener is set on the instance field rather than stored in the Bundle. A null
            // selectedItems is stored in the Bundle as null.
            val fragment = SelectPartLocationDialogFragment()
            val args = Bundle()
            args.putString("com.norletix.go_app.key", key)
            args.putParcelableArrayList("com.norletix.go_app.query", queryMap)
            args.putParcelable("com.norletix.go_app.query_key", searchKey)
            args.putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
            // This is stored under the none_display_title key to go with the noneable selection
            // type. The manufacturer and measurement unit factories set no such key.
            args.putString("com.norletix.go_app.none_display_title", "All")
            args.putInt("com.norletix.go_app.toolbar_title", titleResourceId)
            fragment.arguments = args
            fragment.singleSelectListener = listener
            return fragment
        }
    }
}
