/*
 * Builds UserSettingsFormViewModel objects for Dagger. get asks the stored providers for one
 * CustomFieldRepository and one SettingsRepository on every call and passes both to newInstance,
 * which calls the view model's constructor. create wraps the public constructor, and newInstance
 * can be called directly when both repositories are already available.
 */
package com.norletix.go_app.view_models.settings;

import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsFormViewModel_Factory implements Factory<UserSettingsFormViewModel> {
  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public UserSettingsFormViewModel_Factory(
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public UserSettingsFormViewModel get() {
    // The providers are asked here on every call, not when the factory is built, so whether two
    // view models share repository objects depends on how those providers are scoped.
    return newInstance(customFieldRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static UserSettingsFormViewModel_Factory create(
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new UserSettingsFormViewModel_Factory(customFieldRepositoryProvider, settingsRepositoryProvider);
  }

  public static UserSettingsFormViewModel newInstance(CustomFieldRepository customFieldRepository,
      SettingsRepository settingsRepository) {
    return new UserSettingsFormViewModel(customFieldRepository, settingsRepository);
  }
}
