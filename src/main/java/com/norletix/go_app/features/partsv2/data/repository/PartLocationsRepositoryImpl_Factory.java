/*
 * Builds PartLocationsRepositoryImpl objects for Dagger. It keeps a provider for PartLocationsApi
 * and one for the I/O CoroutineDispatcher. On each get() it resolves both providers and passes the
 * values to newInstance, which constructs the repository.
 */
package com.norletix.go_app.features.partsv2.data.repository;

import com.norletix.go_app.features.partsv2.data.remote.PartLocationsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PartLocationsRepositoryImpl_Factory implements Factory<PartLocationsRepositoryImpl> {
  private final Provider<PartLocationsApi> partLocationsApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PartLocationsRepositoryImpl_Factory(
      Provider<PartLocationsApi> partLocationsApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.partLocationsApiProvider = partLocationsApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PartLocationsRepositoryImpl get() {
    // Both providers are resolved on every call, not once at construction. Because of that, a
    // change in how either dependency is scoped changes what each new repository receives.
    return newInstance(partLocationsApiProvider.get(), ioDispatcherProvider.get());
  }

  public static PartLocationsRepositoryImpl_Factory create(
      Provider<PartLocationsApi> partLocationsApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PartLocationsRepositoryImpl_Factory(partLocationsApiProvider, ioDispatcherProvider);
  }

  /**
   * This is the constructor call shared by get() and by any caller that already has both
   * dependencies. The arguments must stay in API-then-dispatcher order.
   */
  public static PartLocationsRepositoryImpl newInstance(PartLocationsApi partLocationsApi,
      CoroutineDispatcher ioDispatcher) {
    return new PartLocationsRepositoryImpl(partLocationsApi, ioDispatcher);
  }
}
