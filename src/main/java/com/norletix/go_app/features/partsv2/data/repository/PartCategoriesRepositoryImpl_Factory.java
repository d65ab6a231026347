/*
 * Builds PartCategoriesRepositoryImpl objects for Dagger. The factory holds one provider for the
 * categories API and one for the I/O coroutine dispatcher. Each get() pulls one value from each
 * provider and passes both to newInstance, which calls the repository constructor.
 */
package com.norletix.go_app.features.partsv2.data.repository;

import com.norletix.go_app.features.partsv2.data.remote.PartCategoriesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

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
    // The providers are queried in constructor-argument order, API first and dispatcher second.
    // Because newInstance uses new, every call returns a separate repository object, whatever the
    // providers hand back.
    return newInstance(partCategoriesApiProvider.get(), ioDispatcherProvider.get());
  }

  public static PartCategoriesRepositoryImpl_Factory create(
      Provider<PartCategoriesApi> partCategoriesApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PartCategoriesRepositoryImpl_Factory(partCategoriesApiProvider, ioDispatcherProvider);
  }

  /**
   * This static entry point lets code that already holds an API and a dispatcher build the
   * repository without going through providers.
   */
  public static PartCategoriesRepositoryImpl newInstance(PartCategoriesApi partCategoriesApi,
      CoroutineDispatcher ioDispatcher) {
    return new PartCategoriesRepositoryImpl(partCategoriesApi, ioDispatcher);
  }
}
