package com.norletix.go_app.view_models.service_entry.select_service_entry;

import androidx.lifecycle.ViewModel;

/**
 * The private constructor means this holder is never instantiated. Only its nested classes are
 * used.
 */
public final class SelectServiceEntryViewModel_HiltModules {
  private SelectServiceEntryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract, so no body runs. It only declares the view model as a ViewModel.
     */
    public abstract ViewModel binds(SelectServiceEntryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
