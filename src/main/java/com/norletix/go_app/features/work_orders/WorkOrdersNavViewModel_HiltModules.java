package com.norletix.go_app.features.work_orders;

import androidx.lifecycle.ViewModel;

/**
 * Private constructor: this type only groups the two nested modules and is never instantiated.
 */
public final class WorkOrdersNavViewModel_HiltModules {
  private WorkOrdersNavViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body here; it declares that a WorkOrdersNavViewModel is offered under the
     * ViewModel type.
     */
    public abstract ViewModel binds(WorkOrdersNavViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; nothing is computed.
     */
    public static boolean provide() {
      return true;
    }
  }
}
