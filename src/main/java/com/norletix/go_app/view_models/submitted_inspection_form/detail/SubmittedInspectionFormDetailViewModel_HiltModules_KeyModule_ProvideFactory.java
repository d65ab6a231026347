/*
 * Supplies the constant true that marks the detail view model in Hilt's key set. get() boxes the
 * value from provide(), which delegates to KeyModule.provide(). create() returns one shared
 * instance kept in a nested holder class, which the JVM initializes on first access.
 */
package com.norletix.go_app.view_models.submitted_inspection_form.detail;

import dagger.internal.Factory;

public final class SubmittedInspectionFormDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubmittedInspectionFormDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubmittedInspectionFormDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SubmittedInspectionFormDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmittedInspectionFormDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
