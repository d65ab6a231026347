/*
 * Supplies PartListFilterBuilder instances, which take no constructor arguments. Both get and
 * newInstance build a new builder on every call. create returns a single shared factory that is
 * created lazily through the holder class on its first use.
 */
package com.norletix.go_app.features.parts.list_filter;

import dagger.internal.Factory;

public final class PartListFilterBuilder_Factory implements Factory<PartListFilterBuilder> {
  @Override
  public PartListFilterBuilder get() {
    return newInstance();
  }

  public static PartListFilterBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartListFilterBuilder newInstance() {
    return new PartListFilterBuilder();
  }

  private static final class InstanceHolder {
    private static final PartListFilterBuilder_Factory INSTANCE = new PartListFilterBuilder_Factory();
  }
}
