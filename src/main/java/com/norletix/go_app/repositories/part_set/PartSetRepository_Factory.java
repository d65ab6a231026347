/*
 * Supplies PartSetRepository objects to Dagger by storing a PartSetApi provider and resolving it
 * on each get().
 */
package com.norletix.go_app.repositories.part_set;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.PartSetApi;

public final class PartSetRepository_Factory implements Factory<PartSetRepository> {
  private final Provider<PartSetApi> apiProvider;

  public PartSetRepository_Factory(Provider<PartSetApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PartSetRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PartSetRepository_Factory create(Provider<PartSetApi> apiProvider) {
    return new PartSetRepository_Factory(apiProvider);
  }

  /**
   * The same constructor call that get() uses, exposed statically so a repository can be built
   * from an API object directly.
   */
  public static PartSetRepository newInstance(PartSetApi api) {
    return new PartSetRepository(api);
  }
}
