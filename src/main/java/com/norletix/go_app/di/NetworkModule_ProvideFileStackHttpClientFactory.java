/*
 * Dagger factory for an OkHttpClient that NetworkModule.INSTANCE builds from the application
 * Context alone. Only the Context provider is kept, and it is read and the module called again on
 * every get(). The static provideFileStackHttpClient takes a Context directly, and a null client
 * from the module causes an exception.
 */
package com.norletix.go_app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideFileStackHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> applicationContextProvider;

  public NetworkModule_ProvideFileStackHttpClientFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideFileStackHttpClient(applicationContextProvider.get());
  }

  public static NetworkModule_ProvideFileStackHttpClientFactory create(
      Provider<Context> applicationContextProvider) {
    return new NetworkModule_ProvideFileStackHttpClientFactory(applicationContextProvider);
  }

  public static OkHttpClient provideFileStackHttpClient(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFileStackHttpClient(applicationContext));
  }
}
