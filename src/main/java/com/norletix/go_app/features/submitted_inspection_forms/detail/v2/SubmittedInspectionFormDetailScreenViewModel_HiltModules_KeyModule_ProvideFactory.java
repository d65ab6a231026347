/*
 * Supplies the Boolean key-set entry for the detail screen view model by delegating to
 * KeyModule.provide, through one shared stateless factory instance.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2;

import dagger.internal.Factory;

public final class SubmittedInspectionFormDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubmittedInspectionFormDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The instance lives in a holder class, so it is created once, on the first create call, and
    // every later call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubmittedInspectionFormDetailScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SubmittedInspectionFormDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmittedInspectionFormDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
