/*
 * Builds the line items section of a work order detail screen: a count badge, an empty message, a
 * show or hide details button and a nested RecyclerView of rows. bind turns the Model into one
 * flat list of ListData rows and hands it to an inner adapter, which picks a row layout from each
 * model's type. Each service task row is followed by its linked labor and part rows, and then come
 * headed sections for labor and parts not linked to any task. A MutableStateFlow of row index to
 * Boolean is shared with every LineItemViewHolder the adapter creates; the button writes it, and a
 * coroutine started once the view is attached reads it to relabel the button. Chip clicks from
 * task rows come back through LineItemViewHolderListener and go on to the optional outer listener.
 */
package com.norletix.go_app.features.work_orders.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemLineItemBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemSubLineItemBinding
import com.norletix.go_app.databinding.ItemSubLineItemInventorySetHeaderBinding
import com.norletix.go_app.databinding.ItemSubLineItemInventorySetItemBinding
import com.norletix.go_app.databinding.ItemUnlinkedSubLineItemBinding
import com.norletix.go_app.databinding.ItemWorkOrderDetailLineItemsBinding
import com.norletix.go_app.databinding.SpacerBinding
import com.norletix.go_app.delegate.CategorizationText
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.SpacerViewHolder
import com.norletix.go_app.views.list.SubLineItemInventorySetItemViewHolder
import com.norletix.go_app.views.list.form.ListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Acts both as a row in an outer list adapter, through Binder, and as the listener for the task
 * rows of its own nested list.
 */
