package com.norletix.go_app.features.home.usecases;

import Ca.b_2;
import Ca.f;

/**
 * Bundles the four home use cases into one HomeUseCases. Each get() resolves all four providers
 * and returns a new bundle.
 */
public final class HomeUseCases_Factory implements b_2<HomeUseCases> {
  /**
   * Holds the AssetSearchUseCase provider despite its name. newInstance receives the same value as
   * assetSearchUseCase.
   */
  private final f<AssetSearchUseCase> itemSearchUseCaseProvider;

  private final f<EquipmentUpdateUseCase> equipmentUpdateUseCaseProvider;

  private final f<VehicleUpdateUseCase> vehicleUpdateUseCaseProvider;

  private final f<FeatureAlertUseCase> featureAlertUseCaseProvider;

  public HomeUseCases_Factory(f<AssetSearchUseCase> itemSearchUseCaseProvider,
      f<EquipmentUpdateUseCase> equipmentUpdateUseCaseProvider,
      f<VehicleUpdateUseCase> vehicleUpdateUseCaseProvider,
      f<FeatureAlertUseCase> featureAlertUseCaseProvider) {
    this.itemSearchUseCaseProvider = itemSearchUseCaseProvider;
    this.equipmentUpdateUseCaseProvider = equipmentUpdateUseCaseProvider;
    this.vehicleUpdateUseCaseProvider = vehicleUpdateUseCaseProvider;
    this.featureAlertUseCaseProvider = featureAlertUseCaseProvider;
  }

  @Override
  public HomeUseCases get() {
    return newInstance(itemSearchUseCaseProvider.get(), equipmentUpdateUseCaseProvider.get(), vehicleUpdateUseCaseProvider.get(), featureAlertUseCaseProvider.get());
  }

  public static HomeUseCases_Factory create(
      f<AssetSearchUseCase> itemSearchUseCaseProvider,
      f<EquipmentUpdateUseCase> equipmentUpdateUseCaseProvider,
      f<VehicleUpdateUseCase> vehicleUpdateUseCaseProvider,
      f<FeatureAlertUseCase> featureAlertUseCaseProvider) {
    return new HomeUseCases_Factory(itemSearchUseCaseProvider, equipmentUpdateUseCaseProvider, vehicleUpdateUseCaseProvider, featureAlertUseCaseProvider);
  }

  public static HomeUseCases newInstance(AssetSearchUseCase assetSearchUseCase,
      EquipmentUpdateUseCase equipmentUpdateUseCase, VehicleUpdateUseCase vehicleUpdateUseCase,
      FeatureAlertUseCase featureAlertUseCase) {
    return new HomeUseCases(assetSearchUseCase, equipmentUpdateUseCase, vehicleUpdateUseCase, featureAlertUseCase);
  }
}
