/*
 * Creates PartsRepositoryImpl objects for Dagger from three providers: PartApi, PartLocationsApi
 * and a CoroutineDispatcher. Unlike the category and location repositories, this one needs two
 * separate API objects. get() resolves all three providers each time and forwards the values in
 * constructor order to newInstance. No instance is kept, so each get() returns a fresh repository.
 */
package com.norletix.go_app.features.parts.list.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.features.parts.list.data.remote.PartApi;
import com.norletix.go_app.features.parts.list.data.remote.PartLocationsApi;

public final class PartsRepositoryImpl_Factory implements Factory<PartsRepositoryImpl> {
  private final Provider<PartApi> partsApiProvider;

  private final Provider<PartLocationsApi> partLocationsApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PartsRepositoryImpl_Factory(Provider<PartApi> partsApiProvider,
      Provider<PartLocationsApi> partLocationsApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.partsApiProvider = partsApiProvider;
    this.partLocationsApiProvider = partLocationsApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PartsRepositoryImpl get() {
    // Arguments are evaluated left to right: parts API, then locations API, then dispatcher. An
    // exception from an earlier provider leaves the later ones unqueried.
    return newInstance(partsApiProvider.get(), partLocationsApiProvider.get(), ioDispatcherProvider.get());
  }

  public static PartsRepositoryImpl_Factory create(Provider<PartApi> partsApiProvider,
      Provider<PartLocationsApi> partLocationsApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PartsRepositoryImpl_Factory(partsApiProvider, partLocationsApiProvider, ioDispatcherProvider);
  }

  /**
   * Parameter order here must match the PartsRepositoryImpl constructor, since the two API
   * parameters have different types and are not interchangeable.
   */
  public static PartsRepositoryImpl newInstance(PartApi partsApi, PartLocationsApi partLocationsApi,
      CoroutineDispatcher ioDispatcher) {
    return new PartsRepositoryImpl(partsApi, partLocationsApi, ioDispatcher);
  }
}
