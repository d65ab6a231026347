package com.norletix.go_app.features.vehicles.bottom_sheet;

/**
 * Hilt's component implements this to fill the injected fields of a VehicleVinSerialNumberBottomSheetDialog.
 */
public interface VehicleVinSerialNumberBottomSheetDialog_GeneratedInjector {
  void injectVehicleVinSerialNumberBottomSheetDialog(VehicleVinSerialNumberBottomSheetDialog vehicleVinSerialNumberBottomSheetDialog);
}
