/*
 * Callbacks for header taps; group and status selections pass the current value, which may be
 * null.
 */
package com.norletix.go_app.features.vehicles.overview

public interface VehicleOverviewHeaderListener {
  public fun groupSelected(currentGroup: String?)

  public fun meterSelected()

  public fun profilePhotoSelected()

  public fun statusSelected(currentStatus: String?)

  public fun vehicleAssignmentSelected()
}
