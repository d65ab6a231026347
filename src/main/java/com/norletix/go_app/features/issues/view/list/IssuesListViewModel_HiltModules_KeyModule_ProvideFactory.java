/*
 * Adapts KeyModule.provide to Dagger's Factory of Boolean, and get() boxes its result, which is
 * always true. create hands back a single instance from a nested holder, which the JVM initializes
 * lazily and only once.
 */
package com.norletix.go_app.features.issues.view.list;

import dagger.internal.Factory;

public final class IssuesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IssuesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IssuesListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IssuesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IssuesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
