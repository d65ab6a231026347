/*
 * Supplies CommentsNavViewModel instances, built with no dependencies; a new view model comes from
 * every get().
 */
package com.norletix.go_app.features.comments;

import dagger.internal.Factory;

public final class CommentsNavViewModel_Factory implements Factory<CommentsNavViewModel> {
  @Override
  public CommentsNavViewModel get() {
    return newInstance();
  }

  public static CommentsNavViewModel_Factory create() {
    // Every call returns the same factory, because no state varies between instances.
    return InstanceHolder.INSTANCE;
  }

  public static CommentsNavViewModel newInstance() {
    return new CommentsNavViewModel();
  }

  /**
   * The holder class defers creating the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    static final CommentsNavViewModel_Factory INSTANCE = new CommentsNavViewModel_Factory();
  }
}
