/*
 * Shows a work order form card with three tabs (service tasks, labor, parts) and lists the
 * selected tab's rows in a nested RecyclerView. bind copies the model's lists and flags into
 * fields, selects the tab, sets up the add button, rebuilds the tab badges and reloads the rows.
 * The tab listener repeats the button and reload steps whenever another tab is selected. Clicks
 * from the nested row holders come back through the listener overrides at the end of the class,
 * which map them to form data and pass them to the outer listener. The row loaders read the
 * fields, not the model, so those fields must be set before any reload.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.databinding.ItemLineItemBinding
import com.norletix.go_app.databinding.ItemSubLineItemInventorySetItemBinding
import com.norletix.go_app.databinding.ItemWorkOrderFormLineItemBinding
import com.norletix.go_app.databinding.ItemWorkOrderFormSubLineItemBinding
import com.norletix.go_app.databinding.SpacerBinding
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.work_orders.detail.LineItemViewHolder
import com.norletix.go_app.features.work_orders.detail.LineItemViewHolderListener
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.view_models.work_order.useCase.warrantyAttrsOrEmpty
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SpacerViewHolder
import com.norletix.go_app.views.list.SubLineItemInventorySetItemViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.tabs.TabLayout

/**
 * Acts as the adapter binder for Model and as the listener for its own nested row holders. The
 * outer listener is nullable, and every forward to it is skipped when it is null.
 */
