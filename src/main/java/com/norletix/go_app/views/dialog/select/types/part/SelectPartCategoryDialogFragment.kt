/*
 * Sets up a single-select dialog for choosing a part category, with its items drawn from an
 * injected PartCategoryRepository. Each item becomes a two-line row with a title and subtitle. A
 * row is marked selected when its id appears among the items already selected. The two-line
 * single-select adapter gets the fragment itself as its view-holder listener. newInstance puts the
 * key, title, preselection and query into the arguments bundle and attaches the selection
 * listener, so callers should build the dialog through that method.
 */
package com.norletix.go_app.views.dialog.select.types.part

import android.os.Bundle

import androidx.annotation.StringRes

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.part.PartCategoryRepository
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
class SelectPartCategoryDialogFragment : Hilt_SelectPartCategoryDialogFragment(), SelectViewHolderListener {
    override val selectionType = SelectableViewModel.SelectionType.SINGLE_SELECT

    /**
     * Selection compares ids, not objects: if selectedItems holds an item with id 7, any
     * selectable with id 7 gets selected = true, and an empty list marks nothing.
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData = { selectable, selectedItems ->
        TwoLineViewHolder.Model(
            title = selectable.displayText(),
            subtitle = selectable.subtitle(),
            selected = selectedItems.firstOrNull { it.id() == selectable.id() } != null,
        )
    }

    /**
     * The getter reads the injected field on each access, so it must not be used before injection
     * has set repository, or the lateinit access throws.
     */
    override val selectableRepository: SelectableRepository
        get() = repository

    @Inject
    lateinit var repository: PartCategoryRepository

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return TwoLineSingleSelectRecyclerViewAdapter(this)
    }

    companion object {
        val TAG: String = SelectPartCategoryDialogFragment::class.java.simpleName

        fun newInstance(
            key: String,
            @StringRes titleResourceId: Int,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener,
        ): SelectPartCategoryDialogFragment {
            return SelectPartCategoryDialogFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString("com.norletix.go_app.key", key)
                        putInt("com.norletix.go_app.toolbar_title", titleResourceId)
                        putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
                        putParcelable("com.norletix.go_app.query_key", searchKey)
                        putParcelableArrayList("com.norletix.go_app.query", queryMap)
                    }
                    // The listener is set on the instance rather than stored in the bundle.
                    singleSelectListener = listener
                }
        }
    }
}
