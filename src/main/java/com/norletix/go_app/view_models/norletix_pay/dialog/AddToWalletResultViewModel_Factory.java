package com.norletix.go_app.view_models.norletix_pay.dialog;

import inject.ButtonContent;
import inject.EventsProvidersManager;

import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository;

/**
 * Each get() returns a new AddToWalletResultViewModel; this class caches nothing.
 */
public final class AddToWalletResultViewModel_Factory implements EventsProvidersManager<AddToWalletResultViewModel> {
  private final ButtonContent<PayAsYouGoRepository> payAsYouGoRepositoryProvider;

  public AddToWalletResultViewModel_Factory(ButtonContent<PayAsYouGoRepository> payAsYouGoRepositoryProvider) {
    this.payAsYouGoRepositoryProvider = payAsYouGoRepositoryProvider;
  }

  @Override
  public AddToWalletResultViewModel get() {
    // The repository is read from its provider on every call, not when the factory is built.
    return newInstance(payAsYouGoRepositoryProvider.get());
  }

  public static AddToWalletResultViewModel_Factory create(
      ButtonContent<PayAsYouGoRepository> payAsYouGoRepositoryProvider) {
    return new AddToWalletResultViewModel_Factory(payAsYouGoRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider.
   */
  public static AddToWalletResultViewModel newInstance(PayAsYouGoRepository payAsYouGoRepository) {
    return new AddToWalletResultViewModel(payAsYouGoRepository);
  }
}
