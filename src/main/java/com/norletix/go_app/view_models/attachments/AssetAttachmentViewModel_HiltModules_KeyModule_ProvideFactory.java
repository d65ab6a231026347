/*
 * Exposes AssetAttachmentViewModel_HiltModules.KeyModule.provide as a Factory of Boolean with no
 * inputs. create hands back a single instance built on first use by the holder class, and get
 * autoboxes the true returned by provide.
 */
package com.norletix.go_app.view_models.attachments;

import dagger.internal.Factory;

public final class AssetAttachmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssetAttachmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssetAttachmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AssetAttachmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssetAttachmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
