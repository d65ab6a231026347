package com.norletix.go_app.features.parts.list.data.repository;

import Ca.b_2;
import Ca.f;

import He.H_2;

import com.norletix.go_app.features.parts.list.data.remote.PartCategoriesApi;

/**
 * Builds a PartCategoriesRepositoryImpl from the two held sources. Nothing is kept here, so every
 * get() call constructs a new repository.
 */
public final class PartCategoriesRepositoryImpl_Factory implements b_2<PartCategoriesRepositoryImpl> {
  private final f<PartCategoriesApi> partCategoriesApiProvider;

  private final f<H_2> ioDispatcherProvider;

  public PartCategoriesRepositoryImpl_Factory(
      f<PartCategoriesApi> partCategoriesApiProvider,
      f<H_2> ioDispatcherProvider) {
    this.partCategoriesApiProvider = partCategoriesApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PartCategoriesRepositoryImpl get() {
    // Both dependencies are fetched again on each call and passed in constructor order: api first,
    // then dispatcher.
    return newInstance(partCategoriesApiProvider.get(), ioDispatcherProvider.get());
  }

  public static PartCategoriesRepositoryImpl_Factory create(
      f<PartCategoriesApi> partCategoriesApiProvider,
      f<H_2> ioDispatcherProvider) {
    return new PartCategoriesRepositoryImpl_Factory(partCategoriesApiProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold the api and dispatcher build the repository without the held
   * sources.
   */
  public static PartCategoriesRepositoryImpl newInstance(PartCategoriesApi partCategoriesApi,
      H_2 ioDispatcher) {
    return new PartCategoriesRepositoryImpl(partCategoriesApi, ioDispatcher);
  }
}
