/*
 * Exposes KeyModule's boolean map entry as a Factory. get() boxes the result of provide(), which
 * delegates to KeyModule.provide() and therefore yields true. create() returns one shared
 * instance, which InstanceHolder builds lazily the first time it is accessed.
 */
package com.norletix.go_app.view_models.service_entry;

import dagger.internal.Factory;

public final class ServiceEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServiceEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServiceEntryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ServiceEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
