/*
 * Shows a single-select list of part manufacturers in the SINGLE_SELECT mode, without a none
 * title. Hilt injects a PartManufacturerRepository, which the overridden selectableRepository
 * returns as the item source. Each item becomes a two-line row model, and a two-line single-select
 * adapter renders the rows with this fragment as its listener. newInstance stores the call's
 * settings in the arguments Bundle and sets the listener on the instance.
 */
package com.norletix.go_app.views.dialog.select.types.part

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.part.PartManufacturerRepository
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
class SelectPartManufacturerDialogFragment : Hilt_SelectPartManufacturerDialogFragment(), SelectViewHolderListener {

    /**
     * This is injected by Hilt during attach. selectableRepository reads it on each access, so any
     * use before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var repository: PartManufacturerRepository

    override val selectionType = SelectableViewModel.SelectionType.SINGLE_SELECT

    /**
     * A row is marked selected when any chosen item has the same id(). For example, chosen ids [3,
     * 9] mark item 9 and leave item 4 unmarked; an empty selection marks no row.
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
     * This fragment is passed to the adapter as the SelectViewHolderListener that receives row
     * events.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> = TwoLineSingleSelectRecyclerViewAdapter(this)

    companion object {
        val TAG: String = SelectPartManufacturerDialogFragment::class.java.simpleName

        fun newInstance(
            key: String,
            @StringRes titleResourceId: Int,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener): SelectPartManufacturerDialogFragment {
            // Bundle keys are unordered, so it does not matter that these puts run in a different
            // order than in the location factory. A null selectedItems is kept in the Bundle as
            // null.
            val fragment = SelectPartManufacturerDialogFragment()
            val args = Bundle()
            args.putString("com.norletix.go_app.key", key)
            args.putInt("com.norletix.go_app.toolbar_title", titleResourceId)
            args.putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
            args.putParcelable("com.norletix.go_app.query_key", searchKey)
            args.putParcelableArrayList("com.norletix.go_app.query", queryMap)
            fragment.arguments = args
            // The listener is held in a field and is not written into the Bundle like the other
            // arguments.
            fragment.singleSelectListener = listener
            return fragment
        }
    }
}
