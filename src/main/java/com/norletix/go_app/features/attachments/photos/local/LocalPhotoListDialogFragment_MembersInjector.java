package com.norletix.go_app.features.attachments.photos.local;

import dagger.MembersInjector;
import dagger.internal.Provider;


import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.attachments.photos.PhotoListFragment_MembersInjector;
import com.norletix.go_app.services.UserPreferencesService;


public final class LocalPhotoListDialogFragment_MembersInjector implements MembersInjector<LocalPhotoListDialogFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  public LocalPhotoListDialogFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
  }

  public static MembersInjector<LocalPhotoListDialogFragment> create(
      Provider<SessionService> sessionServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider) {
    return new LocalPhotoListDialogFragment_MembersInjector(sessionServiceProvider, userPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(LocalPhotoListDialogFragment instance) {
    // The inherited sessionService is set through the parent injector before this class's own
    // field. Both providers are read on each call.
    PhotoListFragment_MembersInjector.injectSessionService(instance, sessionServiceProvider.get());
    injectUserPreferencesService(instance, userPreferencesServiceProvider.get());
  }

  /**
   * This writes the field directly, so userPreferencesService must stay accessible here. Any
   * earlier value is overwritten on each injection.
   */
  public static void injectUserPreferencesService(LocalPhotoListDialogFragment instance,
      UserPreferencesService userPreferencesService) {
    instance.userPreferencesService = userPreferencesService;
  }
}
