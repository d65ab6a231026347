/*
 * Supplies SelectServiceReminderScreenViewModel instances to the dependency graph. create() or the
 * constructor stores three providers, and get() resolves them and hands the results to
 * newInstance(), which calls the view model's constructor. The factory keeps no other state, so
 * every get() call builds a separate view model.
 */
package com.norletix.go_app.view_models.service_reminder.selector;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

/**
 * Builds SelectServiceReminderScreenViewModel from three Provider sources. None of them is read until
 * get() is called.
 */
public final class SelectServiceReminderScreenViewModel_Factory implements Factory<SelectServiceReminderScreenViewModel> {
  /**
   * Resolved first in get(), before the two repository providers.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ServiceReminderRepository> serviceReminderRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public SelectServiceReminderScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.serviceReminderRepositoryProvider = serviceReminderRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public SelectServiceReminderScreenViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order. If
    // one throws, the later ones are not queried and no view model is made.
    return newInstance(savedStateHandleProvider.get(), serviceReminderRepositoryProvider.get(), vehicleRepositoryProvider.get());
  }

  public static SelectServiceReminderScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    // Same as calling the public constructor. Nothing is cached, so two calls give two distinct
    // factories.
    return new SelectServiceReminderScreenViewModel_Factory(savedStateHandleProvider, serviceReminderRepositoryProvider, vehicleRepositoryProvider);
  }

  /**
   * Builds the view model directly from values that are already resolved, bypassing the Provider sources.
   */
  public static SelectServiceReminderScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      ServiceReminderRepository serviceReminderRepository, VehicleRepository vehicleRepository) {
    return new SelectServiceReminderScreenViewModel(savedStateHandle, serviceReminderRepository, vehicleRepository);
  }
}
