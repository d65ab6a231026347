/*
 * Exposes the constant true from KeyModule.provide() as a Dagger factory for the
 * ContactOverviewViewModel key-set entry; get() returns that value boxed as a Boolean.
 */
package com.norletix.go_app.features.contacts.presentation.overview;

import dagger.internal.Factory;

public final class ContactOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactOverviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created once, on the first create() call, and shared because it has no state.
   */
  private static final class InstanceHolder {
    static final ContactOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
