package com.norletix.go.common.session.language;

import Ca.b_2;
import Ca.f;

import com.norletix.go.common.session.services.SessionService;

/**
 * The device language is read from its provider at get() time and passed to the constructor. Each
 * GetAppLanguage keeps the value that was current when it was built.
 */
public final class GetAppLanguage_Factory implements b_2<GetAppLanguage> {
  private final f<String> currentDeviceLanguageProvider;

  private final f<SessionService> sessionServiceProvider;

  public GetAppLanguage_Factory(f<String> currentDeviceLanguageProvider,
      f<SessionService> sessionServiceProvider) {
    this.currentDeviceLanguageProvider = currentDeviceLanguageProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public GetAppLanguage get() {
    return newInstance(currentDeviceLanguageProvider.get(), sessionServiceProvider.get());
  }

  public static GetAppLanguage_Factory create(
      f<String> currentDeviceLanguageProvider,
      f<SessionService> sessionServiceProvider) {
    return new GetAppLanguage_Factory(currentDeviceLanguageProvider, sessionServiceProvider);
  }

  /**
   * Builds directly from ready values, bypassing the providers.
   */
  public static GetAppLanguage newInstance(String currentDeviceLanguage,
      SessionService sessionService) {
    return new GetAppLanguage(currentDeviceLanguage, sessionService);
  }
}
