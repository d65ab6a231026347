package com.norletix.go_app.features.equipment;

import androidx.lifecycle.ViewModel;

/**
 * Registers EquipmentNavModel with Hilt's ViewModel factory through two modules.
 */
public final class EquipmentNavModel_HiltModules {
  private EquipmentNavModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EquipmentNavModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only this entry's presence matters, and the value is always true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
