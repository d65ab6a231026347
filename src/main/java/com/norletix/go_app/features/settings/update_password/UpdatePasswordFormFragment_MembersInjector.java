/*
 * Fills the customFieldRepository and userRepository fields of an UpdatePasswordFormFragment that
 * already exists. injectMembers() pulls one value from each provider and writes them through the
 * two static helpers, custom field repository first. The helpers are public, so callers that
 * already hold the values can set a single field directly.
 */
package com.norletix.go_app.features.settings.update_password;

import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdatePasswordFormFragment_MembersInjector implements MembersInjector<UpdatePasswordFormFragment> {
  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UpdatePasswordFormFragment_MembersInjector(
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UpdatePasswordFormFragment> create(
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdatePasswordFormFragment_MembersInjector(customFieldRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdatePasswordFormFragment instance) {
    // Fields are assigned directly, so they must be visible within this package. Nothing here
    // checks for null or for a value that is already set, and a second call overwrites both
    // fields.
    injectCustomFieldRepository(instance, customFieldRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  // Can be called on its own to set just this field without touching userRepository.
  public static void injectCustomFieldRepository(UpdatePasswordFormFragment instance,
      CustomFieldRepository customFieldRepository) {
    instance.customFieldRepository = customFieldRepository;
  }

  public static void injectUserRepository(UpdatePasswordFormFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
