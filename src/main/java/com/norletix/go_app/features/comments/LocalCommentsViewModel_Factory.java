/*
 * Supplies LocalCommentsViewModel instances, built with no dependencies; a new view model comes
 * from every get().
 */
package com.norletix.go_app.features.comments;

import dagger.internal.Factory;

public final class LocalCommentsViewModel_Factory implements Factory<LocalCommentsViewModel> {
  @Override
  public LocalCommentsViewModel get() {
    return newInstance();
  }

  public static LocalCommentsViewModel_Factory create() {
    // Every call returns the same factory, because it holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static LocalCommentsViewModel newInstance() {
    return new LocalCommentsViewModel();
  }

  /**
   * The holder class defers creating the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    static final LocalCommentsViewModel_Factory INSTANCE = new LocalCommentsViewModel_Factory();
  }
}
