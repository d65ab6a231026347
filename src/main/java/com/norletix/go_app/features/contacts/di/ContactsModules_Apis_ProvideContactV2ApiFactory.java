package com.norletix.go_app.features.contacts.di;

import Ca.b_2;
import Ca.e;
import Ca.f;

import com.norletix.go_app.features.contacts.data.remote.ContactsApi;

import retrofit2.Retrofit;

/**
 * Produces a ContactsApi from the module and a Retrofit fetched anew on each get().
 */
public final class ContactsModules_Apis_ProvideContactV2ApiFactory implements b_2<ContactsApi> {
  private final ContactsModules.Apis module;

  private final f<Retrofit> retrofitProvider;

  public ContactsModules_Apis_ProvideContactV2ApiFactory(ContactsModules.Apis module,
      f<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactsApi get() {
    return provideContactV2Api(module, retrofitProvider.get());
  }

  public static ContactsModules_Apis_ProvideContactV2ApiFactory create(ContactsModules.Apis module,
      f<Retrofit> retrofitProvider) {
    return new ContactsModules_Apis_ProvideContactV2ApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so callers that already hold a Retrofit need no factory instance; the module does the
   * actual creation.
   */
  public static ContactsApi provideContactV2Api(ContactsModules.Apis instance, Retrofit retrofit) {
    return e.d(instance.provideContactV2Api(retrofit));
  }
}
