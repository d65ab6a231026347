/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, shared through one lazily created
 * instance.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;

public final class InspectionItemCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true from provide() into a Boolean.
    return provide();
  }

  public static InspectionItemCommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InspectionItemCommentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created when create() first touches this class, and JVM class
   * initialization makes sure it is created once.
   */
  private static final class InstanceHolder {
    static final InspectionItemCommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InspectionItemCommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
