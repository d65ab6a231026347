/*
 * Bundles four use cases into one HomeUseCases object: asset search, equipment update, vehicle
 * update and feature alerts. get() pulls each use case from its provider and passes them to the
 * HomeUseCases constructor, so the bundle is as fresh or as shared as each provider makes it.
 */
package com.norletix.go_app.features.home.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;


public final class HomeUseCases_Factory implements Factory<HomeUseCases> {
  /**
   * Named for item search but typed as AssetSearchUseCase; it feeds the assetSearchUseCase
   * parameter of newInstance.
   */
  private final Provider<AssetSearchUseCase> itemSearchUseCaseProvider;

  private final Provider<EquipmentUpdateUseCase> equipmentUpdateUseCaseProvider;

  /**
   * VehicleUpdateUseCase has no import, so it comes from this package.
   */
  private final Provider<VehicleUpdateUseCase> vehicleUpdateUseCaseProvider;

  private final Provider<FeatureAlertUseCase> featureAlertUseCaseProvider;

  public HomeUseCases_Factory(Provider<AssetSearchUseCase> itemSearchUseCaseProvider,
      Provider<EquipmentUpdateUseCase> equipmentUpdateUseCaseProvider,
      Provider<VehicleUpdateUseCase> vehicleUpdateUseCaseProvider,
      Provider<FeatureAlertUseCase> featureAlertUseCaseProvider) {
    this.itemSearchUseCaseProvider = itemSearchUseCaseProvider;
    this.equipmentUpdateUseCaseProvider = equipmentUpdateUseCaseProvider;
    this.vehicleUpdateUseCaseProvider = vehicleUpdateUseCaseProvider;
    this.featureAlertUseCaseProvider = featureAlertUseCaseProvider;
  }

  @Override
  public HomeUseCases get() {
    // The first argument comes from itemSearchUseCaseProvider; the order must stay aligned with
    // newInstance, which expects asset search, equipment, vehicle, feature alert.
    return newInstance(itemSearchUseCaseProvider.get(), equipmentUpdateUseCaseProvider.get(), vehicleUpdateUseCaseProvider.get(), featureAlertUseCaseProvider.get());
  }

  public static HomeUseCases_Factory create(
      Provider<AssetSearchUseCase> itemSearchUseCaseProvider,
      Provider<EquipmentUpdateUseCase> equipmentUpdateUseCaseProvider,
      Provider<VehicleUpdateUseCase> vehicleUpdateUseCaseProvider,
      Provider<FeatureAlertUseCase> featureAlertUseCaseProvider) {
    return new HomeUseCases_Factory(itemSearchUseCaseProvider, equipmentUpdateUseCaseProvider, vehicleUpdateUseCaseProvider, featureAlertUseCaseProvider);
  }

  public static HomeUseCases newInstance(AssetSearchUseCase assetSearchUseCase,
      EquipmentUpdateUseCase equipmentUpdateUseCase, VehicleUpdateUseCase vehicleUpdateUseCase,
      FeatureAlertUseCase featureAlertUseCase) {
    return new HomeUseCases(assetSearchUseCase, equipmentUpdateUseCase, vehicleUpdateUseCase, featureAlertUseCase);
  }
}
