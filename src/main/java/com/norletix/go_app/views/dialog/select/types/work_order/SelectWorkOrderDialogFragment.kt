/*
 * Shows a single-select list of WorkOrder items from the injected WorkOrderRepository and hides
 * those the filter rejects. newInstance stores the key, queries, search key, preselected items and
 * title in a Bundle and sets the listener on the instance. onCreate then closes the dialog when no
 * listener is present. Each item becomes a WorkOrderSelectViewHolder.Model whose cost display
 * depends on the session account's permission. Each row's holder calls back to this fragment as
 * its SelectViewHolderListener.
 */
package com.norletix.go_app.views.dialog.select.types.work_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSelectWorkOrderBinding
import com.norletix.go_app.features.work_orders.viewHolder.WorkOrderSelectViewHolder
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class SelectWorkOrderDialogFragment : Hilt_SelectWorkOrderDialogFragment(), SelectViewHolderListener {

    @Inject
    lateinit var workOrderRepository: WorkOrderRepository

    /**
     * This is always plain single selection. No noneable flag is read here, and newInstance stores
     * none.
     */
    override val selectionType: SelectableViewModel.SelectionType
        get() = SelectableViewModel.SelectionType.SINGLE_SELECT

    override val selectableRepository: SelectableRepository
        get() = workOrderRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance gives the listener and it is never saved, so a picker the system recreated
        // has none. It closes rather than offer a work order that reaches no one.
        if (singleSelectListener == null) dismiss()
    }

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return R.layout.item_select_work_order
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val binding = ItemSelectWorkOrderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The fragment is the holder's listener, so row events return here.
                return WorkOrderSelectViewHolder(binding, this@SelectWorkOrderDialogFragment)
            }
        }
    }

    /**
     * The hard cast throws ClassCastException for any Selectable that is not a WorkOrder. A new
     * SessionService is built for each row, and requireContext() throws if the fragment is
     * detached. The currency falls back to "$" when the account has none. Selection matches by
     * id(), so a different instance with the same id still shows as selected.
     */
    override val convertToListData: (Selectable, selectedItems: List<Selectable>) -> ListData =
        { selectable, selectedItems ->
            val workOrder = selectable as WorkOrder
            val account = SessionService(requireContext()).account
            val canReadCost = account.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION)

            WorkOrderSelectViewHolder.Model(
                workOrder = workOrder,
                contactId = null,
                canViewCostInformation = canReadCost,
                showVehicleAsTitle = false,
                currencySymbol = account.currencySymbol ?: "$",
                selected = selectedItems.find { it.id() == workOrder.id() } != null
            )
        }

    // Hides work orders created before the inventory valuation migration
    override val filter: (Selectable) -> Boolean = filter@ { selectable ->
        val workOrder = selectable as? WorkOrder ?: return@filter true
        // Only an explicit true hides a work order, while null or false keeps it. The early return
        // keeps any item that is not a WorkOrder.
        workOrder.createdBeforeInventoryValuationMigration != true
    }

    companion object {
        const val TAG = "SelectedWorkOrderDialog"

        fun newInstance(
            titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?
        ): SelectWorkOrderDialogFragment {
            val vendorSelectDialogFragment = SelectWorkOrderDialogFragment()
            val arguments = Bundle()

            arguments.putString("com.norletix.go_app.key", key)
            arguments.putParcelableArrayList("com.norletix.go_app.query", queryMap)
            // putParcelable and putParcelableArrayList accept only Parcelable values, so
            // Searchable.Query, Searchable.QueryMap and Selectable must implement it for this to
            // compile.
            arguments.putParcelable("com.norletix.go_app.query_key", searchKey)
            arguments.putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
            // Unlike the system picker, no noneable flag or placeholder is stored.
            arguments.putInt("com.norletix.go_app.toolbar_title", titleResourceId)

            vendorSelectDialogFragment.arguments = arguments
            // Only this assignment supplies the listener that onCreate checks.
            vendorSelectDialogFragment.singleSelectListener = listener

            return vendorSelectDialogFragment
        }
    }
}
