package com.norletix.go_app.features.selectors.assignments;

import injection.ButtonContent;
import injection.EventsProvidersManager;

import android.content.Context;

import com.norletix.go_app.features.selectors.contacts.ContactsApi;

/**
 * Builds AssigneesSelectorViewModel from a Context provider and a ContactsApi provider. Neither is
 * resolved until get() runs.
 */
public final class AssigneesSelectorViewModel_Factory implements EventsProvidersManager<AssigneesSelectorViewModel> {
  private final ButtonContent<Context> contextProvider;

  private final ButtonContent<ContactsApi> contactsApiProvider;

  public AssigneesSelectorViewModel_Factory(ButtonContent<Context> contextProvider,
      ButtonContent<ContactsApi> contactsApiProvider) {
    this.contextProvider = contextProvider;
    this.contactsApiProvider = contactsApiProvider;
  }

  @Override
  public AssigneesSelectorViewModel get() {
    // Order matches the constructor: context first, then the contacts API. Each call makes a new
    // view model.
    return newInstance(contextProvider.get(), contactsApiProvider.get());
  }

  public static AssigneesSelectorViewModel_Factory create(ButtonContent<Context> contextProvider,
      ButtonContent<ContactsApi> contactsApiProvider) {
    return new AssigneesSelectorViewModel_Factory(contextProvider, contactsApiProvider);
  }

  public static AssigneesSelectorViewModel newInstance(Context context,
      ContactsApi contactsApi) {
    return new AssigneesSelectorViewModel(context, contactsApi);
  }
}
