package com.norletix.go_app.features.repairOrders;

import androidx.lifecycle.ViewModel;

public final class RepairOrderDetailsViewModelImpl_HiltModules {
  private RepairOrderDetailsViewModelImpl_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model under the ViewModel type so it can be looked up by class.
     */
    public abstract ViewModel binds(RepairOrderDetailsViewModelImpl vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. Only the presence of the entry under this view model's key matters.
     */
    public static boolean provide() {
      return true;
    }
  }
}
