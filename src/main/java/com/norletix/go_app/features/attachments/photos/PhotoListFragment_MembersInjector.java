package com.norletix.go_app.features.attachments.photos;

import dagger.MembersInjector;
import dagger.internal.Provider;


import com.norletix.go.common.session.services.SessionService;


public final class PhotoListFragment_MembersInjector implements MembersInjector<PhotoListFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public PhotoListFragment_MembersInjector(Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<PhotoListFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new PhotoListFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(PhotoListFragment instance) {
    // The provider is read on every injectMembers call, not once at construction.
    injectSessionService(instance, sessionServiceProvider.get());
  }

  /**
   * This is static so subclass injectors can reuse it, as LocalPhotoListDialogFragment's does. It
   * writes the field directly, so sessionService must not be private.
   */
  public static void injectSessionService(PhotoListFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
