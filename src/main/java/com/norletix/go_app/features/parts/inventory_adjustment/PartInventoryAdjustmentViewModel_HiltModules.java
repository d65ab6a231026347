package com.norletix.go_app.features.parts.inventory_adjustment;

import androidx.lifecycle.ViewModel;

/**
 * Holds only nested modules. The private constructor prevents instances.
 */
public final class PartInventoryAdjustmentViewModel_HiltModules {
  private PartInventoryAdjustmentViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes PartInventoryAdjustmentViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(PartInventoryAdjustmentViewModel vm);
  }
}
