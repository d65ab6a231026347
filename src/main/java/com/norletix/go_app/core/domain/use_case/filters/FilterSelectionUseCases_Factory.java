/*
 * Assembles a FilterSelectionUseCases bundle for a Dagger graph from four separately provided use
 * cases: get, insert, delete-all and delete. Each get call pulls one instance from each provider
 * and hands all four to newInstance, which passes them to the bundle's constructor. Each part is
 * built by its own factory in this package, so the bundle rebuilds its parts on every call unless
 * the providers are scoped.
 */
package com.norletix.go_app.core.domain.use_case.filters;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FilterSelectionUseCases_Factory implements Factory<FilterSelectionUseCases> {
  /**
   * The four providers are stored in the same order as the bundle's constructor parameters;
   * keeping that order matters because newInstance passes them by position.
   */
  private final Provider<GetFilterOptions> getFilterOptionsProvider;

  private final Provider<InsertFilterOptions> insertFilterOptionsProvider;

  private final Provider<DeleteAllFilterOptions> deleteAllFilterOptionsProvider;

  private final Provider<DeleteFilterOptions> deleteFilterOptionsProvider;

  @Override
  public FilterSelectionUseCases get() {
    // Providers are resolved left to right. An exception from one provider therefore stops the
    // later ones from being asked.
    return newInstance(getFilterOptionsProvider.get(), insertFilterOptionsProvider.get(), deleteAllFilterOptionsProvider.get(), deleteFilterOptionsProvider.get());
  }

  public FilterSelectionUseCases_Factory(Provider<GetFilterOptions> getFilterOptionsProvider,
      Provider<InsertFilterOptions> insertFilterOptionsProvider,
      Provider<DeleteAllFilterOptions> deleteAllFilterOptionsProvider,
      Provider<DeleteFilterOptions> deleteFilterOptionsProvider) {
    this.getFilterOptionsProvider = getFilterOptionsProvider;
    this.insertFilterOptionsProvider = insertFilterOptionsProvider;
    this.deleteAllFilterOptionsProvider = deleteAllFilterOptionsProvider;
    this.deleteFilterOptionsProvider = deleteFilterOptionsProvider;
  }

  public static FilterSelectionUseCases_Factory create(
      Provider<GetFilterOptions> getFilterOptionsProvider,
      Provider<InsertFilterOptions> insertFilterOptionsProvider,
      Provider<DeleteAllFilterOptions> deleteAllFilterOptionsProvider,
      Provider<DeleteFilterOptions> deleteFilterOptionsProvider) {
    return new FilterSelectionUseCases_Factory(getFilterOptionsProvider, insertFilterOptionsProvider, deleteAllFilterOptionsProvider, deleteFilterOptionsProvider);
  }

  /**
   * Usable directly when all four use cases already exist, without going through any provider.
   */
  public static FilterSelectionUseCases newInstance(GetFilterOptions getFilterOptions,
      InsertFilterOptions insertFilterOptions, DeleteAllFilterOptions deleteAllFilterOptions,
      DeleteFilterOptions deleteFilterOptions) {
    return new FilterSelectionUseCases(getFilterOptions, insertFilterOptions, deleteAllFilterOptions, deleteFilterOptions);
  }
}
