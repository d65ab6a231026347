/*
 * Supplies the Boolean true returned by KeyModule.provide through one shared factory instance.
 * create returns InstanceHolder.INSTANCE, which is built when the holder class is first accessed.
 * get() boxes the value that the static provide returns.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen;

import dagger.internal.Factory;

public final class PartWarrantyScreenViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PartWarrantyScreenViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartWarrantyScreenViewModelImpl_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PartWarrantyScreenViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartWarrantyScreenViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
