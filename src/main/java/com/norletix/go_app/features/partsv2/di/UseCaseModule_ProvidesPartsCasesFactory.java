/*
 * Assembles the PartsUseCases object from five use cases. get() pulls GetPart, GetParts,
 * UpdatePartUpc, GetPartCategories and GetPartLocations from their providers and passes them in
 * that order to UseCaseModule.INSTANCE.providesPartsCases. The module is reached through its
 * static INSTANCE rather than a stored module field, so this factory holds only providers. A null
 * result from the module fails with a NullPointerException.
 */
package com.norletix.go_app.features.partsv2.di;

import com.norletix.go_app.features.partsv2.domain.use_case.GetPart;
import com.norletix.go_app.features.partsv2.domain.use_case.GetPartCategories;
import com.norletix.go_app.features.partsv2.domain.use_case.GetPartLocations;
import com.norletix.go_app.features.partsv2.domain.use_case.GetParts;
import com.norletix.go_app.features.partsv2.domain.use_case.PartsUseCases;
import com.norletix.go_app.features.partsv2.domain.use_case.UpdatePartUpc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesPartsCasesFactory implements Factory<PartsUseCases> {
  private final Provider<GetPart> getPartProvider;

  private final Provider<GetParts> getPartsProvider;

  private final Provider<UpdatePartUpc> updatePartUpcProvider;

  private final Provider<GetPartCategories> getPartCategoriesProvider;

  private final Provider<GetPartLocations> getPartLocationsProvider;

  public UseCaseModule_ProvidesPartsCasesFactory(Provider<GetPart> getPartProvider,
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
    // The argument order must match providesPartsCases. All five parameter types differ, so a
    // reordering fails to compile instead of silently swapping use cases.
    return providesPartsCases(getPartProvider.get(), getPartsProvider.get(), updatePartUpcProvider.get(), getPartCategoriesProvider.get(), getPartLocationsProvider.get());
  }

  public static UseCaseModule_ProvidesPartsCasesFactory create(Provider<GetPart> getPartProvider,
      Provider<GetParts> getPartsProvider, Provider<UpdatePartUpc> updatePartUpcProvider,
      Provider<GetPartCategories> getPartCategoriesProvider,
      Provider<GetPartLocations> getPartLocationsProvider) {
    // The providers are stored without being called, so no use case is built until get() runs.
    return new UseCaseModule_ProvidesPartsCasesFactory(getPartProvider, getPartsProvider, updatePartUpcProvider, getPartCategoriesProvider, getPartLocationsProvider);
  }

  public static PartsUseCases providesPartsCases(GetPart getPart, GetParts getParts,
      UpdatePartUpc updatePartUpc, GetPartCategories getPartCategories,
      GetPartLocations getPartLocations) {
    // This static path serves callers that already hold the five use cases. It bypasses the
    // providers but keeps the null check on the module's result.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesPartsCases(getPart, getParts, updatePartUpc, getPartCategories, getPartLocations));
  }
}
