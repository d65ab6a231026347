/*
 * Hands out IssueResolutionViewModel instances, which need no dependencies. The factory therefore
 * has no fields, and one shared instance from create() serves every caller, while each get()
 * builds a new view model.
 */
package com.norletix.go_app.view_models.resolvable_issue;

import dagger.internal.Factory;

public final class IssueResolutionViewModel_Factory implements Factory<IssueResolutionViewModel> {
  @Override
  public IssueResolutionViewModel get() {
    return newInstance();
  }

  public static IssueResolutionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IssueResolutionViewModel newInstance() {
    return new IssueResolutionViewModel();
  }

  private static final class InstanceHolder {
    static final IssueResolutionViewModel_Factory INSTANCE = new IssueResolutionViewModel_Factory();
  }
}
