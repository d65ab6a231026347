package com.norletix.go_app.features.parts.part_location_detail;

import androidx.lifecycle.ViewModel;

public final class PartLocationDetailViewModel_HiltModules {
  private PartLocationDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract, so it only declares that PartLocationDetailViewModel is offered as a ViewModel.
     */
    public abstract ViewModel binds(PartLocationDetailViewModel viewModel);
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
