package com.norletix.go_app.features.attachments.documents.list;

import Ca.f;

import com.norletix.go.common.session.services.SessionService;

import qa.a_2;

public final class DocumentListFragment_MembersInjector implements a_2<DocumentListFragment> {
  private final f<SessionService> sessionServiceProvider;

  public DocumentListFragment_MembersInjector(
      f<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static a_2<DocumentListFragment> create(
      f<SessionService> sessionServiceProvider) {
    return new DocumentListFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(DocumentListFragment instance) {
    injectSessionService(instance, sessionServiceProvider.get());
  }

  /**
   * Assigns the field directly, so sessionService must stay non-private and visible in this
   * package.
   */
  public static void injectSessionService(DocumentListFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
