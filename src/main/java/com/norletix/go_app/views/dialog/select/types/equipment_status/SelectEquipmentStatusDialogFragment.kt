/*
 * Shows a single-select picker of equipment statuses, with each row drawn as a coloured icon next
 * to its text. It gives its superclass the SINGLE_SELECT mode, the injected status repository, a
 * lambda that converts each item through toStatusModel, and a
 * SingleLineIconSingleSelectRecyclerViewAdapter bound to this fragment. The converter reads the
 * fragment's Context, so rows can be built only while the fragment is attached. newInstance fills
 * the arguments Bundle and sets the listener.
 */
package com.norletix.go_app.views.dialog.select.types.equipment_status

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.models.equipment_status.EquipmentStatus
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.equipment_status.EquipmentStatusRepository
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
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class SelectEquipmentStatusDialogFragment : Hilt_SelectEquipmentStatusDialogFragment(), SelectViewHolderListener {

    @Inject
    lateinit var repository: EquipmentStatusRepository

    override val selectionType: SelectableViewModel.SelectionType get() {
        return SelectableViewModel.SelectionType.SINGLE_SELECT
    }

    override val selectableRepository: SelectableRepository get() {
        return repository
    }

    /**
     * The lambda calls the private extension with the item as its receiver, which gives it the
     * (Selectable, List) shape that the property requires.
     */
    override val convertToListData: ((Selectable, List<Selectable>) -> ListData) get() {
        return { selectable: Selectable, selectedItems: List<Selectable> ->
            selectable.toStatusModel(selectedItems)
        }
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        // Passes this fragment to the adapter; the choice of layout and holder lives in that
        // adapter, not in this fragment.
        return SingleLineIconSingleSelectRecyclerViewAdapter(this)
    }

    /**
     * Rows are selected by matching id(): a status with id 2 against selected ids 1 and 2 is
     * marked selected, and an empty selection leaves it unselected.
     */
    private fun Selectable.toStatusModel(selectedItems: List<Selectable>): SingleLineIconSingleSelectViewHolder.Model {
        // The repository must yield EquipmentStatus items; any other Selectable type throws
        // ClassCastException at this cast.
        val status = this as EquipmentStatus
        // ColorService maps status.color to a color resource id, which ContextCompat resolves to a
        // color int. requireContext throws IllegalStateException if the fragment is detached.
        return SingleLineIconSingleSelectViewHolder.Model(
            color = ContextCompat.getColor(
                this@SelectEquipmentStatusDialogFragment.requireContext(),
                ColorService().statusColor(status.color),
            ),
            text = this.displayText(),
            null,
            selected = selectedItems.find { selectedItem -> selectedItem.id() == status.id() } != null,
        )
    }

    companion object {
        const val TAG = "SelectedEquipmentStatusDialog"

        /**
         * The listener is kept in a field, outside the Bundle, so a fragment that the system
         * recreates from its arguments has no listener.
         */
        fun newInstance(
            @StringRes titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?,
        ): SelectEquipmentStatusDialogFragment = SelectEquipmentStatusDialogFragment().also {
            with(Bundle()) {
                putString("com.norletix.go_app.key", key)
                putParcelableArrayList("com.norletix.go_app.query", queryMap)
                putParcelable("com.norletix.go_app.query_key", searchKey)
                // A null selectedItems is written through unchanged, leaving null under this key.
                putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
                putInt("com.norletix.go_app.toolbar_title", titleResourceId)
                it.setArguments(this)
                it.singleSelectListener = listener
            }
        }
    }
}
