package com.norletix.go_app.features.comments;

public final class CommentsViewModel_HiltModules {
  private CommentsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Bound as Object rather than ViewModel because the binding is the assisted factory, not the
     * view model itself.
     */
    public abstract Object bind(CommentsViewModel.Factory factory);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
