/*
 * Shows a single-select list of vehicles, with an image, a title and a subtitle per row, and can
 * optionally allow no vehicle to be chosen. The selection mode is read from the noneable argument
 * each time it is asked for. So the value passed to newInstance decides whether the base class
 * runs in SINGLE_SELECT or SINGLE_SELECT_NONEABLE mode. Rows come from the injected
 * VehicleRepository. Each title is rewritten with the account's preferences from the injected
 * SessionService, then shown in a single-select holder that reports to this fragment.
 */
package com.norletix.go_app.views.dialog.select.types.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemTwoLineRoundedImageSingleSelectBinding
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.two_line_rounded_image.TwoLineRoundedImageSingleSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.two_line_rounded_image.TwoLineRoundedImageViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleSelectViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class SelectVehicleDialogFragment : Hilt_SelectVehicleDialogFragment(),
    SingleSelectViewHolderListener {

    @Inject
    lateinit var vehicleRepository: VehicleRepository

    /**
     * Read inside convertToListData, so injection must have run before the first row is converted,
     * or the lateinit access throws.
     */
    @Inject
    lateinit var sessionService: SessionService

    override val selectionType: SelectableViewModel.SelectionType
        get() {
            // Null arguments and a missing noneable entry both give false here and fall back to
            // SINGLE_SELECT. Only an explicit true chooses the noneable mode.
            return if (arguments?.getBoolean("com.norletix.go_app.noneable") == true) {
                SelectableViewModel.SelectionType.SINGLE_SELECT_NONEABLE
            } else {
                SelectableViewModel.SelectionType.SINGLE_SELECT
            }
        }

    override val convertToListData: (Selectable, List<Selectable>) -> ListData =
        { selectable, selectedItems ->
            TwoLineRoundedImageViewHolder.Model(
                imageUrl = selectable.imageUrl(),
                title = selectable.displayText()?.applyPreferences(sessionService.account.getPreferences()),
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
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return R.layout.item_two_line_rounded_image_single_select
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                // Every row gets the single-select holder, with this fragment as its
                // SingleSelectViewHolderListener, whatever the viewType.
                return TwoLineRoundedImageSingleSelectViewHolder(
                    ItemTwoLineRoundedImageSingleSelectBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ), this@SelectVehicleDialogFragment
                )
            }
        }
    }

    companion object {

        const val TAG = "SelectVehicleDialog"

        fun newInstance(
            @StringRes titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            noneable: Boolean,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?
        ): SelectVehicleDialogFragment {
            val fragment = SelectVehicleDialogFragment()
            val bundle = Bundle().apply {
                putString("com.norletix.go_app.key", key)
                putParcelableArrayList("com.norletix.go_app.query", queryMap)
                putParcelable("com.norletix.go_app.query_key", searchKey)
                // Stored so the selectionType getter can read it back from the arguments.
                putBoolean("com.norletix.go_app.noneable", noneable)
                putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
                putInt("com.norletix.go_app.toolbar_title", titleResourceId)
            }
            fragment.arguments = bundle
            // The listener goes on the instance field, not into the bundle.
            fragment.singleSelectListener = listener
            return fragment
        }
    }
}
