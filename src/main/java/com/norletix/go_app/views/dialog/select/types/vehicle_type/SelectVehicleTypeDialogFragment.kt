/*
 * Single-select picker dialog for vehicle types, filling in the same shared select-dialog base
 * with a repository, a row converter, a selection mode and an adapter. newInstance packs the
 * title, key, query, query map and selection into the arguments Bundle and holds the listener in a
 * field. Each type becomes a plain single-line row with its display text and a selected flag.
 */
package com.norletix.go_app.views.dialog.select.types.vehicle_type

import android.os.Bundle
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.models.vehicle_type.VehicleType
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.vehicle_type.VehicleTypeRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleLineSingleSelectRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectVehicleTypeDialogFragment: Hilt_SelectVehicleTypeDialogFragment(), SelectViewHolderListener {
    companion object {
        const val TAG = "SelectedVehicleTypeDialog"

        /**
         * Same Bundle keys as the other picker dialogs; a null selectedItems is stored unchanged,
         * so nothing starts selected.
         */
        fun newInstance(
            titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?
        ): SelectVehicleTypeDialogFragment {
            val fragment = SelectVehicleTypeDialogFragment()

            val args = Bundle().apply {
                putString("com.norletix.go_app.key", key)
                putParcelableArrayList("com.norletix.go_app.query", queryMap)
                putParcelable("com.norletix.go_app.query_key", searchKey)
                putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
                putInt("com.norletix.go_app.toolbar_title", titleResourceId)
            }

            fragment.arguments = args
            // The listener is held only in this field, not in the arguments.
            fragment.singleSelectListener = listener

            return fragment
        }
    }

    @Inject lateinit var vehicleTypeRepository: VehicleTypeRepository

    /**
     * Each item is cast to VehicleType, so the repository must supply only that type. Selection is
     * decided by id(): for example, with selectedItems holding ids 2 and 5, the rows for types 2
     * and 5 show as selected. Unlike the status picker there is no icon or colour, only text and
     * the flag.
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData =
        { selectable, selectedItems ->
            val vehicleType = selectable as VehicleType
            val selectedVehicleTypeDisplayText = vehicleType.displayText()
            val isSelectedItem = selectedItems.find { it.id() == selectable.id() } != null

            SingleLineViewHolder.Model(selectedVehicleTypeDisplayText, isSelectedItem)
        }

    override val selectionType: SelectableViewModel.SelectionType
        get() = SelectableViewModel.SelectionType.SINGLE_SELECT

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        // Plain single-line adapter; this fragment receives row callbacks as its
        // SelectViewHolderListener.
        return SingleLineSingleSelectRecyclerViewAdapter(this)
    }

    /**
     * Supplies the injected type repository to the base class as its item source.
     */
    override val selectableRepository: SelectableRepository get() = vehicleTypeRepository
}
