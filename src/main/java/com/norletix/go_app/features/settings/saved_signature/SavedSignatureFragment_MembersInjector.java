/*
 * Fills a SavedSignatureFragment's fileService and userPreferencesService fields. The constructor
 * stores one provider for each. Each injectMembers call resolves both providers and assigns the
 * file service first, then the user preferences service. The two static helpers assign a single
 * field each and need no injector instance, so other code can set one field without building this
 * class.
 */
package com.norletix.go_app.features.settings.saved_signature;

import com.norletix.go_app.services.FileService;
import com.norletix.go_app.services.UserPreferencesService;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SavedSignatureFragment_MembersInjector implements MembersInjector<SavedSignatureFragment> {
  private final Provider<FileService> fileServiceProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  public SavedSignatureFragment_MembersInjector(Provider<FileService> fileServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    this.fileServiceProvider = fileServiceProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
  }

  public static MembersInjector<SavedSignatureFragment> create(
      Provider<FileService> fileServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    return new SavedSignatureFragment_MembersInjector(fileServiceProvider, userPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(SavedSignatureFragment instance) {
    // Providers are resolved on every injection, so injecting the same fragment again replaces
    // both fields with whatever the providers return at that moment.
    injectFileService(instance, fileServiceProvider.get());
    injectUserPreferencesService(instance, userPreferencesServiceProvider.get());
  }

  // Direct field assignment requires fileService to be non-private and reachable from this
  // package.
  public static void injectFileService(SavedSignatureFragment instance, FileService fileService) {
    instance.fileService = fileService;
  }

  // Like injectFileService, this needs a non-private userPreferencesService field on the fragment.
  public static void injectUserPreferencesService(SavedSignatureFragment instance,
      UserPreferencesService userPreferencesService) {
    instance.userPreferencesService = userPreferencesService;
  }
}
