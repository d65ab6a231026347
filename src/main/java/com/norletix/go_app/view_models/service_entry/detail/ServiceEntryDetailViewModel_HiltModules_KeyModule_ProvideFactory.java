/*
 * Exposes KeyModule's boolean map entry for the detail view model as a Factory. get() boxes the
 * result of provide(), which delegates to KeyModule.provide() and therefore yields true. create()
 * returns one shared instance, which InstanceHolder builds lazily on first access.
 */
package com.norletix.go_app.view_models.service_entry.detail;

import dagger.internal.Factory;

public final class ServiceEntryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServiceEntryDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServiceEntryDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ServiceEntryDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceEntryDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
