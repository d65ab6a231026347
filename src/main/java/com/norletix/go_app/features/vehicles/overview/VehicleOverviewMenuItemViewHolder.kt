/*
 * Fills one row of the vehicle overview menu with an optional icon, title string resource and
 * count. For selectable rows it also installs a click handler that reports the row's Type to the
 * listener. The holder implements the adapter's Binder contract, and Model carries all display
 * data.
 */
package com.norletix.go_app.features.vehicles.overview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemVehicleOverviewMenuItemBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

public class VehicleOverviewMenuItemViewHolder(
  private val binding: ItemVehicleOverviewMenuItemBinding,
  public val listener: VehicleOverviewMenuItemViewHolderListener?,
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<VehicleOverviewMenuItemViewHolder.Model> {
  public enum class Type {
    COMMENTS,
    DOCUMENTS,
    FUEL_ENTRIES,
    IMAGES,
    INSPECTIONS,
    TIRES,
    ISSUES,
    METER_ENTRIES,
    LAST_KNOWN_LOCATION,
    SERVICE_ENTRIES,
    SERVICE_REMINDERS,
    VEHICLE_ASSIGNMENTS,
    VEHICLE_RENEWAL_REMINDERS,
    WORK_ORDERS,
  }

  public override fun bind(data: VehicleOverviewMenuItemViewHolder.Model) {
    // A null icon or title leaves the view's existing content untouched, so the previously bound
    // value stays visible on a reused holder.
    if (data.iconResourceId != null) {
      binding.itemVehicleOverviewMenuItemImgIcon.setImageResource(data.iconResourceId)
    }
    if (data.nameResourceId != null) {
      val context : Context? = binding.root.context
      binding.itemVehicleOverviewMenuItemTvTitle.text = context?.getString(data.nameResourceId)
    }
    // The count text is set on every bind, and a null count writes an empty string, so a number
    // from an earlier row does not carry over.
    val count : Int? = data.count
    if (count != null) {
      binding.itemVehicleOverviewMenuItemTvCount.text = count.toString()
    } else {
      binding.itemVehicleOverviewMenuItemTvCount.text = ""
    }
    // Non-selectable rows clear the click listener and hide both count and chevron, so any count
    // text set above is not shown.
    if (data.isSelectable) {
      // The lambda captures this bind's data, so a click reports the type of the row currently
      // shown.
      binding.root.setOnClickListener { listener?.onMenuItemClicked(data.type) }
      binding.itemVehicleOverviewMenuItemTvCount.visibility = View.VISIBLE
      binding.itemVehicleOverviewMenuItemIvChevron.visibility = View.VISIBLE
    } else {
      binding.root.setOnClickListener(null)
      binding.itemVehicleOverviewMenuItemTvCount.visibility = View.GONE
      binding.itemVehicleOverviewMenuItemIvChevron.visibility = View.GONE
    }
  }

  public data class Model(
    public val type: VehicleOverviewMenuItemViewHolder.Type,
    public val iconResourceId: Int?,
    public val nameResourceId: Int?,
    public val count: Int?,
    public val isSelectable: Boolean = true,
    public val isLastSection: Boolean = false,
  ) : ListData
}
