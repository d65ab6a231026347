/*
 * Supplies GetVehicleWarrantyOpportunities, which is built on another use case rather than on the
 * API directly. get() obtains a GetVehicleWarranties and a Boolean flag function from its
 * providers and passes both to FeatureModule.INSTANCE.providesGetVehicleWarrantyOpportunities. The
 * flag function is handed over uncalled, so any check against it is left to the object the module
 * builds.
 */
package com.norletix.go_app.features.warranties.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.features.warranties.domain.GetVehicleWarrantyOpportunities;
import com.norletix.go_app.features.warranties.domain.useCase.GetVehicleWarranties;

import kotlin.jvm.functions.Function0;

public final class FeatureModule_ProvidesGetVehicleWarrantyOpportunitiesFactory implements Factory<GetVehicleWarrantyOpportunities> {
  private final Provider<GetVehicleWarranties> getVehicleWarrantiesProvider;

  private final Provider<Function0<Boolean>> isFeatureEnabledProvider;

  public FeatureModule_ProvidesGetVehicleWarrantyOpportunitiesFactory(
      Provider<GetVehicleWarranties> getVehicleWarrantiesProvider,
      Provider<Function0<Boolean>> isFeatureEnabledProvider) {
    this.getVehicleWarrantiesProvider = getVehicleWarrantiesProvider;
    this.isFeatureEnabledProvider = isFeatureEnabledProvider;
  }

  @Override
  public GetVehicleWarrantyOpportunities get() {
    // Both providers are asked again on each call, so no result is kept in this class.
    return providesGetVehicleWarrantyOpportunities(getVehicleWarrantiesProvider.get(), isFeatureEnabledProvider.get());
  }

  public static FeatureModule_ProvidesGetVehicleWarrantyOpportunitiesFactory create(
      Provider<GetVehicleWarranties> getVehicleWarrantiesProvider,
      Provider<Function0<Boolean>> isFeatureEnabledProvider) {
    return new FeatureModule_ProvidesGetVehicleWarrantyOpportunitiesFactory(getVehicleWarrantiesProvider, isFeatureEnabledProvider);
  }

  public static GetVehicleWarrantyOpportunities providesGetVehicleWarrantyOpportunities(
      GetVehicleWarranties getVehicleWarranties, Function0<Boolean> isFeatureEnabled) {
    // checkNotNullFromProvides turns a null from the module method into an exception instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(FeatureModule.INSTANCE.providesGetVehicleWarrantyOpportunities(getVehicleWarranties, isFeatureEnabled));
  }
}
