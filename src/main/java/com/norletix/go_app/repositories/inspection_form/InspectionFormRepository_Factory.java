package com.norletix.go_app.repositories.inspection_form;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.core.data.repository.CacheRepository;
import com.norletix.go_app.features.inspections.data.remote.InspectionFormApi;
import com.norletix.go_app.models.AppDatabase;

/**
 * The providers are only read inside get(), never in the constructor, so building this factory
 * resolves none of the three dependencies.
 */
public final class InspectionFormRepository_Factory implements b_2<InspectionFormRepository> {
  private final f<AppDatabase> databaseProvider;

  private final f<InspectionFormApi> apiProvider;

  private final f<CacheRepository> cacheRepositoryProvider;

  public InspectionFormRepository_Factory(f<AppDatabase> databaseProvider,
      f<InspectionFormApi> apiProvider,
      f<CacheRepository> cacheRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public InspectionFormRepository get() {
    return newInstance(databaseProvider.get(), apiProvider.get(), cacheRepositoryProvider.get());
  }

  public static InspectionFormRepository_Factory create(
      f<AppDatabase> databaseProvider, f<InspectionFormApi> apiProvider,
      f<CacheRepository> cacheRepositoryProvider) {
    return new InspectionFormRepository_Factory(databaseProvider, apiProvider, cacheRepositoryProvider);
  }

  /**
   * Arguments reach the constructor in this order; the three types differ, so a mismatched order
   * fails to compile.
   */
  public static InspectionFormRepository newInstance(AppDatabase database, InspectionFormApi api,
      CacheRepository cacheRepository) {
    return new InspectionFormRepository(database, api, cacheRepository);
  }
}
