package com.norletix.go_app.view_models.equipment.detail.watchers;

import androidx.lifecycle.ViewModel;

/**
 * Holder only; the private constructor stops instantiation.
 */
public final class EquipmentWatchersViewModel_HiltModules {
  private EquipmentWatchersViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EquipmentWatchersViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; this is a fixed value, not a per-call decision.
     */
    public static boolean provide() {
      return true;
    }
  }
}
