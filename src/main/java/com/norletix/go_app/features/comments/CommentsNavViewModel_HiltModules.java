package com.norletix.go_app.features.comments;

import androidx.lifecycle.ViewModel;

public final class CommentsNavViewModel_HiltModules {
  private CommentsNavViewModel_HiltModules() {
  }

  /**
   * Never instantiated; it only declares that CommentsNavViewModel is bound as a ViewModel.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CommentsNavViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
