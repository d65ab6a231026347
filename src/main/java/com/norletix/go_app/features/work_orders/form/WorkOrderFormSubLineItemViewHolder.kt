/*
 * Binds one work order sub-line item row and fills its image, title, subtitle, cost, warranty
 * chip, location chip, notes, divider and nested list from a Model. The owning adapter calls bind,
 * which delegates the image styling to loadImage and builds the warranty chip in a Compose
 * container. Rows under the item are shown in an inner RecyclerView driven by listAdapter, which
 * stays with this holder across binds. A click on the row is reported to the optional listener
 * with the bound sub-line item.
 */
package com.norletix.go_app.features.work_orders.form

import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSubLineItemInventorySetItemBinding
import com.norletix.go_app.databinding.ItemWorkOrderFormSubLineItemBinding
import com.norletix.go_app.databinding.SpacerBinding
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.ui.WarrantyChip
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SpacerViewHolder
import com.norletix.go_app.views.list.SubLineItemInventorySetItemViewHolder
import com.norletix.go_app.views.list.form.ListData

/**
 * The listener is fixed per holder, so when it is null no row click handler is ever installed.
 */
class WorkOrderFormSubLineItemViewHolder(
    private val binding: ItemWorkOrderFormSubLineItemBinding,
    private val listener: WorkOrderFormSubLineItemListener?,
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<WorkOrderFormSubLineItemViewHolder.Model> {

    /**
     * Inner adapter for the nested rows; getLayoutId maps each ListData to a layout id, and
     * onCreateViewHolder matches viewType against those same ids, so any unknown type falls back
     * to a spacer on both sides.
     */
    val listAdapter: ListItemRecyclerViewAdapter<ListData> =
        object : ListItemRecyclerViewAdapter<ListData>() {

            override fun getLayoutId(position: Int, obj: ListData): Int = when (obj) {
                is SubLineItemInventorySetItemViewHolder.Model -> R.layout.item_sub_line_item_inventory_set_item
                is SpacerViewHolder.Model -> R.layout.spacer
                else -> R.layout.spacer
            }

            override fun onCreateViewHolder(
                parent: android.view.ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return when (viewType) {
                    R.layout.item_sub_line_item_inventory_set_item -> {
                        val binding =
                            ItemSubLineItemInventorySetItemBinding.inflate(inflater, parent, false)
                        SubLineItemInventorySetItemViewHolder(binding)
                    }

                    R.layout.spacer -> {
                        val binding = SpacerBinding.inflate(inflater, parent, false)
                        SpacerViewHolder(binding)
                    }

                    else -> {
                        val binding = SpacerBinding.inflate(inflater, parent, false)
                        SpacerViewHolder(binding)
                    }
                }
            }
        }

    override fun bind(data: Model) = with(binding) {
        loadImage(data.imageUrl, data.type)
        itemWorkOrderFormSubLineItemTxtTitle.text = data.title
        itemWorkOrderFormSubLineItemImgLinked.isVisible = data.isLinked
        // The subtitle view collapses when the text is null or empty, while the text is still
        // assigned so a recycled row never keeps old text.
        itemWorkOrderFormSubLineItemTxtSubtitle.isVisible =
            data.subtitle != null && data.subtitle.isNotEmpty()
        itemWorkOrderFormSubLineItemTxtSubtitle.text = data.subtitle
        itemWorkOrderFormSubLineItemTxtCost.text = data.cost
        itemWorkOrderFormSubLineItemTxtCostBreakdown.isVisible =
            data.costBreakdown != null && data.costBreakdown.isNotEmpty()
        itemWorkOrderFormSubLineItemTxtCostBreakdown.text = data.costBreakdown
        // Finds the first warranty attribute on this item whose originalSubLineItemId equals the
        // originalWorkOrderSubLineItemId of any selected opportunity; with attribute ids 5 and 9
        // and a selected id of 9, attribute 9 is chosen.
        val connectedWarrantyOpportunity = data.workOrderSubLineItem.warrantyOpportunitiesAttributes
            ?.find { opportunity ->
                data.selectedPartWtyOpp.any { it.originalWorkOrderSubLineItemId == opportunity.originalSubLineItemId }
            }

        // Looks up the selected opportunity that matches the attribute found above, continuing the
        // example to the selected entry with id 9.
        val partWarrantyOpportunity =
            data.selectedPartWtyOpp.find { it.originalWorkOrderSubLineItemId == connectedWarrantyOpportunity?.originalSubLineItemId }

        // The chip appears only for PART items that have a matching opportunity; warrantyReturn
        // picks the retain-replaced-part label, otherwise the plain part warranty label.
        if (data.type == WorkOrderSubLineItem.ItemType.PART && partWarrantyOpportunity != null) {
            val content = if (partWarrantyOpportunity.warrantyReturn) {
                R.string.retain_replaced_part
            } else {
                R.string.part_warranty_label
            }

            itemLineItemComposeContainer.setContent {
                GoTheme {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = 32.dp, top = 4.dp)
                            .background(NorletixTheme.color.white)
                    ) {
                        // The same string is used as the visible text and as the icon's content
                        // description.
                        WarrantyChip(
                            modifier = Modifier.wrapContentWidth(),
                            text = stringResource(content),
                            painter = painterResource(R.drawable.checkmark_circle),
                            iconContentDescription = stringResource(content),
                            backgroundColor = NorletixTheme.color.green.green100
                        )
                    }
                }
            }
        } else {
            // Holders are reused by RecyclerView, so empty content clears a chip composed for an
            // earlier item.
            itemLineItemComposeContainer.setContent {}
        }

        // The first branch flags a missing location only when locations are required and none is
        // set; the second shows the stored location when one exists.
        if (data.showLocationStatusChip && data.requireLocationForPartLineItems && data.workOrderSubLineItem.partLocationDetailId == null) {
            locationStatusChip.isVisible = true
            locationStatusChip.setChipIconResource(R.drawable.ic_warning_fill)
            locationStatusChip.setChipIconTintResource(R.color.fl_red_700)
            locationStatusChip.setText(R.string.location_is_required)
        } else if (data.showLocationStatusChip && data.workOrderSubLineItem.partLocationDetailId != null) {
            locationStatusChip.isVisible = true
            locationStatusChip.setChipIconResource(R.drawable.ic_map_marker_fill)
            locationStatusChip.setChipIconTintResource(R.color.fl_gray_600)

            // The name comes from the part's location for the stored detail id and is null when
            // the part or the location is absent.
            val locationName =
                data.workOrderSubLineItem.part?.partLocation(data.workOrderSubLineItem.partLocationDetailId)?.name
            locationStatusChip.text = locationName
        } else {
            locationStatusChip.isVisible = false
        }

        // The location status chip is always hidden for now
        locationStatusChip.isVisible = false

        // Notes come straight from the item's description and hide when it is null or empty.
        itemWorkOrderFormSubLineItemTxtNotes.isVisible =
            !data.workOrderSubLineItem.description.isNullOrEmpty()
        itemWorkOrderFormSubLineItemTxtNotes.text = data.workOrderSubLineItem.description
        itemWorkOrderFormSubLineItemDivider.isVisible = data.showDivider

        // The inner list is visible only for a non-null, non-empty listData; a null listData
        // leaves the previous adapter items in place.
        with(binding.listRv) {
            isVisible = data.listData != null && data.listData.isNotEmpty()
            data.listData?.let {
                setHasFixedSize(true)
                // Vertical scrolling is turned off so the nested list never scrolls on its own
                // inside the outer list.
                layoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically(): Boolean = false
                }

                adapter = listAdapter
                listAdapter.setItems(it)
                // Layout is suppressed after the items are set, so later layout requests on the
                // nested list are held back.
                suppressLayout(true)
            }
        }

        if (listener != null) {
            binding.root.setOnClickListener {
                listener.subLineItemSelected(data.workOrderSubLineItem)
            }
        }
    }

    /**
     * PART items get the part corner radius and resource placeholder; any other type, including
     * null, gets the contact list radius and avatar placeholder.
     */
    private fun loadImage(imageUrl: String?, type: WorkOrderSubLineItem.ItemType?) {
        val radius = if (type == WorkOrderSubLineItem.ItemType.PART) {
            binding.root.resources.getDimension(R.dimen.radius_image_corners)
        } else {
            binding.root.resources.getDimension(R.dimen.radius_image_contact_list_corners)
        }
        // The current shape is copied through its builder so only the corner sizes change and
        // other shape settings stay.
        val shapeAppearanceModel = binding.itemWorkOrderFormSubLineItemImg.shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(radius)
            .build()
        binding.itemWorkOrderFormSubLineItemImg.shapeAppearanceModel = shapeAppearanceModel
        val placeholderRes = if (type == WorkOrderSubLineItem.ItemType.PART) {
            R.drawable.all_resourceplaceholder
        } else {
            R.drawable.all_avatarplaceholder
        }
        binding.itemWorkOrderFormSubLineItemImg.loadImageFromUrl(imageUrl, placeholderRes)
    }

    /**
     * Row data for bind; it implements ListData so it can sit in list adapters, and only the item
     * and selectedPartWtyOpp have no defaults.
     */
    data class Model(
        val workOrderSubLineItem: WorkOrderSubLineItem,
        val type: WorkOrderSubLineItem.ItemType?,
        val imageUrl: String? = null,
        val title: String? = null,
        val isLinked: Boolean = false,
        val subtitle: String? = null,
        val cost: String? = null,
        val costBreakdown: String? = null,
        val showDivider: Boolean = true,
        val listData: List<ListData>? = null,
        val showLocationStatusChip: Boolean = false,
        val requireLocationForPartLineItems: Boolean = false,
        val selectedPartWtyOpp: List<PartWarrantyOpportunity>,
    ) : ListData
}
