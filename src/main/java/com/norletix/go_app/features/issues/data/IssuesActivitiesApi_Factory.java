/*
 * Builds IssuesActivitiesApi objects for Dagger from a provided RetrofitIssuesActivitiesApi. get()
 * fetches the dependency and calls newInstance. newInstance can also be called directly with an
 * existing API object.
 */
package com.norletix.go_app.features.issues.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IssuesActivitiesApi_Factory implements Factory<IssuesActivitiesApi> {
  private final Provider<RetrofitIssuesActivitiesApi> apiProvider;

  public IssuesActivitiesApi_Factory(Provider<RetrofitIssuesActivitiesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public IssuesActivitiesApi get() {
    return newInstance(apiProvider.get());
  }

  public static IssuesActivitiesApi_Factory create(
      Provider<RetrofitIssuesActivitiesApi> apiProvider) {
    return new IssuesActivitiesApi_Factory(apiProvider);
  }

  /**
   * Constructs a fresh IssuesActivitiesApi every time and keeps no reference to it.
   */
  public static IssuesActivitiesApi newInstance(RetrofitIssuesActivitiesApi api) {
    return new IssuesActivitiesApi(api);
  }
}
