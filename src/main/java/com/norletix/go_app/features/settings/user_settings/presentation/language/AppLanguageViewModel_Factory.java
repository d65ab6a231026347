/*
 * Creates AppLanguageViewModel objects. The constructor stores providers for the saved state
 * handle, session service and supported languages. Each get() reads one value from each provider
 * and passes them to newInstance. Every call therefore builds a new view model, and the providers
 * decide whether the dependencies it receives are shared.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.language;

import dagger.internal.Factory;
import dagger.internal.Provider;


import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.settings.user_settings.di.SupportedLanguages;

public final class AppLanguageViewModel_Factory implements Factory<AppLanguageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<SupportedLanguages> supportedLanguagesProvider;

  public AppLanguageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SupportedLanguages> supportedLanguagesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.supportedLanguagesProvider = supportedLanguagesProvider;
  }

  @Override
  public AppLanguageViewModel get() {
    // Providers are read in constructor parameter order: saved state handle, then session service,
    // then supported languages. If one throws, the later ones are not read.
    return newInstance(savedStateHandleProvider.get(), sessionServiceProvider.get(), supportedLanguagesProvider.get());
  }

  public static AppLanguageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SupportedLanguages> supportedLanguagesProvider) {
    return new AppLanguageViewModel_Factory(savedStateHandleProvider, sessionServiceProvider, supportedLanguagesProvider);
  }

  /**
   * Static, so code already holding the three dependencies can build the view model directly
   * without providers.
   */
  public static AppLanguageViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionService sessionService, SupportedLanguages supportedLanguages) {
    return new AppLanguageViewModel(savedStateHandle, sessionService, supportedLanguages);
  }
}
