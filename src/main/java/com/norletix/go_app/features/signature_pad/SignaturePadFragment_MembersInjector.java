/*
 * Fills the fileService and userPreferencesService fields of a SignaturePadFragment from two
 * Dagger providers captured at construction. injectMembers resolves each provider and delegates to
 * a public static setter per field, and a caller holding already-resolved services can use those
 * setters directly without providers.
 */
package com.norletix.go_app.features.signature_pad;

import dagger.internal.Provider;

import com.norletix.go_app.services.FileService;
import com.norletix.go_app.services.UserPreferencesService;

import dagger.MembersInjector;

public final class SignaturePadFragment_MembersInjector implements MembersInjector<SignaturePadFragment> {
  private final Provider<FileService> fileServiceProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  public SignaturePadFragment_MembersInjector(Provider<FileService> fileServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    this.fileServiceProvider = fileServiceProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
  }

  public static MembersInjector<SignaturePadFragment> create(
      Provider<FileService> fileServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    return new SignaturePadFragment_MembersInjector(fileServiceProvider, userPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(SignaturePadFragment instance) {
    // Fields are set in this order, fileService first; if resolving fileService throws,
    // userPreferencesService is left unset. Each provider is queried once per injectMembers call.
    injectFileService(instance, fileServiceProvider.get());
    injectUserPreferencesService(instance, userPreferencesServiceProvider.get());
  }

  public static void injectFileService(SignaturePadFragment instance, FileService fileService) {
    instance.fileService = fileService;
  }

  public static void injectUserPreferencesService(SignaturePadFragment instance,
      UserPreferencesService userPreferencesService) {
    instance.userPreferencesService = userPreferencesService;
  }
}
