/*
 * Creates IssueReviewBuilder objects with the no-argument constructor. create() returns the single
 * factory kept by the nested holder class, and each get() builds a new builder.
 */
package com.norletix.go_app.features.issues_old.review;

import dagger.internal.Factory;

public final class IssueReviewBuilder_Factory implements Factory<IssueReviewBuilder> {
  @Override
  public IssueReviewBuilder get() {
    return newInstance();
  }

  public static IssueReviewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IssueReviewBuilder newInstance() {
    return new IssueReviewBuilder();
  }

  private static final class InstanceHolder {
    static final IssueReviewBuilder_Factory INSTANCE = new IssueReviewBuilder_Factory();
  }
}
