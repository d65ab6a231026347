/*
 * Creates IssueViewModel instances through the no-argument constructor. With no dependencies to
 * hold, create() returns one shared factory for every caller, and each get() still returns a new
 * ViewModel.
 */
package com.norletix.go_app.view_models.issue;

import dagger.internal.Factory;

public final class IssueViewModel_Factory implements Factory<IssueViewModel> {
  @Override
  public IssueViewModel get() {
    return newInstance();
  }

  public static IssueViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IssueViewModel newInstance() {
    return new IssueViewModel();
  }

  private static final class InstanceHolder {
    static final IssueViewModel_Factory INSTANCE = new IssueViewModel_Factory();
  }
}
