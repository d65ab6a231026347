/*
 * Shows a service entry's line items as a nested list inside one RecyclerView row, or an
 * empty-state text when the entry has no service tasks. bind turns the line items, sorted by
 * position, into row models plus a trailing spacer and hands them to an inner adapter that picks
 * each layout by model type. One StateFlow map of per-index Booleans is shared by every inner line
 * item row and by the show/hide details button. A coroutine started on attach relabels that button
 * on each change. Chip clicks from the inner rows are passed on to the optional Listener.
 */
package com.norletix.go_app.features.service_entries.detail

import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemLineItemBinding
import com.norletix.go_app.databinding.ItemServiceEntryDetailLineItemsBinding
import com.norletix.go_app.databinding.SpacerBinding
import com.norletix.go_app.features.work_orders.detail.LineItemViewHolder
import com.norletix.go_app.features.work_orders.detail.LineItemViewHolderListener
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.ListViewHolderListener
import com.norletix.go_app.views.list.SpacerViewHolder
import com.norletix.go_app.views.list.form.ListData
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ServiceEntryDetailLineItemViewHolder(
    private val binding: ItemServiceEntryDetailLineItemsBinding,
    private val listener: Listener?
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<ServiceEntryDetailLineItemViewHolder.Model>,
    LineItemViewHolderListener,
    ListViewHolderListener {
    /**
     * canEdit is combined with the account's editing flags to decide whether the chips are shown.
     */
    data class Model(val serviceEntry: ServiceEntry, val vehicle: Vehicle, val canEdit: Boolean) :
        ListData

    /**
     * Receives chip clicks relayed from the inner rows; when the listener is null those clicks are
     * dropped.
     */
    interface Listener {
        fun reasonForRepairChipClicked(position: Int)
        fun categorizationChipClicked(position: Int)
    }

    /**
     * Keyed by line item index, with true read as collapsed by the label logic below; starts
     * empty.
     */
    private val collapsableTracker: MutableStateFlow<Map<Int, Boolean>> =
        MutableStateFlow(emptyMap())

    /**
     * Read once when the holder is built; supplies the currency symbol and the feature and editing
     * flags used in every bind.
     */
    val account: Account = SessionService(binding.root.context).getAccount()
    /**
     * Created on the first bind that has service tasks, then reused by later binds.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
    }
    /**
     * The two lambdas given to the base constructor return false for any pair of items.
     */
    private val adapter: ListItemRecyclerViewAdapter<ListData> =
        object : ListItemRecyclerViewAdapter<ListData>(
            { _, _ -> false }, { _, _ -> false }) {
            // The layout id doubles as the view type that onCreateViewHolder switches on.
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return when (obj) {
                    is LineItemViewHolder.Model -> R.layout.item_line_item
                    is SpacerViewHolder.Model -> R.layout.spacer
                    else -> R.layout.item
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup, viewType: Int
            ): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return when (viewType) {
                    // Each line item row gets the shared tracker and this holder as its listener,
                    // so its chip clicks reach reasonForRepairChipClicked and
                    // categorizationChipClicked here.
                    R.layout.item_line_item -> LineItemViewHolder(
                        ItemLineItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        ), collapsableTracker, this@ServiceEntryDetailLineItemViewHolder
                    )

                    R.layout.spacer -> SpacerViewHolder(
                        SpacerBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    )

                    else -> ListViewHolder(
                        ItemBinding.inflate(inflater, parent, false),
                        listModelListener = this@ServiceEntryDetailLineItemViewHolder
                    )
                }
            }

        }

    init {

        // Waits for attach because the view tree lifecycle owner is only found once the view is in
        // a window; if none is found, the label is never updated.
        binding.root.doOnAttach { view ->
            view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                collapsableTracker.collectLatest { collapsingState ->
                    val allCollapsed = collapsingState.all { it.value }
                    binding.itemWorkOrderDetailLineItemsShowDetails.text =
                        view.context.getString(if (allCollapsed) R.string.fragment_work_order_details_show_details else R.string.fragment_work_order_details_hide_details)
                }
            }
        }
    }

    override fun bind(data: Model) {
        // Visibility follows serviceTasks, while the count and rows come from lineItems(), so the
        // two sources are checked separately.
        val hasServiceTasks = data.serviceEntry.serviceTasks.orEmpty().isNotEmpty()
        if (hasServiceTasks) {
            binding.lineItemCountTxtFrame.visibility = View.VISIBLE
            binding.lineItemCountTxt.text = data.serviceEntry.lineItems().size.toString()

            binding.itemServiceEntryDetailLineItemsRl.visibility = View.VISIBLE
            binding.itemServiceEntryDetailLineItemsTxtEmpty.visibility = View.GONE

            // The same adapter and layout manager instances are reattached on every bind.
            binding.itemServiceEntryDetailLineItemsRv.adapter = adapter
            binding.itemServiceEntryDetailLineItemsRv.layoutManager = linearLayoutManager

            adapter.setItems(generateLineItemModels(data.serviceEntry, data.vehicle, data.canEdit))
        } else {
            binding.itemServiceEntryDetailLineItemsRl.visibility = View.GONE
            binding.lineItemCountTxtFrame.visibility = View.GONE
            binding.itemServiceEntryDetailLineItemsTxtEmpty.visibility = View.VISIBLE
        }

        // show details click
        binding.itemWorkOrderDetailLineItemsShowDetails.visibility = if (data.serviceEntry.lineItems().isNotEmpty()) View.VISIBLE else View.GONE
        binding.itemWorkOrderDetailLineItemsShowDetails.setOnClickListener {
            // True when at least one row is expanded. For {0: false, 1: true} the click collapses
            // both. For {0: true, 1: true} it expands both. An empty map gives false, so the first
            // click sets every row to expanded.
            val shouldCollapseAll = collapsableTracker.value.values.any { !it }
            // A fresh map is assigned so the StateFlow sees a changed value and emits. Indices
            // 0..n-1 line up with the sorted indices used in the models because both lists have
            // the same size.
            collapsableTracker.value = collapsableTracker.value.toMutableMap().apply {
                data.serviceEntry.lineItems().forEachIndexed  { idx,_ ->
                    this[idx] = shouldCollapseAll
                }
            }
        }
    }

    /**
     * A null vehicle fails the permission checks, so both cost strings come out empty.
     */
    private fun generateLineItemModels(
        serviceEntry: ServiceEntry, vehicle: Vehicle?, canEdit: Boolean
    ): MutableList<ListData> {
        val finalData = mutableListOf<ListData>()
        val currency = account.currencySymbol

        // Each model's index is its place in this sorted list, not the raw position value.
        val lineItems = serviceEntry.lineItems().sortedBy { it.position }


        lineItems.forEachIndexed { index, lineItem ->
            val serviceTask = lineItem.serviceTask
            val name = serviceTask?.name.orEmpty()
            // Missing costs count as 0.0. For labor 50.0 and parts 20.0 the text is
            // formatCurrency(50.0), then " labor · ", then formatCurrency(20.0), then " parts".
            val cost = if (vehicle?.canRead(PermissionTypes.SERVICE_ENTRIES_COST_INFORMATION) == true) {
                (lineItem.laborCost ?: 0.0).formatCurrency(currency) + " labor \u00b7 " +
                    (lineItem.partsCost ?: 0.0).formatCurrency(currency) + " parts"
            } else {
                ""
            }
            val description = serviceTask?.description.orEmpty()
            val totalCost = if (vehicle?.canRead(PermissionTypes.SERVICE_ENTRIES_COST_INFORMATION) == true) {
                (lineItem.subtotal ?: 0.0).formatCurrency(currency)
            } else {
                ""
            }
            // The last row passes false for the flag after totalCost; every other row passes true.
            val isLastItem = index == lineItems.lastIndex
            val reasonForRepair = lineItem.vmrsReasonForRepair
            val vmrsSystemGroup = lineItem.vmrsSystemGroup
            val vmrsSystem = lineItem.vmrsSystem
            val vmrsAssembly = lineItem.vmrsAssembly
            val vmrsComponent = lineItem.vmrsComponent
            // A chip is shown only when the row is editable and the account has not switched that
            // editing off. The feature flags below are passed through without regard to canEdit.
            val reasonForRepairEnabled = canEdit && !account.disableReasonForRepairEditing
            val vmrsEnabled = canEdit && !account.disableSystemAssemblyComponentEditing
            val vmrsSystemFeatureEnabled = account.vmrsSystemEnabled
            val vmrsAssemblyFeatureEnabled = account.vmrsAssemblyEnabled
            val vmrsComponentFeatureEnabled = account.vmrsComponentEnabled

            finalData.add(
                LineItemViewHolder.Model(
                    index,
                    name,
                    cost,
                    description,
                    totalCost,
                    !isLastItem,
                    reasonForRepair,
                    vmrsSystemGroup,
                    vmrsSystem,
                    vmrsAssembly,
                    vmrsComponent,
                    vmrsSystemFeatureEnabled,
                    vmrsAssemblyFeatureEnabled,
                    vmrsComponentFeatureEnabled,
                    R.color.fl_white,
                    showReasonForRepairChip = reasonForRepairEnabled,
                    showCategorizationChips = vmrsEnabled,
                    showSubtaskIcon = lineItem.isSubtask
                )
            )
        }

        // Always appended after the rows, even when there are none.
        finalData.add(SpacerViewHolder.Model(R.dimen.margin_view_small, R.color.fl_white))

        return finalData
    }

    /**
     * Relays the position reported by the inner row unchanged.
     */
    override fun reasonForRepairChipClicked(position: Int) {
        listener?.reasonForRepairChipClicked(position)
    }

    override fun categorizationChipClicked(position: Int) {
        listener?.categorizationChipClicked(position)
    }

    /**
     * generateLineItemModels adds only line item and spacer models, so the ListViewHolder fallback
     * gets no items from this holder.
     */
    override fun onListViewHolderClick(model: ListViewHolder.ListModel) {
        // Not used
    }

    override fun lineItemSelected(position: Int) {
        // Not used
    }

}
