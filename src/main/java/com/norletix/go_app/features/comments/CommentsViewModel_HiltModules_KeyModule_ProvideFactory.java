/*
 * Dagger factory for the KeyModule Boolean binding. get() and provide() both delegate to
 * KeyModule.provide().
 */
package com.norletix.go_app.features.comments;

import dagger.internal.Factory;

public final class CommentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommentsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE on the first call to create(), and every call shares it.
   */
  private static final class InstanceHolder {
    static final CommentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
