/*
 * Builds AddToWalletResultViewModel from a single PayAsYouGoRepository provider. create() wraps
 * that provider in a new factory. get() resolves the repository and passes it to newInstance(),
 * which calls the view model constructor.
 */
package com.norletix.go_app.view_models.norletix_pay.dialog;

import dagger.internal.Provider;
import dagger.internal.Factory;

import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository;

public final class AddToWalletResultViewModel_Factory implements Factory<AddToWalletResultViewModel> {
  private final Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider;

  public AddToWalletResultViewModel_Factory(Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider) {
    this.payAsYouGoRepositoryProvider = payAsYouGoRepositoryProvider;
  }

  @Override
  public AddToWalletResultViewModel get() {
    // A repository is taken from the provider on each call. Whether calls share one repository
    // depends on how that provider is scoped.
    return newInstance(payAsYouGoRepositoryProvider.get());
  }

  public static AddToWalletResultViewModel_Factory create(
      Provider<PayAsYouGoRepository> payAsYouGoRepositoryProvider) {
    return new AddToWalletResultViewModel_Factory(payAsYouGoRepositoryProvider);
  }

  public static AddToWalletResultViewModel newInstance(PayAsYouGoRepository payAsYouGoRepository) {
    return new AddToWalletResultViewModel(payAsYouGoRepository);
  }
}
