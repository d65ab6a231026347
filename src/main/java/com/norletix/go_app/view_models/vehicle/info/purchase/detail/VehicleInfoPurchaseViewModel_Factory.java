package com.norletix.go_app.view_models.vehicle.info.purchase.detail;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.features.vehicles.info.purchase.detail.VehicleInfoPurchaseBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.purchase_detail.PurchaseDetailRepository;

/**
 * Builds VehicleInfoPurchaseViewModel from three held sources. Each get() call makes a new view
 * model; none is cached here.
 */
public final class VehicleInfoPurchaseViewModel_Factory implements b_2<VehicleInfoPurchaseViewModel> {
  private final f<VehicleInfoPurchaseBuilder> builderProvider;

  private final f<CustomFieldRepository> customFieldRepositoryProvider;

  private final f<PurchaseDetailRepository> purchaseDetailRepositoryProvider;

  public VehicleInfoPurchaseViewModel_Factory(f<VehicleInfoPurchaseBuilder> builderProvider,
      f<CustomFieldRepository> customFieldRepositoryProvider,
      f<PurchaseDetailRepository> purchaseDetailRepositoryProvider) {
    this.builderProvider = builderProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.purchaseDetailRepositoryProvider = purchaseDetailRepositoryProvider;
  }

  @Override
  public VehicleInfoPurchaseViewModel get() {
    // The sources are read on every call, in constructor order, so the view model gets whatever
    // each source supplies at that moment.
    return newInstance(builderProvider.get(), customFieldRepositoryProvider.get(), purchaseDetailRepositoryProvider.get());
  }

  public static VehicleInfoPurchaseViewModel_Factory create(
      f<VehicleInfoPurchaseBuilder> builderProvider,
      f<CustomFieldRepository> customFieldRepositoryProvider,
      f<PurchaseDetailRepository> purchaseDetailRepositoryProvider) {
    return new VehicleInfoPurchaseViewModel_Factory(builderProvider, customFieldRepositoryProvider, purchaseDetailRepositoryProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already holds, without going
   * through the sources.
   */
  public static VehicleInfoPurchaseViewModel newInstance(VehicleInfoPurchaseBuilder builder,
      CustomFieldRepository customFieldRepository,
      PurchaseDetailRepository purchaseDetailRepository) {
    return new VehicleInfoPurchaseViewModel(builder, customFieldRepository, purchaseDetailRepository);
  }
}
