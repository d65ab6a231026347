/*
 * Supplies ContactsApi by asking a ContactsModules.Apis module instance to build it from a
 * Retrofit resolved when get runs.
 */
package com.norletix.go_app.features.contacts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.norletix.go_app.features.contacts.data.remote.ContactsApi;

import retrofit2.Retrofit;

public final class ContactsModules_Apis_ProvideContactV2ApiFactory implements Factory<ContactsApi> {
  /**
   * The module is held as an object because its provide method is an instance method, not static.
   */
  private final ContactsModules.Apis module;

  private final Provider<Retrofit> retrofitProvider;

  public ContactsModules_Apis_ProvideContactV2ApiFactory(ContactsModules.Apis module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactsApi get() {
    return provideContactV2Api(module, retrofitProvider.get());
  }

  public static ContactsModules_Apis_ProvideContactV2ApiFactory create(ContactsModules.Apis module,
      Provider<Retrofit> retrofitProvider) {
    return new ContactsModules_Apis_ProvideContactV2ApiFactory(module, retrofitProvider);
  }

  public static ContactsApi provideContactV2Api(ContactsModules.Apis instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because a
    // @Provides method not marked nullable must not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideContactV2Api(retrofit));
  }
}
