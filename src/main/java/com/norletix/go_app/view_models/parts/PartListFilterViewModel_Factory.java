/*
 * Creates PartListFilterViewModel objects, which take no dependencies. A single shared factory
 * instance therefore serves all callers, and get() just calls newInstance.
 */
package com.norletix.go_app.view_models.parts;

import dagger.internal.Factory;

public final class PartListFilterViewModel_Factory implements Factory<PartListFilterViewModel> {
  @Override
  public PartListFilterViewModel get() {
    return newInstance();
  }

  public static PartListFilterViewModel_Factory create() {
    // Hands back the lazily created shared instance instead of allocating a new factory each time.
    return InstanceHolder.INSTANCE;
  }

  public static PartListFilterViewModel newInstance() {
    return new PartListFilterViewModel();
  }

  private static final class InstanceHolder {
    private static final PartListFilterViewModel_Factory INSTANCE = new PartListFilterViewModel_Factory();
  }
}
