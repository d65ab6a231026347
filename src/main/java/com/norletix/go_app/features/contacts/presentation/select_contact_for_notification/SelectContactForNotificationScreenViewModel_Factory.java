/*
 * Builds SelectContactForNotificationScreenViewModel from a SavedStateHandle and the
 * ContactRepository, both taken from Dagger providers. create() only stores the providers, and
 * get() resolves them and hands them to newInstance(), so each call makes a new view model.
 */
package com.norletix.go_app.features.contacts.presentation.select_contact_for_notification;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.contact.ContactRepository;

public final class SelectContactForNotificationScreenViewModel_Factory implements Factory<SelectContactForNotificationScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  public SelectContactForNotificationScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public SelectContactForNotificationScreenViewModel get() {
    // The handle is resolved before the repository, matching the constructor's parameter order.
    // Their distinct types make a swapped order fail to compile.
    return newInstance(savedStateHandleProvider.get(), contactRepositoryProvider.get());
  }

  public static SelectContactForNotificationScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    return new SelectContactForNotificationScreenViewModel_Factory(savedStateHandleProvider, contactRepositoryProvider);
  }

  /**
   * Can be called directly with objects that are already resolved, bypassing the providers
   * entirely.
   */
  public static SelectContactForNotificationScreenViewModel newInstance(
      SavedStateHandle savedStateHandle, ContactRepository contactRepository) {
    return new SelectContactForNotificationScreenViewModel(savedStateHandle, contactRepository);
  }
}
