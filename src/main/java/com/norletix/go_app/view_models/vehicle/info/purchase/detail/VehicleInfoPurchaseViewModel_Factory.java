/*
 * Builds VehicleInfoPurchaseViewModel objects for the dependency graph. The constructor stores
 * three providers. Each get() call takes one value from every provider and passes them to
 * newInstance, which calls the view model constructor. create() is a static route to the same
 * constructor.
 */
package com.norletix.go_app.view_models.vehicle.info.purchase.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.vehicles.info.purchase.detail.VehicleInfoPurchaseBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.purchase_detail.PurchaseDetailRepository;

public final class VehicleInfoPurchaseViewModel_Factory implements Factory<VehicleInfoPurchaseViewModel> {
  /**
   * Providers are kept instead of values, so dependencies are resolved only when get() runs;
   * whether a repository is shared or fresh depends on that binding's own scope.
   */
  private final Provider<VehicleInfoPurchaseBuilder> builderProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<PurchaseDetailRepository> purchaseDetailRepositoryProvider;

  public VehicleInfoPurchaseViewModel_Factory(Provider<VehicleInfoPurchaseBuilder> builderProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<PurchaseDetailRepository> purchaseDetailRepositoryProvider) {
    this.builderProvider = builderProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.purchaseDetailRepositoryProvider = purchaseDetailRepositoryProvider;
  }

  @Override
  public VehicleInfoPurchaseViewModel get() {
    // Arguments follow the view model constructor order of builder, custom field repository and
    // purchase detail repository, and every call yields a new view model.
    return newInstance(builderProvider.get(), customFieldRepositoryProvider.get(), purchaseDetailRepositoryProvider.get());
  }

  public static VehicleInfoPurchaseViewModel_Factory create(
      Provider<VehicleInfoPurchaseBuilder> builderProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<PurchaseDetailRepository> purchaseDetailRepositoryProvider) {
    return new VehicleInfoPurchaseViewModel_Factory(builderProvider, customFieldRepositoryProvider, purchaseDetailRepositoryProvider);
  }

  public static VehicleInfoPurchaseViewModel newInstance(VehicleInfoPurchaseBuilder builder,
      CustomFieldRepository customFieldRepository,
      PurchaseDetailRepository purchaseDetailRepository) {
    return new VehicleInfoPurchaseViewModel(builder, customFieldRepository, purchaseDetailRepository);
  }
}
