package com.norletix.go_app.view_models.vmrs;

import androidx.lifecycle.ViewModel;

public final class CategorizationSelectorViewModel_HiltModules {
  private CategorizationSelectorViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This is an abstract declaration only. It ties the view model to the ViewModel type, and no
     * body runs here.
     */
    public abstract ViewModel binds(CategorizationSelectorViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
