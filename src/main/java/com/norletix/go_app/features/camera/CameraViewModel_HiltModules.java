package com.norletix.go_app.features.camera;

import androidx.lifecycle.ViewModel;

public final class CameraViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two nested modules.
   */
  private CameraViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CameraViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
