package com.norletix.go_app.features.warranties.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.features.warranties.data.RetrofitWarrantyApi;
import com.norletix.go_app.features.warranties.domain.useCase.GetVehicleWarranties;

/**
 * Factory for GetVehicleWarranties. Each get() builds a new instance from a fresh provider lookup.
 */
public final class FeatureModule_ProvidesGetVehicleWarrantiesFactory implements b_2<GetVehicleWarranties> {
  private final f<RetrofitWarrantyApi> apiProvider;

  public FeatureModule_ProvidesGetVehicleWarrantiesFactory(f<RetrofitWarrantyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetVehicleWarranties get() {
    return providesGetVehicleWarranties(apiProvider.get());
  }

  public static FeatureModule_ProvidesGetVehicleWarrantiesFactory create(
      f<RetrofitWarrantyApi> apiProvider) {
    return new FeatureModule_ProvidesGetVehicleWarrantiesFactory(apiProvider);
  }

  /**
   * Static form so callers holding an API instance can build the use case without a provider.
   */
  public static GetVehicleWarranties providesGetVehicleWarranties(RetrofitWarrantyApi api) {
    return e.d(FeatureModule.INSTANCE.providesGetVehicleWarranties(api));
  }
}
