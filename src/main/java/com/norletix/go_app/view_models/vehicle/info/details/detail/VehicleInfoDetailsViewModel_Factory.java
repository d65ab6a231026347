/*
 * Builds VehicleInfoDetailsViewModel instances from three providers: a VehicleInfoDetailsBuilder,
 * a CustomFieldRepository and a VehicleRepository. Each get() call resolves all three in that
 * order and passes them to newInstance, which invokes the constructor. create() and the public
 * constructor yield equivalent factories. newInstance lets callers supply the dependencies
 * themselves without providers.
 */
package com.norletix.go_app.view_models.vehicle.info.details.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.vehicles.info.details.detail.VehicleInfoDetailsBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class VehicleInfoDetailsViewModel_Factory implements Factory<VehicleInfoDetailsViewModel> {
  /**
   * No provider is called at construction time; all three are deferred until get().
   */
  private final Provider<VehicleInfoDetailsBuilder> builderProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public VehicleInfoDetailsViewModel_Factory(
      Provider<VehicleInfoDetailsBuilder> builderProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    // The constructor performs no null checks, so a missing provider surfaces only when get()
    // dereferences it.
    this.builderProvider = builderProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public VehicleInfoDetailsViewModel get() {
    // The argument order here must follow the constructor's parameter order: builder, custom field
    // repository, vehicle repository. Because the three types differ, a misordering would not
    // compile.
    return newInstance(builderProvider.get(), customFieldRepositoryProvider.get(), vehicleRepositoryProvider.get());
  }

  public static VehicleInfoDetailsViewModel_Factory create(
      Provider<VehicleInfoDetailsBuilder> builderProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new VehicleInfoDetailsViewModel_Factory(builderProvider, customFieldRepositoryProvider, vehicleRepositoryProvider);
  }

  public static VehicleInfoDetailsViewModel newInstance(VehicleInfoDetailsBuilder builder,
      CustomFieldRepository customFieldRepository, VehicleRepository vehicleRepository) {
    return new VehicleInfoDetailsViewModel(builder, customFieldRepository, vehicleRepository);
  }
}
