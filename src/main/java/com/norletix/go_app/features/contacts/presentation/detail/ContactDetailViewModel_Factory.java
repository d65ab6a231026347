/*
 * Builds ContactDetailViewModel from five dependencies: the contact and custom-field repositories,
 * the session service, the file service and a SavedStateHandle. The constructor and create only
 * store providers, so nothing is resolved until get runs. get then pulls one value from each
 * provider, in constructor order, and hands them to newInstance.
 */
package com.norletix.go_app.features.contacts.presentation.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.contact.ContactRepository;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.services.FileService;

public final class ContactDetailViewModel_Factory implements Factory<ContactDetailViewModel> {
  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ContactDetailViewModel_Factory(Provider<ContactRepository> contactRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<FileService> fileServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContactDetailViewModel get() {
    // Providers are resolved on every call, so repeated get calls build separate view models. Each
    // gets whatever its providers return at that moment.
    return newInstance(contactRepositoryProvider.get(), customFieldRepositoryProvider.get(), sessionServiceProvider.get(), fileServiceProvider.get(), savedStateHandleProvider.get());
  }

  public static ContactDetailViewModel_Factory create(
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<FileService> fileServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContactDetailViewModel_Factory(contactRepositoryProvider, customFieldRepositoryProvider, sessionServiceProvider, fileServiceProvider, savedStateHandleProvider);
  }

  /**
   * Static so callers that already hold the five dependencies can build the view model without
   * providers. The argument order must stay the same as the constructor's, since all five are
   * passed by position.
   */
  public static ContactDetailViewModel newInstance(ContactRepository contactRepository,
      CustomFieldRepository customFieldRepository, SessionService sessionService,
      FileService fileService, SavedStateHandle savedStateHandle) {
    return new ContactDetailViewModel(contactRepository, customFieldRepository, sessionService, fileService, savedStateHandle);
  }
}
