/*
 * Builds PartsRepositoryImpl objects for Dagger. It pairs a PartApi provider with an I/O
 * dispatcher provider, and each get() hands their current values to newInstance, which constructs
 * the repository.
 */
package com.norletix.go_app.features.partsv2.data.repository;

import com.norletix.go_app.features.partsv2.data.remote.PartApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PartsRepositoryImpl_Factory implements Factory<PartsRepositoryImpl> {
  private final Provider<PartApi> partsApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PartsRepositoryImpl_Factory(Provider<PartApi> partsApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.partsApiProvider = partsApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PartsRepositoryImpl get() {
    // Each call constructs a new repository. Any sharing of it has to come from a scope on the
    // binding that uses this factory.
    return newInstance(partsApiProvider.get(), ioDispatcherProvider.get());
  }

  public static PartsRepositoryImpl_Factory create(Provider<PartApi> partsApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PartsRepositoryImpl_Factory(partsApiProvider, ioDispatcherProvider);
  }

  /**
   * This is the direct constructor path, which takes already-resolved dependencies.
   */
  public static PartsRepositoryImpl newInstance(PartApi partsApi, CoroutineDispatcher ioDispatcher) {
    return new PartsRepositoryImpl(partsApi, ioDispatcher);
  }
}
