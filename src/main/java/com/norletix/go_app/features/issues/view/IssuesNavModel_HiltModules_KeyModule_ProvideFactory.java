/*
 * Supplies the KeyModule's Boolean key-set entry for IssuesNavModel through a shared factory.
 * get() delegates to provide(), which returns KeyModule.provide(), always true.
 */
package com.norletix.go_app.features.issues.view;

import dagger.internal.Factory;

public final class IssuesNavModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance held in a nested class. The JVM initialises that instance once, on
   * first use.
   */
  public static IssuesNavModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IssuesNavModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IssuesNavModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IssuesNavModel_HiltModules_KeyModule_ProvideFactory();
  }
}
