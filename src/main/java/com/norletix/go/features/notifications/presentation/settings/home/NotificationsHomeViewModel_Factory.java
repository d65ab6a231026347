/*
 * Builds NotificationsHomeViewModel by combining one runtime argument, a NotificationSchema, with
 * three dependencies pulled from providers: the user use cases, the account and a coroutine
 * dispatcher. The providers are stored at construction time and queried on every get. Each new
 * view model therefore receives whatever the providers return at that moment.
 */
package com.norletix.go.features.notifications.presentation.settings.home;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.notifications.NotificationSchema;

import com.norletix.go.common.model.Account;
import com.norletix.go.core.domain.usecase.user.UserUseCases;

public final class NotificationsHomeViewModel_Factory {
  /**
   * Providers are stored instead of values, so each get call fetches fresh dependencies.
   */
  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<Account> accountProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Unlike the other view model factories, this one holds state, so each instance is tied to the
   * three providers it was built with.
   */
  public NotificationsHomeViewModel_Factory(Provider<UserUseCases> userUseCasesProvider,
      Provider<Account> accountProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.accountProvider = accountProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static NotificationsHomeViewModel_Factory create(
      Provider<UserUseCases> userUseCasesProvider, Provider<Account> accountProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NotificationsHomeViewModel_Factory(userUseCasesProvider, accountProvider, dispatcherProvider);
  }

  /**
   * The argument order matches the view model constructor: schema first, then use cases, account
   * and dispatcher.
   */
  public static NotificationsHomeViewModel newInstance(NotificationSchema notificationSchema2,
      UserUseCases userUseCases, Account account, CoroutineDispatcher dispatcherContext) {
    return new NotificationsHomeViewModel(notificationSchema2, userUseCases, account, dispatcherContext);
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in the order use cases,
   * account, dispatcher, once per call and before construction.
   */
  public NotificationsHomeViewModel get(NotificationSchema notificationSchema2) {
    return newInstance(notificationSchema2, userUseCasesProvider.get(), accountProvider.get(), dispatcherProvider.get());
  }
}
