/*
 * Creates GetAppLanguage objects from a device language string and a SessionService, both read
 * from providers when get() runs. newInstance does the construction, so callers that already hold
 * the two values can build one without providers.
 */
package com.norletix.go.common.session.language;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;

public final class GetAppLanguage_Factory implements Factory<GetAppLanguage> {
  private final Provider<String> currentDeviceLanguageProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public GetAppLanguage_Factory(Provider<String> currentDeviceLanguageProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.currentDeviceLanguageProvider = currentDeviceLanguageProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public GetAppLanguage get() {
    // Every call builds a new GetAppLanguage. The language string is read from its provider at
    // call time, not when the factory was created.
    return newInstance(currentDeviceLanguageProvider.get(), sessionServiceProvider.get());
  }

  public static GetAppLanguage_Factory create(
      Provider<String> currentDeviceLanguageProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new GetAppLanguage_Factory(currentDeviceLanguageProvider, sessionServiceProvider);
  }

  public static GetAppLanguage newInstance(String currentDeviceLanguage,
      SessionService sessionService) {
    return new GetAppLanguage(currentDeviceLanguage, sessionService);
  }
}
