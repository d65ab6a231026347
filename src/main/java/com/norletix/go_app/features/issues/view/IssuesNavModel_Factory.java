/*
 * Builds IssuesNavModel objects for Dagger from an IssueRepository and a SessionService. The
 * factory stores both providers. get() fetches one value from each and passes them, repository
 * first, to newInstance, which calls the constructor. Every get() call yields a new view model
 * object.
 */
package com.norletix.go_app.features.issues.view;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.issue.IssueRepository;

public final class IssuesNavModel_Factory implements Factory<IssuesNavModel> {
  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public IssuesNavModel_Factory(Provider<IssueRepository> issueRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  /**
   * Both dependencies are fetched at this point, so the view model receives whatever each provider
   * yields at the moment of construction.
   */
  @Override
  public IssuesNavModel get() {
    return newInstance(issueRepositoryProvider.get(), sessionServiceProvider.get());
  }

  public static IssuesNavModel_Factory create(Provider<IssueRepository> issueRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new IssuesNavModel_Factory(issueRepositoryProvider, sessionServiceProvider);
  }

  public static IssuesNavModel newInstance(IssueRepository issueRepository,
      SessionService sessionService) {
    return new IssuesNavModel(issueRepository, sessionService);
  }
}
