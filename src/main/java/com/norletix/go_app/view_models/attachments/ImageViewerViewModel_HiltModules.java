package com.norletix.go_app.view_models.attachments;

import androidx.lifecycle.ViewModel;

/**
 * The private constructors keep this holder and its nested classes from being instantiated.
 */
public final class ImageViewerViewModel_HiltModules {
  private ImageViewerViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ImageViewerViewModel vm);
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
