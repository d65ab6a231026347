/*
 * Supplies UpdatePasswordFormViewModel instances from two stored providers. Neither is read until
 * get(), which resolves both and passes them through newInstance() to the view model constructor,
 * giving a new view model on each call.
 */
package com.norletix.go_app.view_models.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.core.domain.usecase.user.UserUseCases;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;

public final class UpdatePasswordFormViewModel_Factory implements Factory<UpdatePasswordFormViewModel> {
  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  public UpdatePasswordFormViewModel_Factory(
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public UpdatePasswordFormViewModel get() {
    // The custom field repository is resolved before the user use cases, matching the
    // constructor's parameter order.
    return newInstance(customFieldRepositoryProvider.get(), userUseCasesProvider.get());
  }

  public static UpdatePasswordFormViewModel_Factory create(
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    return new UpdatePasswordFormViewModel_Factory(customFieldRepositoryProvider, userUseCasesProvider);
  }

  /**
   * Builds the view model from already resolved values without touching the providers.
   */
  public static UpdatePasswordFormViewModel newInstance(CustomFieldRepository customFieldRepository,
      UserUseCases userUseCases) {
    return new UpdatePasswordFormViewModel(customFieldRepository, userUseCases);
  }
}
