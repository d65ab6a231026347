package com.norletix.go_app.view_models.service_reminder;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository;

/**
 * Builds ServiceRemindersListViewModel from a single f field holding the repository.
 */
public final class ServiceRemindersListViewModel_Factory implements b_2<ServiceRemindersListViewModel> {
  private final f<ServiceReminderRepository> serviceReminderRepositoryProvider;

  public ServiceRemindersListViewModel_Factory(
      f<ServiceReminderRepository> serviceReminderRepositoryProvider) {
    this.serviceReminderRepositoryProvider = serviceReminderRepositoryProvider;
  }

  @Override
  public ServiceRemindersListViewModel get() {
    // Reads the repository field again on every call and returns a new view model each time.
    // Nothing is cached here.
    return newInstance(serviceReminderRepositoryProvider.get());
  }

  public static ServiceRemindersListViewModel_Factory create(
      f<ServiceReminderRepository> serviceReminderRepositoryProvider) {
    return new ServiceRemindersListViewModel_Factory(serviceReminderRepositoryProvider);
  }

  /**
   * Direct construction from a ready repository, without going through the f field.
   */
  public static ServiceRemindersListViewModel newInstance(
      ServiceReminderRepository serviceReminderRepository) {
    return new ServiceRemindersListViewModel(serviceReminderRepository);
  }
}
