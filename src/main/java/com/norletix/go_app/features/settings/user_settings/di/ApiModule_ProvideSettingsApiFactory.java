/*
 * Produces a SettingsApi by passing a Retrofit instance to ApiModule.provideSettingsApi. The
 * factory keeps the module instance and a Retrofit provider. Each get() resolves Retrofit and
 * calls the static helper, which rejects a null result from the module.
 */
package com.norletix.go_app.features.settings.user_settings.di;

import com.norletix.go_app.features.settings.user_settings.data.remote.SettingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApiModule_ProvideSettingsApiFactory implements Factory<SettingsApi> {
  // The module is held as an instance because provideSettingsApi is an instance method on
  // ApiModule.
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSettingsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsApi get() {
    return provideSettingsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideSettingsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSettingsApiFactory(module, retrofitProvider);
  }

  public static SettingsApi provideSettingsApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // failure shows at injection time and does not surface later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsApi(retrofit));
  }
}
