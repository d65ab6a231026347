/*
 * Builds NotificationsSettingsViewModel instances from one argument supplied by the caller and two
 * values pulled from providers. The schema use case is passed in on each call to get. The
 * repository and dispatcher come from the providers stored at construction. get fetches both and
 * passes all three to newInstance, which calls the view model constructor. create is a static
 * shortcut for the constructor.
 */
package com.norletix.go.features.notifications.presentation.settings;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.notifications.settings.NotificationSettingsSchemaUseCase;

import com.norletix.go.features.notifications.domain.repository.NotificationSettingsRepository;

public final class NotificationsSettingsViewModel_Factory {
  private final Provider<NotificationSettingsRepository> notificationRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NotificationsSettingsViewModel_Factory(
      Provider<NotificationSettingsRepository> notificationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Both providers are queried on every call, so whether successive view models share a repository
   * or dispatcher depends on how those providers are scoped.
   */
  public NotificationsSettingsViewModel get(
      NotificationSettingsSchemaUseCase notificationSettingsSchemaUseCase) {
    return newInstance(notificationSettingsSchemaUseCase, notificationRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static NotificationsSettingsViewModel_Factory create(
      Provider<NotificationSettingsRepository> notificationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NotificationsSettingsViewModel_Factory(notificationRepositoryProvider, dispatcherProvider);
  }

  /**
   * Argument order matters: it must match the view model constructor's parameter order, with the
   * use case first, then the repository, then the dispatcher.
   */
  public static NotificationsSettingsViewModel newInstance(
      NotificationSettingsSchemaUseCase notificationSettingsSchemaUseCase,
      NotificationSettingsRepository notificationRepository, CoroutineDispatcher dispatcher) {
    return new NotificationsSettingsViewModel(notificationSettingsSchemaUseCase, notificationRepository, dispatcher);
  }
}
