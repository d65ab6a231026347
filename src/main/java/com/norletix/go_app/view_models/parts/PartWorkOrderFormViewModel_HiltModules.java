package com.norletix.go_app.view_models.parts;

import androidx.lifecycle.ViewModel;

/**
 * Only a container for the key and binding modules; the private constructor blocks instances.
 */
public final class PartWorkOrderFormViewModel_HiltModules {
  private PartWorkOrderFormViewModel_HiltModules() {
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
     * Exposes the view model under the plain ViewModel type.
     */
    public abstract ViewModel binds(PartWorkOrderFormViewModel viewModel);
  }
}
