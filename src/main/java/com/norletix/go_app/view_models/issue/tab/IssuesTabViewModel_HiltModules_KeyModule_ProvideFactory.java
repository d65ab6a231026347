/*
 * Supplies KeyModule's true marker as a boxed Boolean through one shared factory instance.
 */
package com.norletix.go_app.view_models.issue.tab;

import dagger.internal.Factory;

public final class IssuesTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IssuesTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the singleton when create first touches it, relying on JVM class
    // initialization, which runs once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IssuesTabViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IssuesTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IssuesTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