class WorkOrderDetailLineItemViewHolder(
    private val binding: ItemWorkOrderDetailLineItemsBinding,
    private val listener: WorkOrderDetailLineItemViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<WorkOrderDetailLineItemViewHolder.Model>,
    LineItemViewHolderListener {

    /**
     * Input for one bind. It holds the top-level tasks, the sub-line items not linked to a task,
     * and the permission and feature flags that control cost display and chip visibility in the
     * task rows.
     */
    data class Model(
        val canViewCost: Boolean,
        val workOrderLineItems: List<WorkOrderLineItem>,
        val workOrderSubLineItems: List<WorkOrderSubLineItem>,
        val currencySymbol: String?,
        val isPartSetsEnabled: Boolean,
        val canEdit: Boolean,
        val disableReasonForRepairEditing: Boolean,
        val disableSystemAssemblyComponentEditing: Boolean,
        val systemEnabled: Boolean,
        val assemblyEnabled: Boolean,
        val componentEnabled: Boolean
    ) : ListData

    /**
     * Keyed by a task's index in workOrderLineItems. It starts empty, is passed to every
     * LineItemViewHolder the inner adapter creates, and is read by observeCollapsed to choose the
     * button label.
     */
    private val collapsableTracker = MutableStateFlow(mapOf<Int, Boolean>())

    /**
     * The lifecycle owner is looked up through the view tree, so it can only be found once the
     * view is attached. If the view is not attached yet, observation waits for attach. If no owner
     * is found either way, nothing collects and the button keeps its layout text.
     */
    init {
        val view = binding.root

        if (view.isAttachedToWindow) {
            view.findViewTreeLifecycleOwner()?.lifecycleScope?.let { coroutineScope ->
                observeCollapsed(coroutineScope, view)
            }
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself first, so the collector is launched only once
                    // even if the holder's view is detached and attached again by recycling.
                    view.removeOnAttachStateChangeListener(this)
                    view.findViewTreeLifecycleOwner()?.lifecycleScope?.let { coroutineScope ->
                        observeCollapsed(coroutineScope, view)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // NO-OP
                }
            })
        }
    }

    /**
     * Created on first use and reused by every bind, so the nested RecyclerView keeps the same
     * layout manager instance when it is rebound.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            binding.root.context,
            RecyclerView.VERTICAL,
            false,
        )
    }

    /**
     * The layout resource id doubles as the view type. Any model not matched here, in practice the
     * task rows built by toServiceTaskItems, falls through to item_line_item.
     */
    private val adapter = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int {
            return when (obj) {
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                is SubLineItemViewHolder.Model -> R.layout.item_sub_line_item
                is UnlinkedSubLineItemViewHolder.Model -> R.layout.item_unlinked_sub_line_item
                is SubLineItemInventorySetHeaderViewHolder.Model -> R.layout.item_sub_line_item_inventory_set_header
                is SubLineItemInventorySetItemViewHolder.Model -> R.layout.item_sub_line_item_inventory_set_item
                is SpacerViewHolder.Model -> R.layout.spacer
                else -> R.layout.item_line_item
            }
        }

        // Reverses getLayoutId, from view type back to holder. Only the task row holder gets the
        // shared tracker and this holder as its listener.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                R.layout.item_section_header -> SectionHeaderViewHolder(ItemSectionHeaderBinding.inflate(inflater, parent, false))
                R.layout.item_unlinked_sub_line_item -> UnlinkedSubLineItemViewHolder(ItemUnlinkedSubLineItemBinding.inflate(inflater, parent, false))
                R.layout.item_sub_line_item_inventory_set_header -> SubLineItemInventorySetHeaderViewHolder(ItemSubLineItemInventorySetHeaderBinding.inflate(inflater, parent, false))
                R.layout.item_sub_line_item_inventory_set_item -> SubLineItemInventorySetItemViewHolder(ItemSubLineItemInventorySetItemBinding.inflate(inflater, parent, false))
                R.layout.spacer -> SpacerViewHolder(SpacerBinding.inflate(inflater, parent, false))
                R.layout.item_sub_line_item -> SubLineItemViewHolder(ItemSubLineItemBinding.inflate(inflater, parent, false))
                else -> LineItemViewHolder(
                    ItemLineItemBinding.inflate(inflater, parent, false),
                    collapsableTracker,
                    this@WorkOrderDetailLineItemViewHolder
                )
            }
        }
    }

    /**
     * Refreshes the visible sections, the count, the nested list and the details toggle from one
     * Model.
     */
    override fun bind(data: Model) {
        val isEmpty = data.workOrderLineItems.isEmpty() && data.workOrderSubLineItems.isEmpty()
        // Counts only the two top-level lists; sub-line items nested inside tasks are not added.
        // For example, 2 tasks and 3 unlinked sub-line items show "5".
        val lineItemSize = data.workOrderLineItems.size + data.workOrderSubLineItems.size

        // In the empty case the adapter gets no new items; only the empty message and the hidden
        // count change.
        if (isEmpty) {
            showEmptyMessage(binding, true)
            binding.lineItemCountTxtFrame.visibility = View.GONE
        } else {
            showEmptyMessage(binding, false)
            binding.lineItemCountTxtFrame.visibility = View.VISIBLE

            binding.lineItemCountTxt.text = lineItemSize.toString()
            binding.itemWorkOrderDetailLineItemsRv.adapter = adapter
            binding.itemWorkOrderDetailLineItemsRv.layoutManager = linearLayoutManager

            adapter.setItems(toListData(data))
        }

        // The toggle is only meaningful for task rows, so it is hidden when there are none, even
        // if unlinked sub-line items exist.
        binding.itemWorkOrderDetailLineItemsShowDetails.visibility = when (data.workOrderLineItems.isNotEmpty()) {
            true -> View.VISIBLE
            else -> View.GONE

        }
        // If any tracked value is false, every task index is set to true; otherwise every index is
        // set to false. For example, {0=true, 1=false} becomes {0=true, 1=true}. With an empty
        // map, any() is false, so all indices become false. A new map is assigned so the StateFlow
        // sees a changed value and emits.
        binding.itemWorkOrderDetailLineItemsShowDetails.setOnClickListener {
            val showAllDetails = collapsableTracker.value.values.any { !it }
            collapsableTracker.value = collapsableTracker.value.toMutableMap().also {
                data.workOrderLineItems.forEachIndexed { index, _ -> it[index] = showAllDetails }
            }
        }
    }

    /**
     * A StateFlow hands its current value to a new collector, so the label is set as soon as
     * collection starts and again after every toggle. Collection lasts as long as the given scope,
     * the view tree owner's lifecycleScope.
     */
    private fun observeCollapsed(
        coroutineScope: CoroutineScope,
        view: View
    ) {
        coroutineScope.launch {
            collapsableTracker.collectLatest { displayState ->
                when (displayState.values.any { !it }) {
                    true -> R.string.fragment_work_order_details_hide_details
                    else -> R.string.fragment_work_order_details_show_details
                }.let(view.context::getString).let {
                    binding.itemWorkOrderDetailLineItemsShowDetails.text = it
                }
            }
        }
    }

    /**
     * Keeps the empty text and the list container mutually exclusive: exactly one of the two is
     * visible.
     */
    private fun showEmptyMessage(
        binding: ItemWorkOrderDetailLineItemsBinding,
        showTxt: Boolean,
    ) {
        binding.itemWorkOrderDetailLineItemsTxtEmpty.visibility = if (showTxt) View.VISIBLE else View.GONE
        binding.itemWorkOrderDetailLineItemsRl.visibility = if (showTxt) View.GONE else View.VISIBLE
    }

    /**
     * Matches on the enum's itemType string. It returns null instead of an empty list, so callers
     * can skip a whole section, header included, with ?.let.
     */
    private fun List<WorkOrderSubLineItem>.filterOrNull(itemType: WorkOrderSubLineItem.ItemType) =
        filter { it.itemType == itemType.itemType }.takeIf { it.isNotEmpty() }

    @Suppress("CyclomaticComplexMethod")
    private fun toIconRes(itemType: String?) = when (itemType) {
        WorkOrderSubLineItem.ItemType.CONTACT.itemType -> R.drawable.ic_line_user
        WorkOrderSubLineItem.ItemType.PART.itemType -> R.drawable.ic_box
        else -> null
    }

    /**
     * Rows for labor linked to a task. When cost is hidden, cost is an empty string, unlike the
     * unlinked labor rows, which use null.
     */
    private fun List<WorkOrderSubLineItem>.toLinkedLaborSubLineItems(
        canViewCost: Boolean,
        currencySymbol: String?
    ) = map {
        SubLineItemViewHolder.Model(
            iconId = toIconRes(it.itemType),
            title = it.displayItem(),
            costBreakdown = it.costBreakdown(currencySymbol, canViewCost),
            notes = it.description,
            cost = when {
                canViewCost -> it.subtotal().formatCurrency(currencySymbol)
                else -> ""
            }
        )
    }

    /**
     * Row order is: all tasks with their nested rows, then unlinked labor under its header, then
     * unlinked parts under theirs.
     */
    private fun toListData(model: Model) = buildList<ListData> {
        addAll(
            toServiceTaskItems(
                model.workOrderLineItems,
                model.currencySymbol,
                model.canViewCost,
                model.canEdit,
                model.disableReasonForRepairEditing,
                model.disableSystemAssemblyComponentEditing,
                model.systemEnabled,
                model.assemblyEnabled,
                model.componentEnabled
            )
        )

        // The header is added only when at least one unlinked contact entry exists, because
        // filterOrNull returns null otherwise.
        model.workOrderSubLineItems.filterOrNull(WorkOrderSubLineItem.ItemType.CONTACT)?.let {
            add(
                SectionHeaderViewHolder.Model(
                    header = R.string.fragment_work_order_details_labor_not_linked_to_service_task,
                    headerColorId = R.color.clipboard,
                    showDivider = false
                )
            )
            addAll(it.toUnlinkedLaborSubLineItems(model.canViewCost, model.currencySymbol))
        }

        model.workOrderSubLineItems.filterOrNull(WorkOrderSubLineItem.ItemType.PART)?.let {
            add(
                SectionHeaderViewHolder.Model(
                    header = R.string.fragment_work_order_details_parts_not_linked_to_service_task,
                    headerColorId = R.color.clipboard,
                    showDivider = false
                )
            )

            // Group the items so we can properly display sets
            addAll(it.toUnlinkedParts(model.canViewCost, model.currencySymbol, model.workOrderLineItems))
        }
    }

    /**
     * Expands one group of part entries into a header row plus one numbered row per entry. It
     * calls first(), so the list must not be empty; both callers pass groupBy values, which always
     * hold at least one entry.
     */
    private fun List<WorkOrderSubLineItem>.toPartSetSubLineItem(
        canViewCost: Boolean,
        currencySymbol: String?,
        linkedLineItem: WorkOrderLineItem?
    ) = buildList<ListData> {
        val firstEntry = this@toPartSetSubLineItem.first()

        val name = firstEntry.displayItem()
        // The subtitle is the linked task's name when one was found, and otherwise the first
        // entry's own description().
        val task = linkedLineItem?.itemName ?: firstEntry.description()

        // With cost visible, the header shows the sum of all subtotals in the group. For example,
        // subtotals 10.0 and 5.5 give 15.5, formatted with currencySymbol. With cost hidden the
        // header cost is null.
        val price = when {
            canViewCost -> this@toPartSetSubLineItem.sumOf { it.subtotal() }.formatCurrency(currencySymbol)
            else -> null
        }

        // Delegated property built from the linked task, which may be null, using " > " as the
        // separator.
        val categorizationText by CategorizationText.Separator(linkedLineItem, " > ")

        add(
            SubLineItemInventorySetHeaderViewHolder.Model(
                iconId = toIconRes(firstEntry.itemType),
                title = name,
                subTitle = task,
                cost = price,
                categorizationText = categorizationText,
                startPaddingRes = R.dimen.padding_view_large
            )
        )

        // Entry numbers start at 1, so a group of three entries is labelled 1, 2 and 3 in list
        // order.
        addAll(
            this@toPartSetSubLineItem.mapIndexed { index, workOrderSubLineItem ->
                SubLineItemInventorySetItemViewHolder.Model(
                    chipIcon = R.drawable.ic_box_set,
                    index = index + 1,
                    cost = workOrderSubLineItem.costBreakdown(currencySymbol, canViewCost, true),
                    startPaddingRes = R.dimen.work_order_inventory_linked_item_set_item_indentation
                )
            }
        )
    }

    /**
     * Single part row for an entry that is not shown as part of a set. Notes are always null here.
     */
    private fun WorkOrderSubLineItem.toPartSubLineItem(
        canViewCost: Boolean,
        currencySymbol: String?
    ) = SubLineItemViewHolder.Model(
        iconId = toIconRes(itemType),
        title = displayItem(),
        costBreakdown = costBreakdown(currencySymbol, canViewCost),
        notes = null,
        cost = when {
            canViewCost -> subtotal().formatCurrency(currencySymbol)
            else -> ""
        }
    )

    /**
     * Builds the task rows in list order, each followed by the rows for its own sub-line items.
     */
    private fun toServiceTaskItems(
        workOrderLineItems: List<WorkOrderLineItem>,
        currencySymbol: String?,
        canViewCost: Boolean,
        canEdit: Boolean,
        disableReasonForRepairEditing: Boolean,
        disableSystemAssemblyComponentEditing: Boolean,
        systemEnabled: Boolean,
        assemblyEnabled: Boolean,
        componentEnabled: Boolean
    ) = buildList<ListData> {
        workOrderLineItems.forEachIndexed { index, item ->
            val itemPartsCostString = binding.root.context.getString(
                R.string.fragment_work_order_details_labor_parts_cost_format,
                (item.laborCost ?: 0.0).formatCurrency(currencySymbol),
                (item.partsCost ?: 0.0).formatCurrency(currencySymbol)
            )

            // The two branches differ only in subtitle and cost, which are empty strings when cost
            // is hidden.
            when (canViewCost) {
                // The last task gets no divider. With 3 tasks, indices 0 and 1 show one and index
                // 2 does not. The chips appear only when editing is allowed and the matching
                // disable flag is false.
                true -> LineItemViewHolder.Model(
                    position = index,
                    title = UiText.DynamicString(item.itemName.orEmpty()),
                    subtitle = UiText.DynamicString(itemPartsCostString),
                    notes = UiText.DynamicString(item.description.orEmpty()),
                    cost = UiText.DynamicString((item.subtotal ?: 0.0).formatCurrency(currencySymbol)),
                    showDivider = index != workOrderLineItems.size - 1,
                    reasonForRepair = item.vmrsReasonForRepair,
                    systemGroup = item.vmrsSystemGroup,
                    system = item.vmrsSystem,
                    assembly = item.vmrsAssembly,
                    component = item.vmrsComponent,
                    systemEnabled = systemEnabled,
                    assemblyEnabled = assemblyEnabled,
                    componentEnabled = componentEnabled,
                    showReasonForRepairChip = canEdit && disableReasonForRepairEditing == false,
                    showCategorizationChips = canEdit && disableSystemAssemblyComponentEditing == false,
                    showSubtaskIcon = item.isSubtask,
                )

                else -> LineItemViewHolder.Model(
                    position = index,
                    title = UiText.DynamicString(item.itemName.orEmpty()),
                    subtitle = UiText.DynamicString(""),
                    notes = UiText.DynamicString(item.description.orEmpty()),
                    cost = UiText.DynamicString(""),
                    showDivider = index != workOrderLineItems.size - 1,
                    reasonForRepair = item.vmrsReasonForRepair,
                    systemGroup = item.vmrsSystemGroup,
                    system = item.vmrsSystem,
                    assembly = item.vmrsAssembly,
                    component = item.vmrsComponent,
                    systemEnabled = systemEnabled,
                    assemblyEnabled = assemblyEnabled,
                    componentEnabled = componentEnabled,
                    showReasonForRepairChip = canEdit && disableReasonForRepairEditing == false,
                    showCategorizationChips = canEdit && disableSystemAssemblyComponentEditing == false,
                    showSubtaskIcon = item.isSubtask,
                )
            }.let { lineItem ->
                add(lineItem)
            }

            // A task's labor entries come right after its row, before its parts.
            item.workOrderSubLineItems?.filterOrNull(WorkOrderSubLineItem.ItemType.CONTACT)?.let {
                addAll(it.toLinkedLaborSubLineItems(canViewCost, currencySymbol))
            }

            // groupBy keeps the order in which keys first appear, so part groups follow the order
            // of the entries. All entries with a null groupKey fall into one group, and that group
            // can never count as a set.
            item.workOrderSubLineItems?.filterOrNull(WorkOrderSubLineItem.ItemType.PART)?.let {
                // Group the items so we can properly display sets
                it.groupBy { subItem -> subItem.groupKey }.map {
                    // A group is a set only if every entry has a group key and its part location,
                    // resolved from partLocationDetailId, tracks inventory. A single entry failing
                    // the test splits the whole group into individual rows.
                    val isSet = it.value.all { model ->
                        model.groupKey != null && model.part?.partLocation(model.partLocationDetailId)?.trackInventory == true
                    }
                    when (isSet) {
                        true -> addAll(
                            it.value.toPartSetSubLineItem(
                                canViewCost,
                                currencySymbol,
                                workOrderLineItems.find { lineItem -> lineItem.id == it.value.firstOrNull()?.workOrderLineItemId }
                            )
                        )

                        else -> {
                            // Part entries that do not form a set each become a separate row.
                            addAll(it.value.map { subItem -> subItem.toPartSubLineItem(canViewCost, currencySymbol) })
                        }
                    }
                }
            }
        }
    }

    /**
     * Labor rows not linked to any task. Unlike linked labor, they carry a subtitle from
     * description(), and their cost is null when cost is hidden.
     */
    private fun List<WorkOrderSubLineItem>.toUnlinkedLaborSubLineItems(
        canViewCost: Boolean,
        currencySymbol: String?
    ) = map {
        UnlinkedSubLineItemViewHolder.Model(
            iconId = toIconRes(it.itemType),
            title = it.displayItem(),
            subtitle = it.description(),
            cost = when {
                canViewCost -> it.subtotal().formatCurrency(currencySymbol)
                else -> null
            },
            costBreakdown = it.costBreakdown(currencySymbol, canViewCost),
            notes = it.description
        )
    }

    /**
     * Same set grouping as for task parts, but it returns the flattened rows instead of adding
     * them to a builder. The task lookup still runs, so an entry whose workOrderLineItemId matches
     * a task gets that task's name as subtitle.
     */
    private fun List<WorkOrderSubLineItem>.toUnlinkedParts(
        canViewCost: Boolean,
        currencySymbol: String?,
        workOrderLineItems: List<WorkOrderLineItem>,
    ) = groupBy { subItem -> subItem.groupKey }.flatMap { listOfSubLines ->
        val isSet = listOfSubLines.value.all {
            it.groupKey != null && it.part?.partLocation(it.partLocationDetailId)?.trackInventory == true
        }
        when (isSet) {
            true -> listOfSubLines.value.toPartSetSubLineItem(
                canViewCost,
                currencySymbol,
                workOrderLineItems.find { lineItem -> lineItem.id == listOfSubLines.value.firstOrNull()?.workOrderLineItemId }
            )

            else -> listOfSubLines.value.map { it.toPartSubLineItem(canViewCost, currencySymbol) }
        }
    }

    /**
     * Passes the task row's position straight on, or drops it if no outer listener was given.
     */
    override fun categorizationChipClicked(position: Int) {
        listener?.categorizationChipClicked(position)
    }

    /**
     * Row selection is deliberately ignored and not forwarded.
     */
    override fun lineItemSelected(position: Int) {
        // nothing to do here
    }

    /**
     * Passes the task row's position straight on, as for categorization chips.
     */
    override fun reasonForRepairChipClicked(position: Int) {
        listener?.reasonForRepairChipClicked(position)
    }
}
