package com.norletix.go_app.view_models.service_entry.select_service_entry;

import androidx.lifecycle.ViewModel;

/**
 * The private constructor means this holder is never instantiated. Only its nested classes matter.
 */
public final class SelectServiceEntryForVehiclePickupViewModel_HiltModules {
  private SelectServiceEntryForVehiclePickupViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model under the ViewModel type. It is abstract, so no body runs here.
     */
    public abstract ViewModel binds(SelectServiceEntryForVehiclePickupViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. KeyModule ProvideFactory passes this same value on.
     */
    public static boolean provide() {
      return true;
    }
  }
}
