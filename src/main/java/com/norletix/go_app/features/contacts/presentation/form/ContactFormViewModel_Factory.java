/*
 * Builds ContactFormViewModel from a contact repository, a custom-field repository, a session
 * service, a file service and a SavedStateHandle. Only providers are stored at construction. Every
 * get call resolves all five in constructor order and passes them to newInstance, so nothing is
 * fetched before a view model is actually requested.
 */
package com.norletix.go_app.features.contacts.presentation.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.contact.ContactRepository;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.services.FileService;

public final class ContactFormViewModel_Factory implements Factory<ContactFormViewModel> {
  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ContactFormViewModel_Factory(Provider<ContactRepository> contactRepositoryProvider,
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
  public ContactFormViewModel get() {
    // Each call resolves the providers afresh and constructs a new view model. Whether the
    // dependencies themselves are shared depends on each provider.
    return newInstance(contactRepositoryProvider.get(), customFieldRepositoryProvider.get(), sessionServiceProvider.get(), fileServiceProvider.get(), savedStateHandleProvider.get());
  }

  public static ContactFormViewModel_Factory create(
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<FileService> fileServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContactFormViewModel_Factory(contactRepositoryProvider, customFieldRepositoryProvider, sessionServiceProvider, fileServiceProvider, savedStateHandleProvider);
  }

  /**
   * Static entry for callers that already hold the dependencies and want no providers. Arguments
   * are passed by position, so their order must match the ContactFormViewModel constructor.
   */
  public static ContactFormViewModel newInstance(ContactRepository contactRepository,
      CustomFieldRepository customFieldRepository, SessionService sessionService,
      FileService fileService, SavedStateHandle savedStateHandle) {
    return new ContactFormViewModel(contactRepository, customFieldRepository, sessionService, fileService, savedStateHandle);
  }
}
