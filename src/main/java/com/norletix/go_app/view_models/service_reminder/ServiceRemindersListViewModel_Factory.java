/*
 * Builds ServiceRemindersListViewModel from one Provider of ServiceReminderRepository. The
 * constructor or create() stores it, and get() resolves it and calls newInstance().
 */
package com.norletix.go_app.view_models.service_reminder;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository;

/**
 * Builds ServiceRemindersListViewModel from a single Provider field holding the repository.
 */
public final class ServiceRemindersListViewModel_Factory implements Factory<ServiceRemindersListViewModel> {
  /**
   * The only state of the factory, set once by the constructor.
   */
  private final Provider<ServiceReminderRepository> serviceReminderRepositoryProvider;

  public ServiceRemindersListViewModel_Factory(
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider) {
    this.serviceReminderRepositoryProvider = serviceReminderRepositoryProvider;
  }

  @Override
  public ServiceRemindersListViewModel get() {
    // Resolves the repository on each call and returns a new view model every time; no instance is
    // cached here.
    return newInstance(serviceReminderRepositoryProvider.get());
  }

  /**
   * Returns a new factory per call, unlike ServiceReminderViewModel_Factory, whose create() shares
   * one.
   */
  public static ServiceRemindersListViewModel_Factory create(
      Provider<ServiceReminderRepository> serviceReminderRepositoryProvider) {
    return new ServiceRemindersListViewModel_Factory(serviceReminderRepositoryProvider);
  }

  /**
   * Direct construction from a ready repository, without going through the Provider field.
   */
  public static ServiceRemindersListViewModel newInstance(
      ServiceReminderRepository serviceReminderRepository) {
    return new ServiceRemindersListViewModel(serviceReminderRepository);
  }
}
