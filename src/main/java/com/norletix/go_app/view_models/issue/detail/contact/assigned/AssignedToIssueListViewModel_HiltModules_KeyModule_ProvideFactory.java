/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean: get() boxes its result, which is
 * always true, and create() returns one shared instance.
 */
package com.norletix.go_app.view_models.issue.detail.contact.assigned;

import dagger.internal.Factory;

public final class AssignedToIssueListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssignedToIssueListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssignedToIssueListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class defers building the shared instance until create() first touches it.
   */
  private static final class InstanceHolder {
    static final AssignedToIssueListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssignedToIssueListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
