package com.norletix.go_app.view_models.equipment.detail.assignment_history;

import androidx.lifecycle.ViewModel;

/**
 * Holder only; the private constructor stops instantiation.
 */
public final class EquipmentAssignmentHistoryViewModel_HiltModules {
  private EquipmentAssignmentHistoryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EquipmentAssignmentHistoryViewModel vm);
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
