/*
 * Builds WatchersViewModel from a Context, a ContactsApi and a SavedStateHandle, either through a
 * Factory over three Providers or through the static newInstance. create() and the constructor
 * only store the Providers, and get() resolves them and delegates to newInstance.
 */
package com.norletix.go_app.features.issues.view.details.watchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.features.selectors.contacts.ContactsApi;

/**
 * Builds WatchersViewModel. Each get() calls get() on all three held Provider values again rather than
 * reusing results.
 */
public final class WatchersViewModel_Factory implements Factory<WatchersViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ContactsApi> contactsApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * No Provider is called here, so building the factory creates none of the dependencies.
   */
  public WatchersViewModel_Factory(Provider<Context> contextProvider,
      Provider<ContactsApi> contactsApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.contactsApiProvider = contactsApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WatchersViewModel get() {
    // Each call resolves all three Providers again and returns a fresh WatchersViewModel; any
    // reuse of the dependencies depends on the Providers themselves.
    return newInstance(contextProvider.get(), contactsApiProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor.
   */
  public static WatchersViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ContactsApi> contactsApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WatchersViewModel_Factory(contextProvider, contactsApiProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from its three dependencies without any Provider.
   */
  public static WatchersViewModel newInstance(Context context, ContactsApi contactsApi,
      SavedStateHandle savedStateHandle) {
    return new WatchersViewModel(context, contactsApi, savedStateHandle);
  }
}
