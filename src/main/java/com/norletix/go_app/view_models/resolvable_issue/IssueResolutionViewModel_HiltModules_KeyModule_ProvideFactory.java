/*
 * Wraps KeyModule.provide() as a Factory<Boolean> for Dagger's key set. The factory is stateless,
 * so create() always returns one shared instance.
 */
package com.norletix.go_app.view_models.resolvable_issue;

import dagger.internal.Factory;

public final class IssueResolutionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IssueResolutionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IssueResolutionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on the first create() call, and the JVM guards class initialization across threads.
   */
  private static final class InstanceHolder {
    static final IssueResolutionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IssueResolutionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
