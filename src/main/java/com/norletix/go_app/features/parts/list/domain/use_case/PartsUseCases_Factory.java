/*
 * Assembles a PartsUseCases bundle for Dagger from five use-case providers: GetPart, GetParts,
 * UpdatePartUpc, GetPartCategories and GetPartLocations. Each of those comes from its own factory
 * in this package, which in turn pulls a repository. So one get() here can cascade into five
 * use-case constructions and several repository lookups. The factory stores only the providers and
 * builds a new bundle on every call.
 */
package com.norletix.go_app.features.parts.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PartsUseCases_Factory implements Factory<PartsUseCases> {
  private final Provider<GetPart> getPartProvider;

  private final Provider<GetParts> getPartsProvider;

  private final Provider<UpdatePartUpc> updatePartUpcProvider;

  private final Provider<GetPartCategories> getPartCategoriesProvider;

  private final Provider<GetPartLocations> getPartLocationsProvider;

  public PartsUseCases_Factory(Provider<GetPart> getPartProvider,
      Provider<GetParts> getPartsProvider, Provider<UpdatePartUpc> updatePartUpcProvider,
      Provider<GetPartCategories> getPartCategoriesProvider,
      Provider<GetPartLocations> getPartLocationsProvider) {
    this.getPartProvider = getPartProvider;
    this.getPartsProvider = getPartsProvider;
    this.updatePartUpcProvider = updatePartUpcProvider;
    this.getPartCategoriesProvider = getPartCategoriesProvider;
    this.getPartLocationsProvider = getPartLocationsProvider;
  }

  @Override
  public PartsUseCases get() {
    // Providers are resolved left to right in the order listed. A failure in an earlier one, for
    // example while building GetPart's repository, stops the later use cases from being created.
    return newInstance(getPartProvider.get(), getPartsProvider.get(), updatePartUpcProvider.get(), getPartCategoriesProvider.get(), getPartLocationsProvider.get());
  }

  public static PartsUseCases_Factory create(Provider<GetPart> getPartProvider,
      Provider<GetParts> getPartsProvider, Provider<UpdatePartUpc> updatePartUpcProvider,
      Provider<GetPartCategories> getPartCategoriesProvider,
      Provider<GetPartLocations> getPartLocationsProvider) {
    return new PartsUseCases_Factory(getPartProvider, getPartsProvider, updatePartUpcProvider, getPartCategoriesProvider, getPartLocationsProvider);
  }

  /**
   * The five parameters have distinct types and must be passed in this order to match the
   * PartsUseCases constructor.
   */
  public static PartsUseCases newInstance(GetPart getPart, GetParts getParts,
      UpdatePartUpc updatePartUpc, GetPartCategories getPartCategories,
      GetPartLocations getPartLocations) {
    return new PartsUseCases(getPart, getParts, updatePartUpc, getPartCategories, getPartLocations);
  }
}
