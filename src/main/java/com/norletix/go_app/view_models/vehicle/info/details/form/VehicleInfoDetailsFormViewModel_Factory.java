/*
 * Builds VehicleInfoDetailsFormViewModel instances from eight providers, covering the form
 * builder, vehicle, type, status, group and custom field repositories, a SessionService and a
 * SavedStateHandle. The factory only stores the providers. Each get() call resolves all eight in
 * declaration order and passes the results to newInstance, which calls the view model constructor.
 * create() and the public constructor produce equivalent factories, and newInstance can be called
 * directly with ready-made dependencies.
 */
package com.norletix.go_app.view_models.vehicle.info.details.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.vehicles.info.details.form.VehicleInfoDetailFormBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.group.GroupRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.repositories.vehicle_status.VehicleStatusRepository;
import com.norletix.go_app.repositories.vehicle_type.VehicleTypeRepository;

public final class VehicleInfoDetailsFormViewModel_Factory implements Factory<VehicleInfoDetailsFormViewModel> {
  private final Provider<VehicleInfoDetailFormBuilder> formBuilderProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<VehicleTypeRepository> vehicleTypeRepositoryProvider;

  private final Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  /**
   * The SavedStateHandle comes from a provider like the other seven dependencies and is resolved
   * afresh on every get() call, alongside them.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  /**
   * Providers are stored without being called or null-checked. A null provider therefore fails
   * only later, inside get().
   */
  public VehicleInfoDetailsFormViewModel_Factory(
      Provider<VehicleInfoDetailFormBuilder> formBuilderProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleTypeRepository> vehicleTypeRepositoryProvider,
      Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    this.formBuilderProvider = formBuilderProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.vehicleTypeRepositoryProvider = vehicleTypeRepositoryProvider;
    this.vehicleStatusRepositoryProvider = vehicleStatusRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
  }

  @Override
  public VehicleInfoDetailsFormViewModel get() {
    // The eight arguments are passed in the constructor's parameter order, from formBuilder
    // through customFieldRepository. Each type is distinct, so a swapped argument would fail to
    // compile rather than misroute a dependency. Providers are called left to right, so a provider
    // that throws stops the later ones from being resolved.
    return newInstance(formBuilderProvider.get(), vehicleRepositoryProvider.get(), vehicleTypeRepositoryProvider.get(), vehicleStatusRepositoryProvider.get(), groupRepositoryProvider.get(), sessionServiceProvider.get(), savedStateHandleProvider.get(), customFieldRepositoryProvider.get());
  }

  public static VehicleInfoDetailsFormViewModel_Factory create(
      Provider<VehicleInfoDetailFormBuilder> formBuilderProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleTypeRepository> vehicleTypeRepositoryProvider,
      Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    return new VehicleInfoDetailsFormViewModel_Factory(formBuilderProvider, vehicleRepositoryProvider, vehicleTypeRepositoryProvider, vehicleStatusRepositoryProvider, groupRepositoryProvider, sessionServiceProvider, savedStateHandleProvider, customFieldRepositoryProvider);
  }

  /**
   * Calls the constructor with exactly the given objects and does no extra wiring. Tests or manual
   * wiring can use it without building providers.
   */
  public static VehicleInfoDetailsFormViewModel newInstance(VehicleInfoDetailFormBuilder formBuilder,
      VehicleRepository vehicleRepository, VehicleTypeRepository vehicleTypeRepository,
      VehicleStatusRepository vehicleStatusRepository, GroupRepository groupRepository,
      SessionService sessionService, SavedStateHandle savedStateHandle,
      CustomFieldRepository customFieldRepository) {
    return new VehicleInfoDetailsFormViewModel(formBuilder, vehicleRepository, vehicleTypeRepository, vehicleStatusRepository, groupRepository, sessionService, savedStateHandle, customFieldRepository);
  }
}
