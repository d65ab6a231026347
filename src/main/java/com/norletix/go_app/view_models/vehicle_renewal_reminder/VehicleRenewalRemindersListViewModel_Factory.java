/*
 * Builds VehicleRenewalRemindersListViewModel from two dependencies: a reminder repository and a
 * renewal type repository. The constructor stores their providers. Each get() reads both
 * providers, in that order, and passes the values to newInstance, which calls the view model
 * constructor. Every get() therefore returns a new view model. create wraps the constructor and
 * returns a new factory on each call, because the providers can differ between callers.
 */
package com.norletix.go_app.view_models.vehicle_renewal_reminder;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.vehicle_renewal_reminder.VehicleRenewalReminderRepository;
import com.norletix.go_app.repositories.vehicle_renewal_type.VehicleRenewalTypeRepository;

public final class VehicleRenewalRemindersListViewModel_Factory implements Factory<VehicleRenewalRemindersListViewModel> {
  /**
   * Providers, not values, are stored, so each repository is looked up only when get() runs.
   */
  private final Provider<VehicleRenewalReminderRepository> vehicleRenewalReminderRepositoryProvider;

  private final Provider<VehicleRenewalTypeRepository> vehicleRenewalTypeRepositoryProvider;

  public VehicleRenewalRemindersListViewModel_Factory(
      Provider<VehicleRenewalReminderRepository> vehicleRenewalReminderRepositoryProvider,
      Provider<VehicleRenewalTypeRepository> vehicleRenewalTypeRepositoryProvider) {
    this.vehicleRenewalReminderRepositoryProvider = vehicleRenewalReminderRepositoryProvider;
    this.vehicleRenewalTypeRepositoryProvider = vehicleRenewalTypeRepositoryProvider;
  }

  /**
   * Both providers are asked on every call, so view models share repositories only if the
   * providers return the same objects.
   */
  @Override
  public VehicleRenewalRemindersListViewModel get() {
    return newInstance(vehicleRenewalReminderRepositoryProvider.get(), vehicleRenewalTypeRepositoryProvider.get());
  }

  public static VehicleRenewalRemindersListViewModel_Factory create(
      Provider<VehicleRenewalReminderRepository> vehicleRenewalReminderRepositoryProvider,
      Provider<VehicleRenewalTypeRepository> vehicleRenewalTypeRepositoryProvider) {
    return new VehicleRenewalRemindersListViewModel_Factory(vehicleRenewalReminderRepositoryProvider, vehicleRenewalTypeRepositoryProvider);
  }

  /**
   * Arguments pass straight to the view model constructor in the same order, with no checks for
   * null.
   */
  public static VehicleRenewalRemindersListViewModel newInstance(
      VehicleRenewalReminderRepository vehicleRenewalReminderRepository,
      VehicleRenewalTypeRepository vehicleRenewalTypeRepository) {
    return new VehicleRenewalRemindersListViewModel(vehicleRenewalReminderRepository, vehicleRenewalTypeRepository);
  }
}
