/*
 * Supplies PartLocationRepository objects to Dagger, holding the location API provider and
 * resolving it only when get() runs, then constructing a repository through newInstance.
 */
package com.norletix.go_app.repositories.part_location;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.PartLocationApi;

public final class PartLocationRepository_Factory implements Factory<PartLocationRepository> {
  private final Provider<PartLocationApi> apiProvider;

  public PartLocationRepository_Factory(Provider<PartLocationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PartLocationRepository get() {
    // Because the provider is consulted on each call, each returned repository receives whatever
    // instance the provider yields at that moment.
    return newInstance(apiProvider.get());
  }

  public static PartLocationRepository_Factory create(
      Provider<PartLocationApi> apiProvider) {
    return new PartLocationRepository_Factory(apiProvider);
  }

  public static PartLocationRepository newInstance(PartLocationApi api) {
    return new PartLocationRepository(api);
  }
}
