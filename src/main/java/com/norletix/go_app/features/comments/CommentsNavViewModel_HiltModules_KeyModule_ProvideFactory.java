/*
 * Wraps KeyModule.provide() as a shared, stateless factory whose every get() yields true for the
 * CommentsNavViewModel key-set entry.
 */
package com.norletix.go_app.features.comments;

import dagger.internal.Factory;

public final class CommentsNavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static CommentsNavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // A single instance is enough since the result never changes.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommentsNavViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CommentsNavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentsNavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
