/*
 * Builds VehicleInfoPurchaseFormViewModel objects for the dependency graph. The constructor keeps
 * six providers. get() asks each provider for a value and hands all six to newInstance, which runs
 * the view model constructor. create() is a static wrapper around this class's constructor. The
 * providers are the only state kept between calls.
 */
package com.norletix.go_app.view_models.vehicle.info.purchase.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.vehicles.info.purchase.form.VehicleInfoPurchaseFormBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.purchase_detail.PurchaseDetailRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class VehicleInfoPurchaseFormViewModel_Factory implements Factory<VehicleInfoPurchaseFormViewModel> {
  /**
   * Every provider is resolved only inside get(). Whether this view model shares a repository or
   * session object with others depends on each binding's scope, not on this class.
   */
  private final Provider<VehicleInfoPurchaseFormBuilder> formBuilderProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<PurchaseDetailRepository> purchaseDetailRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  /**
   * Inside the view model scope, Hilt supplies a SavedStateHandle that belongs to the one view
   * model being created, so each instance gets its own saved state.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VehicleInfoPurchaseFormViewModel_Factory(
      Provider<VehicleInfoPurchaseFormBuilder> formBuilderProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<PurchaseDetailRepository> purchaseDetailRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.formBuilderProvider = formBuilderProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.purchaseDetailRepositoryProvider = purchaseDetailRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VehicleInfoPurchaseFormViewModel get() {
    // Values are fetched left to right in constructor order: form builder, vehicle, purchase
    // detail, custom field, session, saved state. Reordering the view model's parameters means
    // updating this call and newInstance together.
    return newInstance(formBuilderProvider.get(), vehicleRepositoryProvider.get(), purchaseDetailRepositoryProvider.get(), customFieldRepositoryProvider.get(), sessionServiceProvider.get(), savedStateHandleProvider.get());
  }

  public static VehicleInfoPurchaseFormViewModel_Factory create(
      Provider<VehicleInfoPurchaseFormBuilder> formBuilderProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<PurchaseDetailRepository> purchaseDetailRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VehicleInfoPurchaseFormViewModel_Factory(formBuilderProvider, vehicleRepositoryProvider, purchaseDetailRepositoryProvider, customFieldRepositoryProvider, sessionServiceProvider, savedStateHandleProvider);
  }

  /**
   * Static route that skips the providers and takes ready-made values in the same constructor
   * order, building a new view model each time.
   */
  public static VehicleInfoPurchaseFormViewModel newInstance(
      VehicleInfoPurchaseFormBuilder formBuilder, VehicleRepository vehicleRepository,
      PurchaseDetailRepository purchaseDetailRepository,
      CustomFieldRepository customFieldRepository, SessionService sessionService,
      SavedStateHandle savedStateHandle) {
    return new VehicleInfoPurchaseFormViewModel(formBuilder, vehicleRepository, purchaseDetailRepository, customFieldRepository, sessionService, savedStateHandle);
  }
}
