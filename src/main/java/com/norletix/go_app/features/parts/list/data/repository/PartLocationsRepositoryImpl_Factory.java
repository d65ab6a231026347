/*
 * Supplies PartLocationsRepositoryImpl instances for Dagger by combining a PartLocationsApi
 * provider with a CoroutineDispatcher provider. Construction just keeps both providers. get()
 * resolves them at call time and passes the values to newInstance, which runs the constructor. The
 * factory holds no instance, so repeated get() calls produce distinct repositories.
 */
package com.norletix.go_app.features.parts.list.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.features.parts.list.data.remote.PartLocationsApi;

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
    // The providers are resolved here rather than in the constructor. A change in what they return
    // therefore affects only repositories built afterwards.
    return newInstance(partLocationsApiProvider.get(), ioDispatcherProvider.get());
  }

  public static PartLocationsRepositoryImpl_Factory create(
      Provider<PartLocationsApi> partLocationsApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PartLocationsRepositoryImpl_Factory(partLocationsApiProvider, ioDispatcherProvider);
  }

  /**
   * This static path needs no providers, and callers must pass the API before the dispatcher to
   * match the constructor.
   */
  public static PartLocationsRepositoryImpl newInstance(PartLocationsApi partLocationsApi,
      CoroutineDispatcher ioDispatcher) {
    return new PartLocationsRepositoryImpl(partLocationsApi, ioDispatcher);
  }
}
