package com.norletix.go_app.view_models.equipment.detail;

import androidx.lifecycle.ViewModel;

/**
 * Never instantiated; it only groups the two nested modules.
 */
public final class EquipmentDetailViewModel_HiltModules {
  private EquipmentDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; it exposes EquipmentDetailViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(EquipmentDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always true; no condition is checked.
      return true;
    }
  }
}
