/*
 * Builds PartCategoriesRepositoryImpl objects for Dagger from a PartCategoriesApi provider and a
 * CoroutineDispatcher provider. The constructor only stores the providers. Each get() then asks
 * both for a value and passes the two results to newInstance, which calls the repository
 * constructor. Nothing is cached here, so every get() yields a new repository.
 */
package com.norletix.go_app.features.parts.list.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.features.parts.list.data.remote.PartCategoriesApi;

public final class PartCategoriesRepositoryImpl_Factory implements Factory<PartCategoriesRepositoryImpl> {
  private final Provider<PartCategoriesApi> partCategoriesApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PartCategoriesRepositoryImpl_Factory(
      Provider<PartCategoriesApi> partCategoriesApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.partCategoriesApiProvider = partCategoriesApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PartCategoriesRepositoryImpl get() {
    // Java evaluates arguments left to right, so the API provider is queried before the dispatcher
    // provider. If the first throws, the second is never asked.
    return newInstance(partCategoriesApiProvider.get(), ioDispatcherProvider.get());
  }

  public static PartCategoriesRepositoryImpl_Factory create(
      Provider<PartCategoriesApi> partCategoriesApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PartCategoriesRepositoryImpl_Factory(partCategoriesApiProvider, ioDispatcherProvider);
  }

  /**
   * This lets code that already holds both dependencies build the repository directly, bypassing
   * the providers.
   */
  public static PartCategoriesRepositoryImpl newInstance(PartCategoriesApi partCategoriesApi,
      CoroutineDispatcher ioDispatcher) {
    return new PartCategoriesRepositoryImpl(partCategoriesApi, ioDispatcher);
  }
}
