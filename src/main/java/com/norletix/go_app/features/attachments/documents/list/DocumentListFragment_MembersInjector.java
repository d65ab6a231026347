/*
 * Fills the sessionService field of a DocumentListFragment. injectMembers resolves the
 * SessionService provider and delegates to the static injectSessionService, which assigns the
 * field directly. That direct assignment requires the field to be visible from this package.
 */
package com.norletix.go_app.features.attachments.documents.list;

import dagger.MembersInjector;
import dagger.internal.Provider;


import com.norletix.go.common.session.services.SessionService;


public final class DocumentListFragment_MembersInjector implements MembersInjector<DocumentListFragment> {
  private final Provider<SessionService> sessionServiceProvider;

  public DocumentListFragment_MembersInjector(
      Provider<SessionService> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  public static MembersInjector<DocumentListFragment> create(
      Provider<SessionService> sessionServiceProvider) {
    return new DocumentListFragment_MembersInjector(sessionServiceProvider);
  }

  @Override
  public void injectMembers(DocumentListFragment instance) {
    // The provider is asked again on every injectMembers call; this class caches no
    // SessionService.
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectSessionService(DocumentListFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }
}
