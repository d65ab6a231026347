/*
 * Shows one form row with a two-tab layout, where labor sits at position 0 and parts at position
 * 1, and the selected tab decides what the nested list shows and what the add button does. bind
 * copies a Model into private fields, rewires the tab listener, sets the badge counts and attaches
 * the nested adapter, then runs the selected-tab setup and reloads the list. Later tab changes
 * rerun that setup from the same fields. Labor entries map one-to-one to nested rows, while parts
 * are split into inventory-set rows (grouped by groupKey, with summed cost and one indexed chip
 * per item) and plain rows. Clicks from nested rows return through subLineItemSelected and go to
 * the listener as labor, part or part-set events.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.instrumentation.ViewInstrumentation
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.isLessThan
import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemWorkOrderFormSubLineItemBinding
import com.norletix.go_app.databinding.ItemWorkOrderLineItemFormSubLineItemBinding
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.work_orders.form.WorkOrderFormSubLineItemListener
import com.norletix.go_app.features.work_orders.form.WorkOrderFormSubLineItemViewHolder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.InventorySet
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SpacerViewHolder
import com.norletix.go_app.views.list.SubLineItemInventorySetItemViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.tabs.TabLayout

class WorkOrderLineItemDetailsSubLineItemViewHolder(
    private val binding: ItemWorkOrderLineItemFormSubLineItemBinding,
    private val listener: WorkOrderLineItemDetailsSubLineItemListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<WorkOrderLineItemDetailsSubLineItemViewHolder.Model>, WorkOrderFormSubLineItemListener {

    /**
     * Holds the input for one bind: canViewCost decides whether cost strings are built at all,
     * canManageLabor decides whether the add button shows on the labor tab, and showAsPartSets
     * changes both the parts badge count and the row grouping.
     */
    data class Model(
        override val key: String,
        var canViewCost: Boolean,
        var canManageLabor: Boolean,
        val lineItem: WorkOrderLineItem,
        val labor: List<WorkOrderSubLineItem>,
        val parts: List<WorkOrderSubLineItem>,
        val showAsPartSets: Boolean,
        val showExpectedLaborHours: Boolean,
        val expectedLaborHours: Double?,
        override var error: UiText? = null,
        override val title: UiText? = null,
        val selectedOpportunities: List<PartWarrantyOpportunity>
    ) : BaseFormModel

    /**
     * These fields cache the last bound Model, so the tab listener can rebuild the list and header
     * later without being handed the Model again.
     */
    private var labor = listOf<WorkOrderSubLineItem>()
    private var parts = listOf<WorkOrderSubLineItem>()
    private var lineItem: WorkOrderLineItem? = null
    private var canViewCost = false
    private var canManageLabor = false
    private var showAsPartSets = false
    private var showExpectedLaborHours = false
    private var expectedLaborHours: Double? = null
    /**
     * Passed unchanged into every nested row model, on both tabs.
     */
    private var selectedPartWtyOpp: List<PartWarrantyOpportunity> = listOf()

    override fun bind(data: Model) {
        canManageLabor = data.canManageLabor
        canViewCost = data.canViewCost
        lineItem = data.lineItem
        labor = data.labor
        parts = data.parts
        showAsPartSets = data.showAsPartSets
        showExpectedLaborHours = data.showExpectedLaborHours
        expectedLaborHours = data.expectedLaborHours
        selectedPartWtyOpp = data.selectedOpportunities

        // The view holder is recycled, so the old listener is cleared first; without this, each
        // bind would stack another listener and every tab change would rebuild the list several
        // times.
        binding.itemWorkOrderLineItemFormSubLineItemTl.clearOnTabSelectedListeners()
        binding.itemWorkOrderLineItemFormSubLineItemTl.addOnTabSelectedListener(onTabSelectedListener)
        // Badges must exist before badgeSelected runs below, because that method only recolors a
        // badge that is already there.
        setBadges()
        binding.itemWorkOrderLineItemFormSubLineItemRv.adapter = lineItemAdapter
        binding.itemWorkOrderLineItemFormSubLineItemRv.layoutManager = linearLayoutManager
        // The tab is read at click time rather than bind time, so the button follows later tab
        // switches; with no tab selected, a click does nothing.
        binding.itemWorkOrderLineItemFormSubLineItemBtn.setOnClickListener { view ->
            ViewInstrumentation.onViewClick(view)
            val tab = selectedTab() ?: return@setOnClickListener
            when (tab) {
                Tab.LABOR -> listener?.addLabor()
                Tab.PARTS -> listener?.addPart()
            }
        }

        // Run any selected tab setup at the end, after all the previous has been processed
        selectedTab()?.also {
            setupButton(it)
            // Binding does not fire onTabSelected for a tab that is already selected, and
            // createBadge just reset every badge to gray, so the current tab's badge is turned
            // green here.
            badgeSelected(it)
            setupLaborHoursInfo(it)
        }

        reloadRecyclerView()
    }

    /**
     * A single layout manager is created on first use and reattached on every bind.
     */
    private val linearLayoutManager by lazy { LinearLayoutManager(binding.root.context) }

    /**
     * Green marks the selected tab's badge; nothing happens if the tab or its badge is missing.
     */
    private fun badgeSelected(tab: Tab) {
        val tabItem = binding.itemWorkOrderLineItemFormSubLineItemTl.getTabAt(tab.position)
        val badge = tabItem?.badge
        badge?.backgroundColor = ContextCompat.getColor(binding.root.context, R.color.brandGreen)
    }

    private fun badgeUnselected(tab: Tab) {
        val tabItem = binding.itemWorkOrderLineItemFormSubLineItemTl.getTabAt(tab.position)
        val badge = tabItem?.badge
        badge?.backgroundColor = ContextCompat.getColor(binding.root.context, R.color.fl_gray_400)
    }

    /**
     * getOrCreateBadge reuses the badge on later binds. The color is always reset to gray, so the
     * selected tab must be recolored afterwards, and a count of 0 hides the badge.
     */
    private fun createBadge(
        tab: Tab,
        number: Int
    ) {
        val tabItem = binding.itemWorkOrderLineItemFormSubLineItemTl.getTabAt(tab.position)
        val badge = tabItem?.orCreateBadge
        badge?.setNumber(number)
        badge?.backgroundColor = ContextCompat.getColor(binding.root.context, R.color.fl_gray_400)
        badge?.setVisible(number > 0)
    }

    /**
     * Reselecting a tab is ignored. On selection, the button and the hours strip follow the
     * layout's current selection, while the badge color follows the tab passed to the callback.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) { }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            selectedTab()?.also {
                setupButton(it)
                setupLaborHoursInfo(it)
            }

            getTab(tab)?.apply { badgeSelected(this) }

            reloadRecyclerView()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            getTab(tab)?.apply { badgeUnselected(this) }
        }
    }

    /**
     * Maps a tab by its position; a null tab or any position other than 0 or 1 gives null, which
     * callers treat as nothing to do.
     */
    private fun getTab(tab: TabLayout.Tab?): Tab? {
        return when (tab?.position) {
            Tab.LABOR.position -> Tab.LABOR
            Tab.PARTS.position -> Tab.PARTS
            else -> null
        }
    }

    /**
     * Every nested row uses the same layout, and each nested holder receives this view holder as
     * its listener, so its clicks come back through subLineItemSelected.
     */
    private val lineItemAdapter = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int {
            return R.layout.item_work_order_form_sub_line_item
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemWorkOrderFormSubLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WorkOrderFormSubLineItemViewHolder(binding, this@WorkOrderLineItemDetailsSubLineItemViewHolder)
        }
    }
    /**
     * Read from the session once when the view holder is constructed; it supplies the currency
     * symbol and the location-chip flag for every row.
     */
    private val account = SessionService(binding.root.context).account

    /**
     * The subtitle prefers the line item's name over the entry's own description, and the image
     * comes from the labor contact rather than from a part.
     */
    private fun loadLaborItems(): List<ListData> {
        return labor.map {
            WorkOrderFormSubLineItemViewHolder.Model(
                workOrderSubLineItem = it,
                type = it.type(),
                imageUrl = it.contact?.defaultImageUrl,
                title = it.displayItem(),
                isLinked = it.workOrderLineItemId != null,
                subtitle = lineItem?.itemName ?: it.description(),
                cost = if (canViewCost) it.subtotal().formatCurrency(account.currencySymbol) else null,
                costBreakdown = it.costBreakdown(currencySymbol = account.currencySymbol, displayCost = canViewCost),
                selectedPartWtyOpp = selectedPartWtyOpp
            )
        }
    }

    @Suppress("MagicNumber", "LongMethod", "CyclomaticComplexMethod")
    private fun loadPartItems(): List<ListData> {
        // split off the inventory set parts from the parts
        val split1 = parts.partition {
            // A part joins a set row only when part sets are shown, it has a groupKey and its part
            // location tracks inventory; a null location or null trackInventory counts as untracked,
            // so such parts are listed on their own even when grouped.
            showAsPartSets &&
                it.groupKey != null &&
                it.part?.partLocation(it.partLocationDetailId)?.trackInventory == true
        }
        val partSetsSubLineItems = split1.first
        val partSubLineItems = split1.second

        return loadPartSetsSubLineItems(partSetsSubLineItems) + loadSubLineItems(partSubLineItems)
    }

    /**
     * Items with _destroy == true are left out of set rows. groupBy keeps the order in which keys
     * first appear, and every group has at least one item, so first() always finds one.
     */
    private fun loadPartSetsSubLineItems(partSetsSubLineItems: List<WorkOrderSubLineItem>): List<ListData> {
        var result = mutableListOf<ListData>()
        val nonDestroyedItems = partSetsSubLineItems.filter { it._destroy != true }

        val groupedSets = nonDestroyedItems.groupBy { it.groupKey }

        for ((_, items) in groupedSets) {
            val firstItem = items.first()
            val totalSubtotal = items.sumOf { it.subtotal() }

            // The row takes its identity, title and image from the first item in the group, and
            // its cost from the summed subtotals; for example, subtotals 10 and 15 show as 25. Set
            // rows always show the location chip and carry no row-level breakdown.
            result.add(
                WorkOrderFormSubLineItemViewHolder.Model(
                    workOrderSubLineItem = firstItem,
                    type = firstItem.type(),
                    imageUrl = firstItem.part?.defaultImageUrlSmall,
                    title = firstItem.displayItem(),
                    isLinked = firstItem.workOrderLineItemId != null,
                    subtitle = lineItem?.itemName ?: firstItem.description(),
                    cost = if (canViewCost) totalSubtotal.formatCurrency(account.currencySymbol) else null,
                    costBreakdown = null,
                    showDivider = false,
                    listData = items.foldIndexed(mutableListOf()) { index, acc, item ->
                        acc.add(
                            SubLineItemInventorySetItemViewHolder.Model(
                                chipIcon = R.drawable.ic_box_set,
                                index = index + 1,
                                cost = item.costBreakdown(
                                    currencySymbol = account.currencySymbol,
                                    displayCost = canViewCost,
                                    withTotal = true
                                ),
                                startPaddingRes = R.dimen.work_order_form_inventory_set_item_padding_none,
                                endPaddingRes = R.dimen.work_order_form_inventory_set_item_padding_none
                            )
                        )
                        // A transparent spacer follows each chip, including the last one, so a set
                        // of n items produces 2n nested entries, with chips numbered from 1 to n.
                        acc.add(
                            SpacerViewHolder.Model(
                                dimension = R.dimen.margin_view_small,
                                backgroundColor = android.R.color.transparent
                            )
                        )
                        acc
                    },
                    showLocationStatusChip = true,
                    selectedPartWtyOpp = selectedPartWtyOpp
                )
            )
        }

        return result
    }

    /**
     * One row per plain part. The location chip shows only when the account's
     * requireLocationForPartLineItems flag is true; a null flag counts as false.
     */
    private fun loadSubLineItems(subLineItems: List<WorkOrderSubLineItem>): List<ListData> {
        return subLineItems.map {
            WorkOrderFormSubLineItemViewHolder.Model(
                it,
                it.type(),
                imageUrl = it.part?.defaultImageUrlSmall,
                title = it.displayItem(),
                isLinked = it.workOrderLineItemId != null,
                subtitle = lineItem?.itemName ?: it.description(),
                cost = if (canViewCost) it.subtotal().formatCurrency(account.currencySymbol) else null,
                costBreakdown = it.costBreakdown(currencySymbol = account.currencySymbol, displayCost = canViewCost),
                showLocationStatusChip = account.requireLocationForPartLineItems == true,
                selectedPartWtyOpp = selectedPartWtyOpp
            )
        }
    }

    /**
     * The list is rebuilt in full from the cached fields on each call, and it is hidden when empty
     * so that an empty tab takes up no space.
     */
    private fun reloadRecyclerView() {
        val items = when (selectedTab()) {
            Tab.LABOR -> loadLaborItems()
            Tab.PARTS -> loadPartItems()
            null -> listOf()
        }

        // Either show or hide
        binding.itemWorkOrderLineItemFormSubLineItemRv.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE

        lineItemAdapter.setItems(items)
    }

    /**
     * With no tab selected, TabLayout reports position -1, getTabAt returns null, and so the
     * result is null.
     */
    private fun selectedTab(): Tab? {
        val tabLayout = binding.itemWorkOrderLineItemFormSubLineItemTl
        return getTab(tabLayout.getTabAt(tabLayout.selectedTabPosition))
    }

    /**
     * The parts badge in set mode counts distinct groupKeys across every part, including destroyed
     * and untracked ones, and all ungrouped parts share the null key. For example, keys [g1, g1,
     * null, null] give 2.
     */
    private fun setBadges() {
        // Create/update labor tab badge
        createBadge(Tab.LABOR, labor.size)
        // Show the number of part sets or not
        if (showAsPartSets) {
            createBadge(
                Tab.PARTS,
                parts.groupBy { it.groupKey }.size
            )
        } else {
            createBadge(Tab.PARTS, parts.size)
        }
    }

    private fun setupButton(tab: Tab) {
        // Button is only visible on Labor if user can add, always visible on Parts
        if (tab == Tab.LABOR) {
            binding.itemWorkOrderLineItemFormSubLineItemBtn.visibility =
                if (canManageLabor) { View.VISIBLE } else { View.GONE }
        } else {
            binding.itemWorkOrderLineItemFormSubLineItemBtn.visibility = View.VISIBLE
        }

        // The button label comes from the tab's buttonTextId, so it switches between the add-labor
        // and add-part strings.
        ViewInstrumentation.setTextSafely(
            binding.itemWorkOrderLineItemFormSubLineItemBtn,
            binding.root.context.getString(tab.buttonTextId)
        )
    }

    @SuppressLint("ResourceAsColor", "SetTextI18n")
    private fun setupLaborHoursInfo(tab: Tab) {
        val expectedLaborHour = expectedLaborHours
        val loggedLaborHour = labor.sumOf { it.quantity ?: 0.0 }
        val overLimit = expectedLaborHour.isLessThan(loggedLaborHour)
        val shouldHideLaborHoursView = tab != Tab.LABOR || !showExpectedLaborHours || expectedLaborHours == null

        if (shouldHideLaborHoursView) {
            // The divider is hidden together with the strip, so no empty separator is left behind.
            binding.expectedLaborLL.visibility = View.GONE
            binding.itemWorkOrderLineItemFormSubLineItemDivider1.visibility = View.GONE
        } else {
            val formattedExpectedLaborHours = expectedLaborHours?.formatNumber()
            val expectedLaborHoursString = binding.root.context.getString(
                R.string.expected_labor_hours,
                formattedExpectedLaborHours
            )

            ViewInstrumentation.setTextSafely(binding.expectedLaborHoursTxt, expectedLaborHoursString)
            binding.expectedLaborLL.visibility = View.VISIBLE
            binding.itemWorkOrderLineItemFormSubLineItemDivider1.visibility = View.VISIBLE

            if (overLimit) {
                binding.expectedLaborLL.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.fl_yellow_50))
                binding.expectedLaborHoursIcon.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.fl_yellow_900))
            } else {
                binding.expectedLaborLL.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.fl_white))
                binding.expectedLaborHoursIcon.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.fl_gray_600))
            }
        }
    }

    /**
     * Contacts go to laborSelected. A part with a groupKey in set mode goes to partSetSelected
     * with an InventorySet built from every part that shares that key, not only the tracked or
     * non-destroyed ones, and this happens even if the part was listed as a plain row. Other parts
     * go to partSelected, and any other type is ignored.
     */
    override fun subLineItemSelected(workOrderSubLineItem: WorkOrderSubLineItem) {
        when (workOrderSubLineItem.type()) {
            WorkOrderSubLineItem.ItemType.CONTACT -> listener?.laborSelected(workOrderSubLineItem)
            WorkOrderSubLineItem.ItemType.PART ->
                when {
                    showAsPartSets && workOrderSubLineItem.groupKey != null ->
                        listener?.partSetSelected(
                            InventorySet.from(parts.filter { it.groupKey == workOrderSubLineItem.groupKey }.toList())
                        )

                    else -> listener?.partSelected(workOrderSubLineItem)
                }
            else -> {}
        }
    }

    /**
     * Each position must match the tab's index in the layout, because getTab and every badge
     * lookup locate tabs by these numbers.
     */
    enum class Tab(val position: Int, val buttonTextId: Int) {
        LABOR(0, R.string.fragment_work_order_line_item_details_form_add_labor),
        PARTS(1, R.string.fragment_work_order_line_item_details_form_add_part)
    }
}
