package com.norletix.go_app.features.parts.list.data.repository;

import Ca.b_2;
import Ca.f;

import He.H_2;

import com.norletix.go_app.features.parts.list.data.remote.PartLocationsApi;

/**
 * Builds a PartLocationsRepositoryImpl. No instance is cached, so each get() returns a new
 * repository.
 */
public final class PartLocationsRepositoryImpl_Factory implements b_2<PartLocationsRepositoryImpl> {
  private final f<PartLocationsApi> partLocationsApiProvider;

  private final f<H_2> ioDispatcherProvider;

  public PartLocationsRepositoryImpl_Factory(
      f<PartLocationsApi> partLocationsApiProvider,
      f<H_2> ioDispatcherProvider) {
    this.partLocationsApiProvider = partLocationsApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PartLocationsRepositoryImpl get() {
    // Each call asks both sources again, so any sharing of the api or dispatcher depends on what
    // those sources return.
    return newInstance(partLocationsApiProvider.get(), ioDispatcherProvider.get());
  }

  public static PartLocationsRepositoryImpl_Factory create(
      f<PartLocationsApi> partLocationsApiProvider,
      f<H_2> ioDispatcherProvider) {
    return new PartLocationsRepositoryImpl_Factory(partLocationsApiProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static PartLocationsRepositoryImpl newInstance(PartLocationsApi partLocationsApi,
      H_2 ioDispatcher) {
    return new PartLocationsRepositoryImpl(partLocationsApi, ioDispatcher);
  }
}
