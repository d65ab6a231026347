package com.norletix.go_app.features.parts.list.data.repository;

import Ca.b_2;
import Ca.f;

import He.H_2;

import com.norletix.go_app.features.parts.list.data.remote.PartApi;
import com.norletix.go_app.features.parts.list.data.remote.PartLocationsApi;

/**
 * Builds a PartsRepositoryImpl from three sources. The factory keeps no instance, so every get()
 * yields a new repository.
 */
public final class PartsRepositoryImpl_Factory implements b_2<PartsRepositoryImpl> {
  private final f<PartApi> partsApiProvider;

  private final f<PartLocationsApi> partLocationsApiProvider;

  private final f<H_2> ioDispatcherProvider;

  public PartsRepositoryImpl_Factory(f<PartApi> partsApiProvider,
      f<PartLocationsApi> partLocationsApiProvider,
      f<H_2> ioDispatcherProvider) {
    this.partsApiProvider = partsApiProvider;
    this.partLocationsApiProvider = partLocationsApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PartsRepositoryImpl get() {
    // Argument order must match the PartsRepositoryImpl constructor: parts api, then locations
    // api, then dispatcher.
    return newInstance(partsApiProvider.get(), partLocationsApiProvider.get(), ioDispatcherProvider.get());
  }

  public static PartsRepositoryImpl_Factory create(f<PartApi> partsApiProvider,
      f<PartLocationsApi> partLocationsApiProvider,
      f<H_2> ioDispatcherProvider) {
    return new PartsRepositoryImpl_Factory(partsApiProvider, partLocationsApiProvider, ioDispatcherProvider);
  }

  /**
   * Usable without the factory when all three dependencies are already at hand. Both apis are
   * required, not only the parts api.
   */
  public static PartsRepositoryImpl newInstance(PartApi partsApi, PartLocationsApi partLocationsApi,
      H_2 ioDispatcher) {
    return new PartsRepositoryImpl(partsApi, partLocationsApi, ioDispatcher);
  }
}
