package com.norletix.go_app.features.contacts.presentation.detail;

import Ca.b_2;
import Ca.f;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.contact.ContactRepository;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.services.FileService;

/**
 * Every get() fetches all five dependencies, so each view model receives whatever SavedStateHandle
 * is current at that moment.
 */
public final class ContactDetailViewModel_Factory implements b_2<ContactDetailViewModel> {
  private final f<ContactRepository> contactRepositoryProvider;

  private final f<CustomFieldRepository> customFieldRepositoryProvider;

  private final f<SessionService> sessionServiceProvider;

  private final f<FileService> fileServiceProvider;

  private final f<SavedStateHandle> savedStateHandleProvider;

  public ContactDetailViewModel_Factory(f<ContactRepository> contactRepositoryProvider,
      f<CustomFieldRepository> customFieldRepositoryProvider,
      f<SessionService> sessionServiceProvider,
      f<FileService> fileServiceProvider,
      f<SavedStateHandle> savedStateHandleProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContactDetailViewModel get() {
    // Arguments follow the constructor's parameter order; a constructor change must be mirrored
    // here and in newInstance.
    return newInstance(contactRepositoryProvider.get(), customFieldRepositoryProvider.get(), sessionServiceProvider.get(), fileServiceProvider.get(), savedStateHandleProvider.get());
  }

  public static ContactDetailViewModel_Factory create(
      f<ContactRepository> contactRepositoryProvider,
      f<CustomFieldRepository> customFieldRepositoryProvider,
      f<SessionService> sessionServiceProvider,
      f<FileService> fileServiceProvider,
      f<SavedStateHandle> savedStateHandleProvider) {
    return new ContactDetailViewModel_Factory(contactRepositoryProvider, customFieldRepositoryProvider, sessionServiceProvider, fileServiceProvider, savedStateHandleProvider);
  }

  /**
   * Takes concrete dependencies directly; nothing is cached or checked before construction.
   */
  public static ContactDetailViewModel newInstance(ContactRepository contactRepository,
      CustomFieldRepository customFieldRepository, SessionService sessionService,
      FileService fileService, SavedStateHandle savedStateHandle) {
    return new ContactDetailViewModel(contactRepository, customFieldRepository, sessionService, fileService, savedStateHandle);
  }
}
