package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen;

import androidx.lifecycle.ViewModel;

public final class PartWarrantyScreenViewModelImpl_HiltModules {
  private PartWarrantyScreenViewModelImpl_HiltModules() {
  }

  /**
   * Binds the implementation to the ViewModel type. It is abstract and cannot be instantiated.
   */
  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PartWarrantyScreenViewModelImpl vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true only marks that this view model has a key. The value itself carries no
     * data.
     */
    public static boolean provide() {
      return true;
    }
  }
}
