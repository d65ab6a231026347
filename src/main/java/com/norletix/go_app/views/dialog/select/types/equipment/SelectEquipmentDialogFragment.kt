/*
 * Shows a single-select picker of equipment inside the shared select dialog. It gives its
 * superclass the SINGLE_SELECT mode, the injected equipment repository, a converter that builds
 * rows with a rounded-square image and a resource placeholder, and an adapter of single-select
 * holders that report to this fragment. newInstance is the way in: it writes the key, query map,
 * search key, selected items and title into the arguments and sets the single-select listener on
 * the new instance.
 */
package com.norletix.go_app.views.dialog.select.types.equipment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSingleLineImageSingleSelectBinding
import com.norletix.go_app.extensions.ImageTransformation
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.single_line_circle_image.SingleLineImageSingleSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.single_line_circle_image.SingleLineImageViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class SelectEquipmentDialogFragment : Hilt_SelectEquipmentDialogFragment(), SelectViewHolderListener {

    /**
     * Hilt fills this when the fragment attaches; selectableRepository returns it, so that getter
     * must not run earlier or lateinit throws.
     */
    @Inject
    lateinit var equipmentRepository: EquipmentRepository

    override val selectionType: SelectableViewModel.SelectionType get() {
        return SelectableViewModel.SelectionType.SINGLE_SELECT
    }

    override val selectableRepository: SelectableRepository get() {
        return equipmentRepository
    }

    /**
     * Hands out toSingleLineModel as a function reference that takes one item and the current
     * selection list.
     */
    override val convertToListData: ((Selectable, List<Selectable>) -> ListData) get() {
        return ::toSingleLineModel
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            /**
             * The same single-select layout is used at every position, so viewType is ignored when
             * holders are created.
             */
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return R.layout.item_single_line_image_single_select
            }

            /**
             * Inflates without attaching to parent, since RecyclerView adds the view itself; this
             * fragment becomes the holder's listener.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return SingleLineImageSingleSelectViewHolder(
                    ItemSingleLineImageSingleSelectBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    this@SelectEquipmentDialogFragment,
                )
            }
        }
    }

    /**
     * Sets selected when any item in selectedItems shares this item's id(). For equipment with id
     * 12 and a selection holding only id 12, the row is selected; with an empty selection, every
     * row comes out unselected. The lookup scans the whole selection once per row.
     */
    private fun toSingleLineModel(selectable: Selectable, selectedItems: List<Selectable>): SingleLineImageViewHolder.Model {
        return SingleLineImageViewHolder.Model(
            imageUrl = selectable.imageUrl(),
            placeholderImage = R.drawable.all_resourceplaceholder,
            transformation = ImageTransformation.SQUARE_ROUNDED,
            text = selectable.displayText(),
            selected = selectedItems.find { selectedItem -> selectedItem.id() == selectable.id() } != null,
        )
    }

    companion object {
        const val TAG = "SelectedEquipmentDialog"

        /**
         * The listener lives only in a field, not in the arguments Bundle, so it is absent if the
         * system recreates the fragment from its arguments.
         */
        fun newInstance(
            @StringRes titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?,
        ): SelectEquipmentDialogFragment = SelectEquipmentDialogFragment().also {
            with(Bundle()) {
                putString("com.norletix.go_app.key", key)
                putParcelableArrayList("com.norletix.go_app.query", queryMap)
                putParcelable("com.norletix.go_app.query_key", searchKey)
                // The selected items are stored as given, so a null argument leaves null under
                // this key.
                putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
                putInt("com.norletix.go_app.toolbar_title", titleResourceId)
                it.setArguments(this)
                it.singleSelectListener = listener
            }
        }
    }
}
