/*
 * Builds OfflineInspectionsSettingsBuilder objects from a Context and a UserPreferencesService.
 * create stores the two providers. Each get fetches one value from each provider and passes them
 * to newInstance, which calls the constructor, so every get yields a new builder.
 */
package com.norletix.go_app.features.settings.offline_inspections;

import dagger.internal.Factory;
import dagger.internal.Provider;


import android.content.Context;

import com.norletix.go_app.services.UserPreferencesService;

public final class OfflineInspectionsSettingsBuilder_Factory implements Factory<OfflineInspectionsSettingsBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  public OfflineInspectionsSettingsBuilder_Factory(Provider<Context> contextProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    this.contextProvider = contextProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
  }

  @Override
  public OfflineInspectionsSettingsBuilder get() {
    return newInstance(contextProvider.get(), userPreferencesServiceProvider.get());
  }

  public static OfflineInspectionsSettingsBuilder_Factory create(Provider<Context> contextProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    return new OfflineInspectionsSettingsBuilder_Factory(contextProvider, userPreferencesServiceProvider);
  }

  /**
   * This is static, so a caller that already holds both values can build the object without going
   * through providers or a factory instance.
   */
  public static OfflineInspectionsSettingsBuilder newInstance(Context context,
      UserPreferencesService userPreferencesService) {
    return new OfflineInspectionsSettingsBuilder(context, userPreferencesService);
  }
}
