package com.norletix.go_app.features.issues.view.details.watchers;

import Ca.b_2;
import Ca.f;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.features.selectors.contacts.ContactsApi;

/**
 * Builds WatchersViewModel. Each get() calls get() on all three held f values again rather than
 * reusing results.
 */
public final class WatchersViewModel_Factory implements b_2<WatchersViewModel> {
  private final f<Context> contextProvider;

  private final f<ContactsApi> contactsApiProvider;

  private final f<SavedStateHandle> savedStateHandleProvider;

  public WatchersViewModel_Factory(f<Context> contextProvider,
      f<ContactsApi> contactsApiProvider,
      f<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.contactsApiProvider = contactsApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WatchersViewModel get() {
    // The order is Context, ContactsApi, SavedStateHandle, as newInstance expects. The distinct
    // types make a swap a compile error.
    return newInstance(contextProvider.get(), contactsApiProvider.get(), savedStateHandleProvider.get());
  }

  public static WatchersViewModel_Factory create(f<Context> contextProvider,
      f<ContactsApi> contactsApiProvider,
      f<SavedStateHandle> savedStateHandleProvider) {
    return new WatchersViewModel_Factory(contextProvider, contactsApiProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from its three dependencies without any f.
   */
  public static WatchersViewModel newInstance(Context context, ContactsApi contactsApi,
      SavedStateHandle savedStateHandle) {
    return new WatchersViewModel(context, contactsApi, savedStateHandle);
  }
}
