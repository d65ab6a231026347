package com.norletix.go_app.features.comments;

import androidx.lifecycle.ViewModel;

public final class LocalCommentsViewModel_HiltModules {
  private LocalCommentsViewModel_HiltModules() {
  }

  /**
   * Never instantiated; it only declares that LocalCommentsViewModel is bound as a ViewModel.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LocalCommentsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
