package com.norletix.go.features.notifications.presentation.settings.home;

import Ca.f;

import He.H_2;

import R3.a_2;

import com.norletix.go.common.model.Account;
import com.norletix.go.core.domain.usecase.user.UserUseCases;

/**
 * Only notificationSchema2 comes from the caller. The user use cases, account and dispatcher come
 * from the providers.
 */
public final class NotificationsHomeViewModel_Factory {
  private final f<UserUseCases> userUseCasesProvider;

  private final f<Account> accountProvider;

  private final f<H_2> dispatcherProvider;

  public NotificationsHomeViewModel_Factory(f<UserUseCases> userUseCasesProvider,
      f<Account> accountProvider, f<H_2> dispatcherProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.accountProvider = accountProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static NotificationsHomeViewModel_Factory create(
      f<UserUseCases> userUseCasesProvider, f<Account> accountProvider,
      f<H_2> dispatcherProvider) {
    return new NotificationsHomeViewModel_Factory(userUseCasesProvider, accountProvider, dispatcherProvider);
  }

  /**
   * Arguments must follow the constructor order: notificationSchema2, use cases, account, then
   * dispatcher.
   */
  public static NotificationsHomeViewModel newInstance(a_2 notificationSchema2,
      UserUseCases userUseCases, Account account, H_2 dispatcherContext) {
    return new NotificationsHomeViewModel(notificationSchema2, userUseCases, account, dispatcherContext);
  }

  /**
   * Queries every provider on each call, so each view model gets whatever the providers return at
   * that moment. Nothing is cached here.
   */
  public NotificationsHomeViewModel get(a_2 notificationSchema2) {
    return newInstance(notificationSchema2, userUseCasesProvider.get(), accountProvider.get(), dispatcherProvider.get());
  }
}
