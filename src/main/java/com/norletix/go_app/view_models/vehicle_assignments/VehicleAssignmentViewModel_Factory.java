/*
 * Factory for VehicleAssignmentViewModel, which takes no dependencies. create() always returns the
 * same factory instance from the holder class, while each get() or newInstance() call builds a new
 * view model.
 */
package com.norletix.go_app.view_models.vehicle_assignments;

import dagger.internal.Factory;

public final class VehicleAssignmentViewModel_Factory implements Factory<VehicleAssignmentViewModel> {
  @Override
  public VehicleAssignmentViewModel get() {
    return newInstance();
  }

  public static VehicleAssignmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleAssignmentViewModel newInstance() {
    return new VehicleAssignmentViewModel();
  }

  private static final class InstanceHolder {
    static final VehicleAssignmentViewModel_Factory INSTANCE = new VehicleAssignmentViewModel_Factory();
  }
}
