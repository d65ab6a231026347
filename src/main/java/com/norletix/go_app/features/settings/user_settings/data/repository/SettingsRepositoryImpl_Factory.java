/*
 * Builds SettingsRepositoryImpl instances from a SettingsApi provider and a SessionService
 * provider. Both providers are kept unresolved until get(), which fetches one value from each and
 * passes them, api first, to newInstance. create() builds the factory, and newInstance()
 * constructs the repository from values that are already resolved.
 */
package com.norletix.go_app.features.settings.user_settings.data.repository;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.settings.user_settings.data.remote.SettingsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  private final Provider<SettingsApi> apiProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public SettingsRepositoryImpl_Factory(Provider<SettingsApi> apiProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.apiProvider = apiProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    // A new repository is built on every call; whether callers share one instance depends on the
    // scope applied where this factory is used.
    return newInstance(apiProvider.get(), sessionServiceProvider.get());
  }

  public static SettingsRepositoryImpl_Factory create(Provider<SettingsApi> apiProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new SettingsRepositoryImpl_Factory(apiProvider, sessionServiceProvider);
  }

  // Argument order follows the SettingsRepositoryImpl constructor: api, then sessionService.
  public static SettingsRepositoryImpl newInstance(SettingsApi api, SessionService sessionService) {
    return new SettingsRepositoryImpl(api, sessionService);
  }
}
