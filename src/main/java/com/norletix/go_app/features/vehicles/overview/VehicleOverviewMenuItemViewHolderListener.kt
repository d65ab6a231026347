package com.norletix.go_app.features.vehicles.overview

/**
 * Receives the Type of the overview menu row that was clicked.
 */
public interface VehicleOverviewMenuItemViewHolderListener {
  public fun onMenuItemClicked(type: VehicleOverviewMenuItemViewHolder.Type)
}
