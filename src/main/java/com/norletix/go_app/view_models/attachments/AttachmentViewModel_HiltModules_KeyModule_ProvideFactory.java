/*
 * Turns AttachmentViewModel_HiltModules.KeyModule.provide into a dependency-free Factory of
 * Boolean. create returns one shared instance that the holder class builds on first access, and
 * get boxes the constant true from provide.
 */
package com.norletix.go_app.view_models.attachments;

import dagger.internal.Factory;

public final class AttachmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AttachmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AttachmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AttachmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttachmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
