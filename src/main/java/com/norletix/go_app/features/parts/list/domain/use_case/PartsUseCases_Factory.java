package com.norletix.go_app.features.parts.list.domain.use_case;

import Ca.b_2;
import Ca.f;

/**
 * Bundles five part use cases into one PartsUseCases. Each get() resolves all five again, so
 * bundles share a use case only if a source returns the same object.
 */
public final class PartsUseCases_Factory implements b_2<PartsUseCases> {
  private final f<GetPart> getPartProvider;

  private final f<GetParts> getPartsProvider;

  private final f<UpdatePartUpc> updatePartUpcProvider;

  private final f<GetPartCategories> getPartCategoriesProvider;

  private final f<GetPartLocations> getPartLocationsProvider;

  public PartsUseCases_Factory(f<GetPart> getPartProvider,
      f<GetParts> getPartsProvider, f<UpdatePartUpc> updatePartUpcProvider,
      f<GetPartCategories> getPartCategoriesProvider,
      f<GetPartLocations> getPartLocationsProvider) {
    this.getPartProvider = getPartProvider;
    this.getPartsProvider = getPartsProvider;
    this.updatePartUpcProvider = updatePartUpcProvider;
    this.getPartCategoriesProvider = getPartCategoriesProvider;
    this.getPartLocationsProvider = getPartLocationsProvider;
  }

  @Override
  public PartsUseCases get() {
    // Arguments follow the PartsUseCases constructor order: getPart, getParts, updatePartUpc,
    // getPartCategories, then getPartLocations.
    return newInstance(getPartProvider.get(), getPartsProvider.get(), updatePartUpcProvider.get(), getPartCategoriesProvider.get(), getPartLocationsProvider.get());
  }

  public static PartsUseCases_Factory create(f<GetPart> getPartProvider,
      f<GetParts> getPartsProvider, f<UpdatePartUpc> updatePartUpcProvider,
      f<GetPartCategories> getPartCategoriesProvider,
      f<GetPartLocations> getPartLocationsProvider) {
    return new PartsUseCases_Factory(getPartProvider, getPartsProvider, updatePartUpcProvider, getPartCategoriesProvider, getPartLocationsProvider);
  }

  /**
   * Builds the bundle from ready use cases, bypassing the held sources. All five are required.
   */
  public static PartsUseCases newInstance(GetPart getPart, GetParts getParts,
      UpdatePartUpc updatePartUpc, GetPartCategories getPartCategories,
      GetPartLocations getPartLocations) {
    return new PartsUseCases(getPart, getParts, updatePartUpc, getPartCategories, getPartLocations);
  }
}
