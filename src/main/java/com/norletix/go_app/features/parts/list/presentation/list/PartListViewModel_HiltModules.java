package com.norletix.go_app.features.parts.list.presentation.list;

import androidx.lifecycle.ViewModel;

public final class PartListViewModel_HiltModules {
  private PartListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract, so it only declares that PartListViewModel is offered as a ViewModel.
     */
    public abstract ViewModel binds(PartListViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always true; the entry being present matters, not its value.
      return true;
    }
  }
}
