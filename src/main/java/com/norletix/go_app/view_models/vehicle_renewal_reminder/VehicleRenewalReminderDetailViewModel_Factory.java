/*
 * Builds VehicleRenewalReminderDetailViewModel instances for Dagger. The constructor stores five
 * providers. Each get() call takes one value from every provider, in a fixed order: builder,
 * custom field repository, vehicle repository, reminder repository, saved state handle. It hands
 * them to newInstance, which calls the view model constructor. Nothing is cached, so every get()
 * yields a new view model. Code that already holds the five dependencies can call newInstance
 * directly and skip the providers.
 */
package com.norletix.go_app.view_models.vehicle_renewal_reminder;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.features.vehicle_renewal_reminders.detail.VehicleRenewalReminderDetailsBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.repositories.vehicle_renewal_reminder.VehicleRenewalReminderRepository;

public final class VehicleRenewalReminderDetailViewModel_Factory implements Factory<VehicleRenewalReminderDetailViewModel> {
  /**
   * Providers are held instead of values, so each dependency is looked up only when get() runs,
   * not when the factory is built.
   */
  private final Provider<VehicleRenewalReminderDetailsBuilder> builderProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<VehicleRenewalReminderRepository> vehicleRenewalReminderRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VehicleRenewalReminderDetailViewModel_Factory(
      Provider<VehicleRenewalReminderDetailsBuilder> builderProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleRenewalReminderRepository> vehicleRenewalReminderRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.builderProvider = builderProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.vehicleRenewalReminderRepositoryProvider = vehicleRenewalReminderRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * All five providers are asked again on every call, so view models share only what the providers
   * themselves choose to reuse.
   */
  @Override
  public VehicleRenewalReminderDetailViewModel get() {
    return newInstance(builderProvider.get(), customFieldRepositoryProvider.get(), vehicleRepositoryProvider.get(), vehicleRenewalReminderRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static shortcut for the constructor; it returns a new factory on each call because the
   * providers can differ between callers.
   */
  public static VehicleRenewalReminderDetailViewModel_Factory create(
      Provider<VehicleRenewalReminderDetailsBuilder> builderProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleRenewalReminderRepository> vehicleRenewalReminderRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VehicleRenewalReminderDetailViewModel_Factory(builderProvider, customFieldRepositoryProvider, vehicleRepositoryProvider, vehicleRenewalReminderRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Passes the arguments straight through in the same order, with no null checks of its own.
   */
  public static VehicleRenewalReminderDetailViewModel newInstance(
      VehicleRenewalReminderDetailsBuilder builder, CustomFieldRepository customFieldRepository,
      VehicleRepository vehicleRepository,
      VehicleRenewalReminderRepository vehicleRenewalReminderRepository,
      SavedStateHandle savedStateHandle) {
    return new VehicleRenewalReminderDetailViewModel(builder, customFieldRepository, vehicleRepository, vehicleRenewalReminderRepository, savedStateHandle);
  }
}
