/*
 * Creates IssueActivityBuilder objects, which take no dependencies. Every create() call returns
 * the one shared factory from the holder class, while each get() still returns a new builder.
 */
package com.norletix.go_app.features.issues_old.detail.activity;

import dagger.internal.Factory;

public final class IssueActivityBuilder_Factory implements Factory<IssueActivityBuilder> {
  @Override
  public IssueActivityBuilder get() {
    return newInstance();
  }

  public static IssueActivityBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IssueActivityBuilder newInstance() {
    return new IssueActivityBuilder();
  }

  private static final class InstanceHolder {
    static final IssueActivityBuilder_Factory INSTANCE = new IssueActivityBuilder_Factory();
  }
}
