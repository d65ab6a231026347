/*
 * Supplies the constant true that marks the list view model in Hilt's key set. get() boxes
 * provide(), which delegates to KeyModule.provide(). create() hands out one shared instance from a
 * holder class, which is initialized on first use.
 */
package com.norletix.go_app.view_models.submitted_inspection_form.list;

import dagger.internal.Factory;

public final class SubmittedInspectionFormListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubmittedInspectionFormListViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubmittedInspectionFormListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SubmittedInspectionFormListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmittedInspectionFormListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
