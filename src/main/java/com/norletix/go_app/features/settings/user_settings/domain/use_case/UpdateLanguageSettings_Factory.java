/*
 * Builds UpdateLanguageSettings use cases for Dagger. The constructor and the static create store
 * three providers: session service, language getter and settings repository. Each get() reads one
 * value from every provider and passes them to newInstance, which calls the use case constructor.
 * A new use case is built on every call, and whether its dependencies are shared depends on how
 * those providers are scoped.
 */
package com.norletix.go_app.features.settings.user_settings.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go.common.session.language.GetAppLanguage;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.settings.user_settings.domain.repository.SettingsRepository;

public final class UpdateLanguageSettings_Factory implements Factory<UpdateLanguageSettings> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<GetAppLanguage> getAppLanguageProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public UpdateLanguageSettings_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<GetAppLanguage> getAppLanguageProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.getAppLanguageProvider = getAppLanguageProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public UpdateLanguageSettings get() {
    // If a provider throws, no use case is built, and providers to its right are not read, since
    // Java evaluates arguments left to right.
    return newInstance(sessionServiceProvider.get(), getAppLanguageProvider.get(), settingsRepositoryProvider.get());
  }

  public static UpdateLanguageSettings_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<GetAppLanguage> getAppLanguageProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new UpdateLanguageSettings_Factory(sessionServiceProvider, getAppLanguageProvider, settingsRepositoryProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the use case without any
   * providers.
   */
  public static UpdateLanguageSettings newInstance(SessionService sessionService,
      GetAppLanguage getAppLanguage, SettingsRepository settingsRepository) {
    return new UpdateLanguageSettings(sessionService, getAppLanguage, settingsRepository);
  }
}
