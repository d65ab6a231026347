/*
 * Exposes KeyModule's key-set flag as a Dagger Factory of Boolean. create always returns the same
 * instance. That instance is held in a nested holder class, which the JVM initializes only when
 * the holder is first used.
 */
package com.norletix.go_app.view_models.attachments.photos.local;

import dagger.internal.Factory;

public final class LocalPhotoListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocalPhotoListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Forwards to the module method, so the flag's value is defined only there.
    return LocalPhotoListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LocalPhotoListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalPhotoListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
