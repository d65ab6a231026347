package com.norletix.go_app.view_models.attachments.photos.remote;

import androidx.lifecycle.ViewModel;

/**
 * Never instantiated; it only groups the two nested modules.
 */
public final class RemotePhotoListViewModel_HiltModules {
  private RemotePhotoListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; it exposes RemotePhotoListViewModel under the ViewModel type.
     */
    public abstract ViewModel binds(RemotePhotoListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always true; no condition is checked.
      return true;
    }
  }
}
