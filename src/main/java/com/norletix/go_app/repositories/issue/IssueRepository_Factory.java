/*
 * Builds IssueRepository objects from three providers: the app database, the issue API and the
 * resolvable issue API. create and the constructor only store the providers, and nothing is
 * resolved until get runs. get reads one value from each provider, in declaration order, and
 * passes them to newInstance.
 */
package com.norletix.go_app.repositories.issue;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.IssueApi;
import com.norletix.go_app.api.ResolvableIssueApi;
import com.norletix.go_app.models.AppDatabase;

public final class IssueRepository_Factory implements Factory<IssueRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<IssueApi> issuesApiProvider;

  private final Provider<ResolvableIssueApi> resolvableIssueApiProvider;

  public IssueRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<IssueApi> issuesApiProvider,
      Provider<ResolvableIssueApi> resolvableIssueApiProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.issuesApiProvider = issuesApiProvider;
    this.resolvableIssueApiProvider = resolvableIssueApiProvider;
  }

  @Override
  public IssueRepository get() {
    // The three dependencies have distinct types. A mismatch between this argument order and the
    // repository constructor therefore fails to compile instead of wiring the wrong object.
    return newInstance(appDatabaseProvider.get(), issuesApiProvider.get(), resolvableIssueApiProvider.get());
  }

  public static IssueRepository_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<IssueApi> issuesApiProvider,
      Provider<ResolvableIssueApi> resolvableIssueApiProvider) {
    return new IssueRepository_Factory(appDatabaseProvider, issuesApiProvider, resolvableIssueApiProvider);
  }

  public static IssueRepository newInstance(AppDatabase appDatabase, IssueApi issuesApi,
      ResolvableIssueApi resolvableIssueApi) {
    return new IssueRepository(appDatabase, issuesApi, resolvableIssueApi);
  }
}
