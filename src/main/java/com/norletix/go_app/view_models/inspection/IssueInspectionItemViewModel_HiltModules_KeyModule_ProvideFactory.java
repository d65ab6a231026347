/*
 * Supplies the key-set flag for IssueInspectionItemViewModel. get boxes KeyModule.provide's
 * result, which is always true, and create returns one shared instance.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;

public final class IssueInspectionItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IssueInspectionItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IssueInspectionItemViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialized on the first call to create, so the instance is made lazily and only once.
     */
    static final IssueInspectionItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IssueInspectionItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
