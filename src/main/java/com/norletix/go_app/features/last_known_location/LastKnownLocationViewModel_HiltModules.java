package com.norletix.go_app.features.last_known_location;

import androidx.lifecycle.ViewModel;

public final class LastKnownLocationViewModel_HiltModules {
  private LastKnownLocationViewModel_HiltModules() {
  }

  /**
   * Exposes the concrete view model under the ViewModel type.
   */
  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LastKnownLocationViewModel vm);
  }

  /**
   * provide() always yields true and carries no other value.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
