package com.norletix.go_app.view_models.settings;

import Ca.b_2;
import Ca.f;

import com.norletix.go.core.domain.usecase.user.UserUseCases;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;

/**
 * Builds ProfileFormViewModel from two f sources, which are read only when get() runs.
 */
public final class ProfileFormViewModel_Factory implements b_2<ProfileFormViewModel> {
  private final f<CustomFieldRepository> customFieldRepositoryProvider;

  private final f<UserUseCases> userUseCasesProvider;

  public ProfileFormViewModel_Factory(
      f<CustomFieldRepository> customFieldRepositoryProvider,
      f<UserUseCases> userUseCasesProvider) {
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ProfileFormViewModel get() {
    // Each call reads both sources again and returns a new view model.
    return newInstance(customFieldRepositoryProvider.get(), userUseCasesProvider.get());
  }

  public static ProfileFormViewModel_Factory create(
      f<CustomFieldRepository> customFieldRepositoryProvider,
      f<UserUseCases> userUseCasesProvider) {
    return new ProfileFormViewModel_Factory(customFieldRepositoryProvider, userUseCasesProvider);
  }

  /**
   * Builds from already resolved values. The two parameter types differ, so a swapped order fails
   * to compile.
   */
  public static ProfileFormViewModel newInstance(CustomFieldRepository customFieldRepository,
      UserUseCases userUseCases) {
    return new ProfileFormViewModel(customFieldRepository, userUseCases);
  }
}
