/*
 * Sets up a single-select picker dialog for work order statuses. The injected repository supplies
 * the items. convertToListData casts each item to a status and turns it into a row model, and the
 * adapter draws every row with one status-icon layout. A row counts as selected when its id
 * matches any item in the current selection. newInstance puts the key, query map, search key,
 * selected items and title resource into the argument bundle, and sets the single-select listener
 * straight on the new instance.
 */
package com.norletix.go_app.views.dialog.select.types.work_order_status

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.work_order_status.WorkOrderStatusRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.SingleLineStatusIconSingleSelectViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

/**
 * Implements SelectViewHolderListener so that the fragment itself can be passed to every row's
 * view holder as its listener.
 */
class SelectWorkOrderStatusDialogFragment : Hilt_SelectWorkOrderStatusDialogFragment(), SelectViewHolderListener {

    @Inject
    lateinit var workOrderStatusRepository: WorkOrderStatusRepository

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object: ListItemRecyclerViewAdapter<ListData>() {
            /**
             * viewType is ignored, so every row uses the same status-icon view holder.
             */
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return SingleLineStatusIconSingleSelectViewHolder(view, this@SelectWorkOrderStatusDialogFragment)
            }

            /**
             * Returns one layout whatever the position or data, which keeps it consistent with the
             * single view holder type above.
             */
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return R.layout.item_single_line_status_icon_single_select
            }
        }
    }

    override val selectionType: SelectableViewModel.SelectionType
        get() = SelectableViewModel.SelectionType.SINGLE_SELECT

    /**
     * Reads the injected lateinit field, so calling this before Hilt injection throws.
     */
    override val selectableRepository: SelectableRepository
        get() = workOrderStatusRepository

    /**
     * The cast throws ClassCastException for any item that is not a WorkOrderStatus. The
     * check-square icon is set only when completed is exactly true, so a false or null value gives
     * no icon. The row is marked selected when any selected item has the same id().
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData = { selectable: Selectable, selectedItems: List<Selectable> ->
        val status = selectable as WorkOrderStatus
        val model = SingleLineStatusIconSingleSelectViewHolder.Model(
            status.color,
            status.displayText(),
            R.drawable.ic_fill_check_square.takeIf { status.completed == true },
            selectedItems.any {it.id() == status.id() }
        )
        model
    }

    companion object {
        const val TAG = "SelectedWorkOrderStatusDialog"

        /**
         * selectedItems may be null, and null is then what gets stored. The listener is kept on
         * the instance instead of in the bundle.
         */
        fun newInstance(titleResourceId: Int, key: String, selectedItems: ArrayList<Selectable>?,
                        searchKey: Searchable.Query, queryMap: ArrayList<Searchable.QueryMap>, listener: SingleSelectableItemListener?): SelectWorkOrderStatusDialogFragment {
            val fragment = SelectWorkOrderStatusDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("com.norletix.go_app.key", key)
            bundle.putSerializable("com.norletix.go_app.query", queryMap)
            bundle.putSerializable("com.norletix.go_app.query_key", searchKey)
            bundle.putSerializable("com.norletix.go_app.selected_ids", selectedItems)
            // The title resource id is an Int and is stored through putSerializable as a boxed
            // value.
            bundle.putSerializable("com.norletix.go_app.toolbar_title", titleResourceId)
            fragment.arguments = bundle
            fragment.singleSelectListener = listener
            return fragment
        }
    }
}
