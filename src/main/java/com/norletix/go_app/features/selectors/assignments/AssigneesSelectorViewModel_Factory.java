/*
 * Creates AssigneesSelectorViewModel for Dagger from an Android Context provider and a ContactsApi
 * provider taken from the contacts selector package. create() or the constructor stores both
 * providers. Each get() fetches a Context and a ContactsApi and passes them to newInstance, which
 * calls the view model constructor and can be used directly when both values are already
 * available.
 */
package com.norletix.go_app.features.selectors.assignments;

import dagger.internal.Factory;
import dagger.internal.Provider;


import android.content.Context;

import com.norletix.go_app.features.selectors.contacts.ContactsApi;

public final class AssigneesSelectorViewModel_Factory implements Factory<AssigneesSelectorViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ContactsApi> contactsApiProvider;

  public AssigneesSelectorViewModel_Factory(Provider<Context> contextProvider,
      Provider<ContactsApi> contactsApiProvider) {
    this.contextProvider = contextProvider;
    this.contactsApiProvider = contactsApiProvider;
  }

  @Override
  public AssigneesSelectorViewModel get() {
    return newInstance(contextProvider.get(), contactsApiProvider.get());
  }

  public static AssigneesSelectorViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ContactsApi> contactsApiProvider) {
    return new AssigneesSelectorViewModel_Factory(contextProvider, contactsApiProvider);
  }

  public static AssigneesSelectorViewModel newInstance(Context context,
      ContactsApi contactsApi) {
    return new AssigneesSelectorViewModel(context, contactsApi);
  }
}
