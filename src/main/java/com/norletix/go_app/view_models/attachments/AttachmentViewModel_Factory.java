/*
 * Builds AttachmentViewModel from an AccountLimitsRepository and a SessionService, each reached
 * through a stored Provider. The constructor and create only keep the providers; get asks both on
 * every call and forwards the values to newInstance, which calls the constructor, so each get
 * makes a new view model.
 */
package com.norletix.go_app.view_models.attachments;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository;

public final class AttachmentViewModel_Factory implements Factory<AttachmentViewModel> {
  private final Provider<AccountLimitsRepository> accountLimitsRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public AttachmentViewModel_Factory(
      Provider<AccountLimitsRepository> accountLimitsRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.accountLimitsRepositoryProvider = accountLimitsRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public AttachmentViewModel get() {
    // The repository provider is called before the session provider, since Java evaluates
    // arguments left to right.
    return newInstance(accountLimitsRepositoryProvider.get(), sessionServiceProvider.get());
  }

  public static AttachmentViewModel_Factory create(
      Provider<AccountLimitsRepository> accountLimitsRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new AttachmentViewModel_Factory(accountLimitsRepositoryProvider, sessionServiceProvider);
  }

  public static AttachmentViewModel newInstance(AccountLimitsRepository accountLimitsRepository,
      SessionService sessionService) {
    return new AttachmentViewModel(accountLimitsRepository, sessionService);
  }
}
