package com.norletix.go_app.view_models.attachments.document.list;

import androidx.lifecycle.ViewModel;

/**
 * The private constructors keep this holder and its nested classes from being instantiated.
 */
public final class RemoteDocumentListViewModel_HiltModules {
  private RemoteDocumentListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RemoteDocumentListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Boolean.TRUE unboxes here, so this always returns true.
      return Boolean.TRUE;
    }
  }
}
