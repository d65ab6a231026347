/*
 * Supplies GetVehicleWarranties by fetching a RetrofitWarrantyApi from its provider and handing it
 * to FeatureModule.INSTANCE.providesGetVehicleWarranties; get() repeats both steps on every call.
 */
package com.norletix.go_app.features.warranties.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.features.warranties.data.RetrofitWarrantyApi;
import com.norletix.go_app.features.warranties.domain.useCase.GetVehicleWarranties;

public final class FeatureModule_ProvidesGetVehicleWarrantiesFactory implements Factory<GetVehicleWarranties> {
  private final Provider<RetrofitWarrantyApi> apiProvider;

  public FeatureModule_ProvidesGetVehicleWarrantiesFactory(Provider<RetrofitWarrantyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetVehicleWarranties get() {
    return providesGetVehicleWarranties(apiProvider.get());
  }

  /**
   * Equivalent to the constructor; it only stores the provider, so nothing is resolved until get()
   * runs.
   */
  public static FeatureModule_ProvidesGetVehicleWarrantiesFactory create(
      Provider<RetrofitWarrantyApi> apiProvider) {
    return new FeatureModule_ProvidesGetVehicleWarrantiesFactory(apiProvider);
  }

  public static GetVehicleWarranties providesGetVehicleWarranties(RetrofitWarrantyApi api) {
    // A null result from the module method fails here through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(FeatureModule.INSTANCE.providesGetVehicleWarranties(api));
  }
}
