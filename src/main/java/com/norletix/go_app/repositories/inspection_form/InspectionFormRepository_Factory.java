/*
 * Builds InspectionFormRepository objects for Dagger from three dependency providers: a database,
 * an inspection form API and a cache repository. create and the constructor only store the
 * providers, and get pulls one value from each and hands them to newInstance. newInstance calls
 * the repository constructor directly, so callers that already hold the three objects can skip the
 * providers.
 */
package com.norletix.go_app.repositories.inspection_form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.core.data.repository.CacheRepository;
import com.norletix.go_app.features.inspections.data.remote.InspectionFormApi;
import com.norletix.go_app.models.AppDatabase;

public final class InspectionFormRepository_Factory implements Factory<InspectionFormRepository> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<InspectionFormApi> apiProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public InspectionFormRepository_Factory(Provider<AppDatabase> databaseProvider,
      Provider<InspectionFormApi> apiProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public InspectionFormRepository get() {
    // Each call builds a new repository. Java evaluates arguments left to right, so the database
    // provider is queried before the API provider and the cache provider.
    return newInstance(databaseProvider.get(), apiProvider.get(), cacheRepositoryProvider.get());
  }

  public static InspectionFormRepository_Factory create(
      Provider<AppDatabase> databaseProvider, Provider<InspectionFormApi> apiProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new InspectionFormRepository_Factory(databaseProvider, apiProvider, cacheRepositoryProvider);
  }

  public static InspectionFormRepository newInstance(AppDatabase database, InspectionFormApi api,
      CacheRepository cacheRepository) {
    return new InspectionFormRepository(database, api, cacheRepository);
  }
}
