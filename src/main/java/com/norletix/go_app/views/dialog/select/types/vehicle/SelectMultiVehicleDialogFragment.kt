/*
 * Shows a multi-select list of vehicles with an image, a title and a subtitle per row, using the
 * same repository, row model and holder wiring as the linked-vehicles dialog. Vehicles come from
 * the injected VehicleRepository and are mapped into two-line rounded-image models. Each model's
 * selected flag comes from an id match against the passed selected items. The adapter builds only
 * multi-select holders, each reporting to this fragment as its SelectViewHolderListener.
 * newInstance differs from the linked-vehicles dialog in that every argument is written with
 * putSerializable.
 */
package com.norletix.go_app.views.dialog.select.types.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemTwoLineRoundedImageMultiSelectBinding
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.two_line_rounded_image.TwoLineRoundedImageMultiSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.two_line_rounded_image.TwoLineRoundedImageViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class SelectMultiVehicleDialogFragment : Hilt_SelectMultiVehicleDialogFragment(),
    SelectViewHolderListener {

    /**
     * lateinit and injected. The selectableRepository getter reads it, so that getter must not run
     * before injection.
     */
    @Inject
    lateinit var vehicleRepository: VehicleRepository

    /**
     * Matching is by id only: a selected item with id 9 marks the row whose id is 9, whatever its
     * text or image. With no selected items every row starts unchecked.
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData =
        { selectable, selectedItems ->
            TwoLineRoundedImageViewHolder.Model(
                imageUrl = selectable.imageUrl(),
                title = selectable.displayText(),
                subtitle = selectable.subtitle(),
                selected = selectedItems.firstOrNull { item ->
                    item.id() == selectable.id()
                } != null,
            )
        }
    override val selectableRepository: SelectableRepository
        get() = vehicleRepository

    /**
     * Fixed to multi-select; unlike the single-select vehicle dialog, there is no noneable
     * argument here.
     */
    override val selectionType: SelectableViewModel.SelectionType
        get() = SelectableViewModel.SelectionType.MULTI_SELECT

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(position: Int, obj: ListData): Int {
                // The same layout is returned for every position and item.
                return R.layout.item_two_line_rounded_image_multi_select
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                // The holder is inflated without attaching to the parent and is given this
                // fragment as its SelectViewHolderListener.
                return TwoLineRoundedImageMultiSelectViewHolder(
                    ItemTwoLineRoundedImageMultiSelectBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ),
                    this@SelectMultiVehicleDialogFragment
                )
            }
        }
    }

    companion object {
        const val TAG = "SelectMultiVehicleDialog"

        fun newInstance(
            @StringRes titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: MultiSelectableItemListener?
        ): SelectMultiVehicleDialogFragment {
            val fragment = SelectMultiVehicleDialogFragment()
            val bundle = Bundle().apply {
                // Every value, including the title resource Int and the key String, is written
                // with putSerializable, under the same keys the other select dialogs fill with
                // typed putters.
                putSerializable("com.norletix.go_app.key", key)
                putSerializable("com.norletix.go_app.query", queryMap)
                putSerializable("com.norletix.go_app.query_key", searchKey)
                putSerializable("com.norletix.go_app.selected_ids", selectedItems)
                putSerializable("com.norletix.go_app.toolbar_title", titleResourceId)
            }
            fragment.arguments = bundle
            // The listener is set on the instance and not written to the bundle.
            fragment.multiSelectListener = listener
            return fragment
        }
    }
}
