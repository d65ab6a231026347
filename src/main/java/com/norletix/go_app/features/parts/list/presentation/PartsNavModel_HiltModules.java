package com.norletix.go_app.features.parts.list.presentation;

import androidx.lifecycle.ViewModel;

public final class PartsNavModel_HiltModules {
  private PartsNavModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract, so it only declares that PartsNavModel is offered as a ViewModel.
     */
    public abstract ViewModel binds(PartsNavModel viewModel);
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
