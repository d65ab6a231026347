package com.norletix.go_app.view_models.attachments.photos.local;

import androidx.lifecycle.ViewModel;

/**
 * The private constructors keep this holder and its nested classes from being instantiated.
 */
public final class LocalPhotoListViewModel_HiltModules {
  private LocalPhotoListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LocalPhotoListViewModel vm);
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
