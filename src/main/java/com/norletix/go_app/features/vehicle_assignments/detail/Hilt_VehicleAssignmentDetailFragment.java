package com.norletix.go_app.features.vehicle_assignments.detail;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of VehicleAssignmentDetailFragment. Its superclass already owns the fragment component manager; this only injects
 * the members VehicleAssignmentDetailFragment adds.
 */
public abstract class Hilt_VehicleAssignmentDetailFragment extends com.norletix.go_app.views.list.details.DetailsFragment {
  private boolean injected = false;

  Hilt_VehicleAssignmentDetailFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VehicleAssignmentDetailFragment_GeneratedInjector) this.generatedComponent()).injectVehicleAssignmentDetailFragment(UnsafeCasts.<VehicleAssignmentDetailFragment>unsafeCast(this));
    }
  }
}
