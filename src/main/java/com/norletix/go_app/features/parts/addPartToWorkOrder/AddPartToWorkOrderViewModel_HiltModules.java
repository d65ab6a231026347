package com.norletix.go_app.features.parts.addPartToWorkOrder;

import androidx.lifecycle.ViewModel;

/**
 * Holds only nested modules. The private constructor prevents instances.
 */
public final class AddPartToWorkOrderViewModel_HiltModules {
  private AddPartToWorkOrderViewModel_HiltModules() {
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
     * Exposes AddPartToWorkOrderViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(AddPartToWorkOrderViewModel vm);
  }
}
