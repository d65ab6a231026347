package com.norletix.go_app.features.warranties.view.list;

import androidx.lifecycle.ViewModel;

public final class WarrantyViewModel_HiltModules {
  private WarrantyViewModel_HiltModules() {
  }

  /**
   * The private constructor keeps this holder from being instantiated.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true, and it takes no input.
     */
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Declares WarrantyViewModel as a ViewModel. The private constructor stops subclassing from
   * outside this file.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WarrantyViewModel vm);
  }
}
