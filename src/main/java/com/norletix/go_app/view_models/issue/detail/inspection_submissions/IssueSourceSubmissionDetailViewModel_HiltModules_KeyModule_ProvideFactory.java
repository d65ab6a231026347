/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean: get() boxes its result, which is
 * always true, and create() returns one shared instance.
 */
package com.norletix.go_app.view_models.issue.detail.inspection_submissions;

import dagger.internal.Factory;

public final class IssueSourceSubmissionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IssueSourceSubmissionDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IssueSourceSubmissionDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class defers building the shared instance until create() first touches it.
   */
  private static final class InstanceHolder {
    static final IssueSourceSubmissionDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IssueSourceSubmissionDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
