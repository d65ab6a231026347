/*
 * Supplies KeyModule's true marker as a boxed Boolean through one shared factory instance.
 */
package com.norletix.go_app.view_models.issue.tab.list;

import dagger.internal.Factory;

public final class IssueListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IssueListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the singleton when create first touches it, relying on JVM class
    // initialization, which runs once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IssueListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IssueListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IssueListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
