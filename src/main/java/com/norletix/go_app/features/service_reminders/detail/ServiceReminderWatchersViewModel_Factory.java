/*
 * Builds ServiceReminderWatchersViewModel instances from two providers, a
 * ServiceReminderRepository and a SavedStateHandle. The constructor, or create, stores the
 * providers. Each get asks both providers for a value and hands them to newInstance, which calls
 * the constructor. No result is kept, so every get returns a new view model.
 */
package com.norletix.go_app.features.service_reminders.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository;

public final class ServiceReminderWatchersViewModel_Factory implements Factory<ServiceReminderWatchersViewModel> {
  private final Provider<ServiceReminderRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ServiceReminderWatchersViewModel_Factory(
      Provider<ServiceReminderRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ServiceReminderWatchersViewModel get() {
    // The repository is requested before the saved-state handle. If the repository provider
    // throws, the handle is never requested and no view model is built.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ServiceReminderWatchersViewModel_Factory create(
      Provider<ServiceReminderRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ServiceReminderWatchersViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static ServiceReminderWatchersViewModel newInstance(
      ServiceReminderRepository repository, SavedStateHandle savedStateHandle) {
    // The values are passed unchanged, in the order the constructor expects, with no null checks
    // here.
    return new ServiceReminderWatchersViewModel(repository, savedStateHandle);
  }
}
