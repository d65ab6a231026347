/*
 * Single-select picker dialog for vehicle statuses, built on a shared select-dialog base that this
 * class fills in with a repository, a row converter, a selection mode and an adapter. Callers
 * build it through newInstance, which packs the title, key, search query, query map and current
 * selection into the arguments Bundle. Each status the repository supplies is turned into a row
 * with a coloured icon, its display text and a selected flag. The listener passed to newInstance
 * is kept only in a field and is not part of the arguments.
 */
package com.norletix.go_app.views.dialog.select.types.vehicle_status

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.models.vehicle_status.VehicleStatus
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.vehicle_status.VehicleStatusRepository
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineIconSingleSelectViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleLineIconSingleSelectRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectVehicleStatusDialogFragment: Hilt_SelectVehicleStatusDialogFragment(), SelectViewHolderListener {
    companion object {
        const val TAG = "SelectedVehicleStatusDialog"

        /**
         * Builds the dialog with its arguments; selectedItems may be null and is stored as given,
         * so no item starts selected.
         */
        fun newInstance(
            titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?
        ): SelectVehicleStatusDialogFragment {
            val fragment = SelectVehicleStatusDialogFragment()

            val args = Bundle().apply {
                putString("com.norletix.go_app.key", key)
                putParcelableArrayList("com.norletix.go_app.query", queryMap)
                putParcelable("com.norletix.go_app.query_key", searchKey)
                putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
                putInt("com.norletix.go_app.toolbar_title", titleResourceId)
            }

            fragment.arguments = args
            // The listener goes into a field rather than the Bundle, so only the values above are
            // carried in the arguments.
            fragment.singleSelectListener = listener

            return fragment
        }
    }

    @Inject lateinit var vehicleStatusRepository: VehicleStatusRepository

    /**
     * Maps each item to a row: the status colour key goes through ColorService().statusColor to a
     * colour resource, which requireContext() then resolves, so this only works while the fragment
     * is attached. An item counts as selected when any entry in selectedItems has the same id();
     * for example, with a selection holding id 7, only the status with id 7 is marked. The cast
     * means every item handed in must be a VehicleStatus.
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData =
        { selectable, selectedItems ->
            val vehicleStatus = selectable as VehicleStatus
            val selectedStatusColor = ContextCompat.getColor(requireContext(), ColorService().statusColor(vehicleStatus.color))
            val selectedStatusDisplayText = vehicleStatus.displayText()
            val isSelectedItem = selectedItems.find { it.id() == vehicleStatus.id() } != null

            SingleLineIconSingleSelectViewHolder.Model(selectedStatusColor, selectedStatusDisplayText, null, isSelectedItem)
        }

    override val selectionType: SelectableViewModel.SelectionType
        get() = SelectableViewModel.SelectionType.SINGLE_SELECT

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        // The adapter receives this fragment as its SelectViewHolderListener, so row taps come
        // back here.
        return SingleLineIconSingleSelectRecyclerViewAdapter(this)
    }

    /**
     * The base class loads its items through this getter, which returns the injected status
     * repository.
     */
    override val selectableRepository: SelectableRepository get() = vehicleStatusRepository
}
