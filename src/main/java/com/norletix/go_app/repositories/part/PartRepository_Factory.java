/*
 * Supplies PartRepository objects to Dagger by storing a PartApi provider and resolving it only
 * inside get().
 */
package com.norletix.go_app.repositories.part;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.PartApi;

public final class PartRepository_Factory implements Factory<PartRepository> {
  private final Provider<PartApi> apiProvider;

  public PartRepository_Factory(Provider<PartApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PartRepository get() {
    // A new PartRepository is constructed on every call, and nothing here keeps the result for
    // reuse.
    return newInstance(apiProvider.get());
  }

  public static PartRepository_Factory create(Provider<PartApi> apiProvider) {
    return new PartRepository_Factory(apiProvider);
  }

  public static PartRepository newInstance(PartApi api) {
    return new PartRepository(api);
  }
}
