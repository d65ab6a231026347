package com.norletix.go_app.features.attachments.photos;

import Ca.f;

import com.norletix.go.common.session.services.SessionService;

import qa.a_2;

public final class PhotoListFragment_MembersInjector implements a_2<PhotoListFragment> {
  private final f<SessionService> sessionServiceProvider;

  public PhotoListFragment_MembersInjector(f<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static a_2<PhotoListFragment> create(
      f<SessionService> sessionServiceProvider) {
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
