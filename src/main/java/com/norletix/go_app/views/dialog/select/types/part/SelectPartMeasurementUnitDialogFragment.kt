/*
 * Shows a single-select list of measurement units for parts in the SINGLE_SELECT mode. Hilt
 * injects a MeasurementUnitRepository, which selectableRepository returns to the base class as the
 * item source. Each item is converted into a two-line row model flagged by id match against the
 * chosen items. A two-line single-select adapter shows the rows and calls back into this fragment.
 * newInstance writes the key, title, preselection and search settings to the arguments Bundle.
 */
package com.norletix.go_app.views.dialog.select.types.part

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.measurement_unit.MeasurementUnitRepository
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
class SelectPartMeasurementUnitDialogFragment : Hilt_SelectPartMeasurementUnitDialogFragment(), SelectViewHolderListener {

    /**
     * Hilt sets this when the fragment attaches. The getter below reads it on every access, so
     * reading selectableRepository before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var repository: MeasurementUnitRepository

    override val selectionType = SelectableViewModel.SelectionType.SINGLE_SELECT

    /**
     * Selection is decided by id() equality, not object identity. With chosen ids [12], item 12 is
     * marked and item 13 is not; a null-free empty list marks nothing.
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
     * The adapter reports row events to this fragment through the SelectViewHolderListener
     * interface it implements.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> = TwoLineSingleSelectRecyclerViewAdapter(this)

    companion object {
        val TAG: String = SelectPartMeasurementUnitDialogFragment::class.java.simpleName

        fun newInstance(
            key: String,
            @StringRes titleResourceId: Int,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener): SelectPartMeasurementUnitDialogFragment {
            // Only serializable values go into the Bundle, and a null selectedItems is stored as
            // null. The listener is assigned straight to the instance.
            val fragment = SelectPartMeasurementUnitDialogFragment()
            val args = Bundle()
            args.putString("com.norletix.go_app.key", key)
            args.putInt("com.norletix.go_app.toolbar_title", titleResourceId)
            args.putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
            args.putParcelable("com.norletix.go_app.query_key", searchKey)
            args.putParcelableArrayList("com.norletix.go_app.query", queryMap)
            fragment.arguments = args
            fragment.singleSelectListener = listener
            return fragment
        }
    }
}