class WorkOrderFormLineItemViewHolder(
    private val binding: ItemWorkOrderFormLineItemBinding,
    private var listener: WorkOrderFormLineItemListener?,
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<WorkOrderFormLineItemViewHolder.Model>, LineItemViewHolderListener, WorkOrderFormSubLineItemListener {
    /**
     * The lists are the form's current data; selectedTab decides which one is shown. errors is
     * keyed by service task id and drives the VMRS errors and the missing-properties message on
     * service task rows.
     */
    data class Model(
        override val key: String,
        var canViewCost: Boolean,
        var canManageLabor: Boolean,
        var hasWarrantyEnabled: Boolean,
        val serviceTasks: List<WorkOrderLineItem>,
        val labor: List<WorkOrderSubLineItem>,
        val parts: List<WorkOrderSubLineItem>,
        val selectedOpportunities: List<PartWarrantyOpportunity>,
        val selectedTab: Tab,
        override var error: UiText? = null,
        override val title: UiText? = null,
        val errors: Map<Id, List<FormValidationError>>,
    ) : BaseFormModel

    /**
     * position must equal the tab's index in the TabLayout, because getTab and badge lookups match
     * tabs by that index. buttonTextId labels the add button while the tab is selected.
     */
    enum class Tab(val position: Int, @StringRes val buttonTextId: Int) {
        SERVICE_TASKS(0, R.string.fragment_work_order_form_add_service_task),
        LABOR(1, R.string.fragment_work_order_form_add_labor),
        PARTS(2, R.string.fragment_work_order_form_add_part),
    }

    private var canManageLabor = false
    private var canViewCost = false
    private var hasWarrantyEnabled = false
    private var labor = listOf<WorkOrderSubLineItem>()
    /**
     * Lazy, so one layout manager is created per holder and assigned again on every bind.
     */
    private val linearLayoutManager by lazy { LinearLayoutManager(binding.root.context) }
    /**
     * Read once when the holder is created; the currency symbol and the VMRS and chip flags used
     * by the row loaders come from it.
     */
    private val account = SessionService(binding.root.context).account
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        // The button update reads the TabLayout's selected position, while the badge colour and
        // the listener call use the tab argument.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            selectedTab()?.let { selectedTab ->
                if (selectedTab == Tab.LABOR) {
                    // On the labor tab the add button is hidden unless the user can manage labor;
                    // every other tab always shows it.
                    binding.itemWorkOrderFormLineItemBtn.visibility = if (canManageLabor) View.VISIBLE else View.GONE
                } else {
                    binding.itemWorkOrderFormLineItemBtn.visibility = View.VISIBLE
                }
                binding.itemWorkOrderFormLineItemBtn.text = binding.root.context.getString(selectedTab.buttonTextId)
            }
            // A null tab, or one whose position matches no Tab, skips the badge and listener
            // steps, but the rows are still reloaded.
            getTab(tab)?.also {
                badgeSelected(it)
                listener?.tabSelected(tab = it)
            }
            // Rebuilds the rows so the list matches the tab that was just selected.
            reloadRecyclerView()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Sets the dark gray badge colour, which is the reverse of badgeSelected.
            getTab(tab)?.also { badgeUnselected(it) }
        }
    }
    /**
     * Uses the layout id as the view type, so getLayoutId and onCreateViewHolder must map the same
     * ids to the same model types.
     */
    private val lineItemAdapter = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int {
            // Any model other than the three checked types falls back to the line item layout,
            // which is how service task rows are rendered.
            return when (obj) {
                is WorkOrderFormSubLineItemViewHolder.Model -> R.layout.item_work_order_form_sub_line_item
                is SubLineItemInventorySetItemViewHolder.Model -> R.layout.item_sub_line_item_inventory_set_item
                is SpacerViewHolder.Model -> R.layout.spacer
                else -> R.layout.item_line_item
            }
        }

        // The sub-line-item holder and the line item holder get this holder as their listener, so
        // their clicks reach the override methods below.
        override fun onCreateViewHolder(parent: ViewGroup, @LayoutRes viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                R.layout.item_sub_line_item_inventory_set_item -> SubLineItemInventorySetItemViewHolder(binding = ItemSubLineItemInventorySetItemBinding.inflate(inflater, parent, false))
                R.layout.item_work_order_form_sub_line_item -> WorkOrderFormSubLineItemViewHolder(
                    binding = ItemWorkOrderFormSubLineItemBinding.inflate(inflater, parent, false),
                    listener = this@WorkOrderFormLineItemViewHolder,
                )

                R.layout.spacer -> SpacerViewHolder(binding = SpacerBinding.inflate(inflater, parent, false))
                else -> LineItemViewHolder(binding = ItemLineItemBinding.inflate(inflater, parent, false), null, listener = this@WorkOrderFormLineItemViewHolder)
            }
        }
    }
    private var errors = mapOf<Id, List<FormValidationError>>()
    private var parts = listOf<WorkOrderSubLineItem>()
    private var selectedPartWtyOpp = listOf<PartWarrantyOpportunity>()
    private var serviceTasks = listOf<WorkOrderLineItem>()

    /**
     * Fields are assigned first. If a previous bind left the listener attached and selectTab picks
     * a different tab, onTabSelected already sees the new data.
     */
    override fun bind(data: Model) = binding.run {
        canManageLabor = data.canManageLabor
        canViewCost = data.canViewCost
        serviceTasks = data.serviceTasks
        errors = data.errors
        labor = data.labor
        parts = data.parts
        hasWarrantyEnabled = data.hasWarrantyEnabled
        selectedPartWtyOpp = data.selectedOpportunities
        // Reselecting the current tab goes to onTabReselected, which does nothing, so the button
        // and reload steps are repeated below.
        itemWorkOrderFormLineItemTl.selectTab(
            when (data.selectedTab) {
                Tab.SERVICE_TASKS -> itemWorkOrderFormLineItemTl.getTabAt(0)
                Tab.LABOR -> itemWorkOrderFormLineItemTl.getTabAt(1)
                Tab.PARTS -> itemWorkOrderFormLineItemTl.getTabAt(2)
            },
        )
        selectedTab()?.let {
            if (it == Tab.LABOR) {
                itemWorkOrderFormLineItemBtn.visibility = if (canManageLabor) View.VISIBLE else View.GONE
            } else {
                itemWorkOrderFormLineItemBtn.visibility = View.VISIBLE
            }
            itemWorkOrderFormLineItemBtn.text = root.context.getString(it.buttonTextId)
        }
        // Clearing before adding keeps exactly one copy of the listener across rebinds. This also
        // removes any other listener on this TabLayout.
        itemWorkOrderFormLineItemTl.clearOnTabSelectedListeners()
        itemWorkOrderFormLineItemTl.addOnTabSelectedListener(onTabSelectedListener)
        // createBadge resets every badge to light gray, so the selected tab is recoloured
        // afterwards.
        setBadges()
        itemWorkOrderFormLineItemRv.adapter = lineItemAdapter
        itemWorkOrderFormLineItemRv.layoutManager = linearLayoutManager
        // The click handler reads the tab at click time, so one handler serves all three tabs.
        itemWorkOrderFormLineItemBtn.setOnClickListener {
            when (selectedTab()) {
                Tab.SERVICE_TASKS -> listener?.addServiceTask()
                Tab.LABOR -> listener?.addLabor()
                Tab.PARTS -> listener?.addPart()
                else -> {}
            }
        }
        // Restores the green colour on the selected tab after setBadges has reset it.
        selectedTab()?.also { badgeSelected(it) }
        reloadRecyclerView()
        // Makes bind return Unit, since run returns its last expression.
        Unit
    }

    private fun badgeSelected(tab: Tab) {
        binding.itemWorkOrderFormLineItemTl.getTabAt(tab.position)?.apply { badge?.backgroundColor = ContextCompat.getColor(binding.root.context, R.color.fl_green_700) }
    }

    private fun badgeUnselected(tab: Tab) {
        binding.itemWorkOrderFormLineItemTl.getTabAt(tab.position)?.apply { badge?.backgroundColor = ContextCompat.getColor(binding.root.context, R.color.fl_gray_900) }
    }

    /**
     * orCreateBadge reuses an existing badge. A count of 0 hides it, and 3 labor items show a
     * visible 3.
     */
    private fun createBadge(tab: Tab, number: Int) {
        binding.itemWorkOrderFormLineItemTl.getTabAt(tab.position)?.orCreateBadge?.run {
            setNumber(number)
            backgroundColor = ContextCompat.getColor(binding.root.context, R.color.fl_gray_400)
            setVisible(number > 0)
        }
    }

    /**
     * Maps a TabLayout tab to the enum by index. A null tab or an index outside 0..2 gives null.
     */
    private fun getTab(tab: TabLayout.Tab?): Tab? {
        return when (tab?.position) {
            Tab.SERVICE_TASKS.position -> {
                Tab.SERVICE_TASKS
            }

            Tab.LABOR.position -> {
                Tab.LABOR
            }

            Tab.PARTS.position -> {
                Tab.PARTS
            }

            else -> null
        }
    }

    /**
     * Cost is null when costs are hidden. The subtitle prefers the name of the linked service task
     * and falls back to the item description. Labor rows never carry warranty opportunities.
     */
    private fun loadLaborItems(): List<ListData> = labor.map { labor ->
        val subtotal = if (canViewCost) labor.subtotal()?.formatCurrency(account.currencySymbol) else null
        val serviceTask = serviceTasks.firstOrNull { it.id == labor.workOrderLineItemId }
        WorkOrderFormSubLineItemViewHolder.Model(
            title = labor.displayItem(),
            isLinked = labor.workOrderLineItemId != null,
            imageUrl = labor.contact?.defaultImageUrl,
            subtitle = serviceTask?.itemName ?: labor.description(),
            costBreakdown = labor.costBreakdown(currencySymbol = account.currencySymbol, canViewCost),
            type = labor.type(),
            cost = subtotal,
            workOrderSubLineItem = labor,
            selectedPartWtyOpp = listOf(),
        )
    }

    // A part set whose items all track inventory is shown as a single grouped row.
    private fun loadPartItems(): List<ListData> = parts.filterNot { it._destroy == true }.groupBy { it.groupKey }.flatMap { entry ->
        entry.value.let {
            // Parts without a group key form one group under a null key and never pass the
            // groupKey check, so they always render as single rows. For example, if group A has
            // three parts that all track inventory at their locations, it becomes one set row; if
            // one of them does not track inventory, it becomes three rows.
            when (it.all { subLineItem ->
                subLineItem.groupKey != null && subLineItem.part?.partLocation(subLineItem.partLocationDetailId)?.trackInventory == true
            }) {
                true -> {
                    listOf(toPartSetSubLineItem(it))
                }

                else -> {
                    it.map { subLineItem ->
                        toPartSubLineItem(subLineItem)
                    }
                }
            }
        }
    }

    /**
     * Rows follow the service tasks sorted by position, and a row's position is its index in that
     * sorted order; lineItemSelected turns it back into an item.
     */
    private fun loadServiceTaskItems(): List<ListData> = serviceTasks.sortedBy { it.position }.mapIndexed { index, serviceTask ->
        LineItemViewHolder.Model(
            showReplacedPartWarranty = (serviceTask.partsSubLineItems() ?: listOf()).flatMap(warrantyAttrsOrEmpty()).any { attr ->
                selectedPartWtyOpp.any { opportunity -> attr.originalSubLineItemId == opportunity.originalWorkOrderSubLineItemId }
            },
            subtitle = binding.root.context.run {
                // With cost visible, the subtitle shows labor and parts cost, with a missing cost
                // shown as 0.0 formatted. Otherwise the subtitle is an empty string.
                when (canViewCost) {
                    true -> {
                        getString(
                            R.string.fragment_work_order_details_labor_parts_cost_format,
                            (serviceTask.laborCost ?: 0.0).formatCurrency(account.currencySymbol),
                            (serviceTask.partsCost ?: 0.0).formatCurrency(account.currencySymbol),
                        )
                    }
                    else -> ""
                }
            }.let { UiText.DynamicString(it) },
            position = index,
            vmrsErrors = errors[serviceTask.id],
            showDivider = index != serviceTasks.lastIndex,
            error = errors[serviceTask.id]?.takeIf { it.isNotEmpty() }?.let { UiText.StringResource(R.string.fragment_work_order_form_missing_properties) },
            showSubtaskIcon = serviceTask.isSubtask,
            cost = UiText.DynamicString(when (canViewCost) {
                // A missing subtotal is shown as 0.0 formatted; with costs hidden the cost text is
                // empty.
                true -> (serviceTask.subtotal ?: 0.0).formatCurrency(account.currencySymbol)
                false -> ""
            }),
            title = UiText.DynamicString(serviceTask.itemName ?: ""),
            notes = UiText.DynamicString(""),
            reasonForRepair = serviceTask.vmrsReasonForRepair,
            systemGroup = serviceTask.vmrsSystemGroup,
            system = serviceTask.vmrsSystem,
            assembly = serviceTask.vmrsAssembly,
            component = serviceTask.vmrsComponent,
            systemEnabled = account.vmrsSystemEnabled,
            assemblyEnabled = account.vmrsAssemblyEnabled,
            componentEnabled = account.vmrsComponentEnabled,
            showReasonForRepairChip = !account.disableReasonForRepairEditing,
            showCategorizationChips = !account.disableSystemAssemblyComponentEditing,
        )
    }

    /**
     * An empty list hides the RecyclerView rather than showing an empty area; the items are still
     * passed to the adapter.
     */
    private fun reloadRecyclerView() {
        val items = when (selectedTab()) {
            Tab.LABOR -> loadLaborItems()
            Tab.PARTS -> loadPartItems()
            Tab.SERVICE_TASKS -> loadServiceTaskItems()
            else -> listOf()
        }
        binding.itemWorkOrderFormLineItemRv.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        lineItemAdapter.setItems(items = items)
    }

    /**
     * With no tab selected, selectedTabPosition is -1, getTabAt returns null and so this returns
     * null.
     */
    private fun selectedTab() = getTab(binding.itemWorkOrderFormLineItemTl.getTabAt(binding.itemWorkOrderFormLineItemTl.selectedTabPosition))

    /**
     * Counts service tasks and labor directly. Parts skip _destroy items, and each group key
     * counts once: active parts keyed A, A, B, null, null give 2 groups plus 2 ungrouped, so 4.
     */
    private fun setBadges() {
        binding.run {
            createBadge(Tab.SERVICE_TASKS, serviceTasks.size)
            createBadge(Tab.LABOR, labor.size)
            // Each part set counts once, ungrouped parts count individually.
            createBadge(Tab.PARTS, parts.filterNot { it._destroy == true }.let { activeParts -> activeParts.filterNot { it.groupKey == null }.groupBy { it.groupKey }.size + activeParts.filter { it.groupKey == null }.size })
        }
    }

    /**
     * Builds the nested per-item rows of a set with 1-based indexes, no side padding, and a cost
     * breakdown that includes the total.
     */
    private fun toPartSetList(subLineItems: List<WorkOrderSubLineItem>): List<ListData> = subLineItems.mapIndexed { index, subLineItem ->
        SubLineItemInventorySetItemViewHolder.Model(
            startPaddingRes = R.dimen.work_order_form_inventory_set_item_padding_none,
            endPaddingRes = R.dimen.work_order_form_inventory_set_item_padding_none,
            cost = subLineItem.costBreakdown(currencySymbol = account.currencySymbol, canViewCost, withTotal = true),
            index = index + 1,
            chipIcon = R.drawable.ic_box_set,
        )
    }

    /**
     * The first item stands for the whole set in title, image, link and click data. The cost is
     * the sum of all items' subtotals, and the row-level breakdown is null because each item's
     * breakdown is in listData.
     */
    private fun toPartSetSubLineItem(subLineItems: List<WorkOrderSubLineItem>): WorkOrderFormSubLineItemViewHolder.Model {
        val partSetSubLineItem = subLineItems.first()
        val subLineItemModel = partSetSubLineItem.let { subLineItem ->
            val subtotalFormat = when (canViewCost) {
                true -> subLineItems.sumOf { nestedSubLineItem ->
                    nestedSubLineItem.subtotal()
                }.formatCurrency(account.currencySymbol)
                else -> null
            }
            val serviceTask = serviceTasks.firstOrNull { it.id == subLineItem.workOrderLineItemId }
            WorkOrderFormSubLineItemViewHolder.Model(
                title = subLineItem.displayItem(),
                isLinked = subLineItem.workOrderLineItemId != null,
                imageUrl = subLineItem.part?.defaultImageUrlSmall,
                listData = toPartSetList(subLineItems),
                subtitle = serviceTask?.itemName ?: subLineItem.description(),
                costBreakdown = null,
                type = subLineItem.type(),
                cost = subtotalFormat,
                workOrderSubLineItem = subLineItem,
                selectedPartWtyOpp = selectedPartWtyOpp,
            )
        }
        return subLineItemModel
    }

    /**
     * Builds one standalone part row with its own breakdown. Cost is null when costs are hidden.
     */
    private fun toPartSubLineItem(subLineItem: WorkOrderSubLineItem): WorkOrderFormSubLineItemViewHolder.Model {
        val subLineItemModel = subLineItem.let { subLineItem ->
            val subtotalFormat = when (canViewCost) {
                true -> subLineItem.subtotal().formatCurrency(account.currencySymbol)
                else -> null
            }
            val serviceTask = serviceTasks.firstOrNull { it.id == subLineItem.workOrderLineItemId }
            WorkOrderFormSubLineItemViewHolder.Model(
                title = subLineItem.displayItem(),
                isLinked = subLineItem.workOrderLineItemId != null,
                imageUrl = subLineItem.part?.defaultImageUrlSmall,
                subtitle = serviceTask?.itemName ?: subLineItem.description(),
                costBreakdown = subLineItem.costBreakdown(currencySymbol = account.currencySymbol, canViewCost),
                type = subLineItem.type(),
                cost = subtotalFormat,
                workOrderSubLineItem = subLineItem,
                selectedPartWtyOpp = selectedPartWtyOpp,
            )
        }
        return subLineItemModel
    }

    /**
     * Passes the row position through unchanged, as the sorted index of the service task.
     */
    override fun categorizationChipClicked(position: Int) {
        listener?.categorizationChipClicked(position = position)
    }

    /**
     * position is an index into the service tasks sorted by position, and it is turned back into
     * the index in the unsorted list by identity. For example, with positions [2, 1], row 0 is the
     * item at index 1. Out-of-range positions and other tabs are ignored.
     */
    override fun lineItemSelected(position: Int) {
        when (selectedTab()) {
            Tab.SERVICE_TASKS -> {
                when (position >= 0 && position < serviceTasks.size) {
                    true -> serviceTasks.sortedBy { it.position }[position].let { item ->
                        listener?.serviceTaskSelected(position = serviceTasks.indexOfFirst { it === item }, item = item)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    override fun reasonForRepairChipClicked(position: Int) {
        listener?.reasonForRepairChipClicked(position = position)
    }

    /**
     * A part with a group key reports every part in parts that shares that key as one
     * InventorySet; a part without a key is reported alone. Contact items count as labor, and any
     * other type is ignored.
     */
    override fun subLineItemSelected(workOrderSubLineItem: WorkOrderSubLineItem) {
        when (workOrderSubLineItem.type()) {
            WorkOrderSubLineItem.ItemType.PART -> {
                workOrderSubLineItem.groupKey?.let { groupKey ->
                    parts.filter { it.groupKey == groupKey }.run {
                        listener?.partSetSelected(InventorySet.from(this))
                    }
                } ?: kotlin.run { listener?.partSelected(workOrderSubLineItem) }
            }
            WorkOrderSubLineItem.ItemType.CONTACT -> listener?.laborSelected(workOrderSubLineItem)
            else -> {}
        }
    }
}
