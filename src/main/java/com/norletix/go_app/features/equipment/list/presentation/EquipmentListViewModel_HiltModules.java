package com.norletix.go_app.features.equipment.list.presentation;

import androidx.lifecycle.ViewModel;

/**
 * Holder only; the private constructor blocks instances.
 */
public final class EquipmentListViewModel_HiltModules {
  private EquipmentListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EquipmentListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true and reads no state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
