package com.norletix.go_app.view_models.service_tasks;

import androidx.lifecycle.ViewModel;

public final class SelectServiceTaskViewModel_HiltModules {
  private SelectServiceTaskViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: it only declares the view model as a ViewModel binding.
     */
    public abstract ViewModel binds(SelectServiceTaskViewModel vm);
  }

  /**
   * provide() always returns true.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
