/*
 * Shows a multi-select list of vehicles for linking, each row with an image, a title and a
 * subtitle. Rows come from the injected VehicleRepository and are turned into two-line
 * rounded-image models. They are shown through an adapter that builds a multi-select holder for
 * every row, and each holder reports back to this fragment as its SelectViewHolderListener. Which
 * rows start out checked depends on the selected items passed to newInstance, matched by id. The
 * repository is injected, so it must not be read before injection has run.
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
class SelectLinkedVehiclesDialogFragment : Hilt_SelectLinkedVehiclesDialogFragment(),
    SelectViewHolderListener {

    /**
     * Injected field. Reading selectableRepository before injection throws, because the property
     * is lateinit.
     */
    @Inject
    lateinit var vehicleRepository: VehicleRepository

    override val selectionType: SelectableViewModel.SelectionType
        get() = SelectableViewModel.SelectionType.MULTI_SELECT

    /**
     * A row's selected flag is true when any passed selected item has the same id, so with
     * selected ids 2 and 5 only rows 2 and 5 start checked.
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

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            /**
             * Every position gets the same multi-select layout, whatever the item.
             */
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return R.layout.item_two_line_rounded_image_multi_select
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                // viewType is not consulted. Each holder is inflated unattached (attachToParent
                // false) so the RecyclerView can add it itself, and it gets this fragment as its
                // SelectViewHolderListener.
                return TwoLineRoundedImageMultiSelectViewHolder(
                    ItemTwoLineRoundedImageMultiSelectBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ),
                    this@SelectLinkedVehiclesDialogFragment
                )
            }
        }
    }

    companion object {

        const val TAG = "SelectLinkedVehiclesDialog"

        fun newInstance(
            @StringRes titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: MultiSelectableItemListener?
        ): SelectLinkedVehiclesDialogFragment {
            val fragment = SelectLinkedVehiclesDialogFragment()
            val bundle = Bundle().apply {
                putString("com.norletix.go_app.key", key)
                putParcelableArrayList("com.norletix.go_app.query", queryMap)
                putParcelable("com.norletix.go_app.query_key", searchKey)
                // selectedItems may be null; it is stored as given under the selected_ids key.
                putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
                putInt("com.norletix.go_app.toolbar_title", titleResourceId)
            }
            fragment.arguments = bundle
            // The listener is held on the instance rather than in the bundle.
            fragment.multiSelectListener = listener
            return fragment
        }
    }
}
