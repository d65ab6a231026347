/*
 * Supplies IssueResolutionRepository objects to Dagger. It reads the issue resolution API from a
 * stored provider and passes it to the repository constructor.
 */
package com.norletix.go_app.repositories.issue_resolution;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.IssueResolutionApi;

public final class IssueResolutionRepository_Factory implements Factory<IssueResolutionRepository> {
  private final Provider<IssueResolutionApi> issueResolutionApiProvider;

  public IssueResolutionRepository_Factory(
      Provider<IssueResolutionApi> issueResolutionApiProvider) {
    this.issueResolutionApiProvider = issueResolutionApiProvider;
  }

  @Override
  public IssueResolutionRepository get() {
    // The provider is queried again on every call, so each returned repository gets whatever API
    // instance the provider yields at that moment.
    return newInstance(issueResolutionApiProvider.get());
  }

  public static IssueResolutionRepository_Factory create(
      Provider<IssueResolutionApi> issueResolutionApiProvider) {
    return new IssueResolutionRepository_Factory(issueResolutionApiProvider);
  }

  public static IssueResolutionRepository newInstance(IssueResolutionApi issueResolutionApi) {
    return new IssueResolutionRepository(issueResolutionApi);
  }
}
