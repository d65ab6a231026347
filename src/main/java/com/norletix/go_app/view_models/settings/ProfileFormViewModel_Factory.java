/*
 * Supplies ProfileFormViewModel instances. Two providers are stored when the factory is built,
 * both are resolved on each get(), and the results go through newInstance() to the view model
 * constructor, so every get() returns a new view model.
 */
package com.norletix.go_app.view_models.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.core.domain.usecase.user.UserUseCases;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;

/**
 * Builds ProfileFormViewModel from two Provider sources, which are read only when get() runs.
 */
public final class ProfileFormViewModel_Factory implements Factory<ProfileFormViewModel> {
  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  public ProfileFormViewModel_Factory(
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ProfileFormViewModel get() {
    // The custom field repository is resolved before the user use cases; a failure in the first
    // leaves the second unrequested.
    return newInstance(customFieldRepositoryProvider.get(), userUseCasesProvider.get());
  }

  public static ProfileFormViewModel_Factory create(
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    return new ProfileFormViewModel_Factory(customFieldRepositoryProvider, userUseCasesProvider);
  }

  /**
   * Takes already resolved values and skips the providers entirely.
   */
  public static ProfileFormViewModel newInstance(CustomFieldRepository customFieldRepository,
      UserUseCases userUseCases) {
    return new ProfileFormViewModel(customFieldRepository, userUseCases);
  }
}
