package com.norletix.go_app.view_models.vehicle.info.details.form;

import androidx.lifecycle.ViewModel;

public final class VehicleInfoDetailsFormViewModel_HiltModules {
  private VehicleInfoDetailsFormViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This has no body. It only declares that VehicleInfoDetailsFormViewModel is offered under its
     * ViewModel supertype.
     */
    public abstract ViewModel binds(VehicleInfoDetailsFormViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
