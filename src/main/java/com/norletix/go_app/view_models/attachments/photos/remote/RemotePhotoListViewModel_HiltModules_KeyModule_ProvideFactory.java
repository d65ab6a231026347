/*
 * Supplies the key set marker for RemotePhotoListViewModel: get and provide both delegate to
 * KeyModule.provide, which returns true.
 */
package com.norletix.go_app.view_models.attachments.photos.remote;

import dagger.internal.Factory;

public final class RemotePhotoListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RemotePhotoListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RemotePhotoListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder delays creating this stateless singleton until create first runs.
     */
    static final RemotePhotoListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemotePhotoListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
