/*
 * Builds IssuesApi objects for Dagger from two dependencies: a RetrofitIssuesApi and an
 * IssuesSdkApi. get() pulls one value from each provider and passes both to newInstance. The
 * argument order must match the IssuesApi constructor.
 */
package com.norletix.go_app.features.issues.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import sdk.IssuesSdkApi;

public final class IssuesApi_Factory implements Factory<IssuesApi> {
  private final Provider<RetrofitIssuesApi> apiProvider;

  private final Provider<IssuesSdkApi> sdkApiProvider;

  public IssuesApi_Factory(Provider<RetrofitIssuesApi> apiProvider,
      Provider<IssuesSdkApi> sdkApiProvider) {
    this.apiProvider = apiProvider;
    this.sdkApiProvider = sdkApiProvider;
  }

  /**
   * Fetches the Retrofit API before the SDK API. Both are fetched again on every get() call.
   */
  @Override
  public IssuesApi get() {
    return newInstance(apiProvider.get(), sdkApiProvider.get());
  }

  public static IssuesApi_Factory create(Provider<RetrofitIssuesApi> apiProvider,
      Provider<IssuesSdkApi> sdkApiProvider) {
    return new IssuesApi_Factory(apiProvider, sdkApiProvider);
  }

  public static IssuesApi newInstance(RetrofitIssuesApi api, IssuesSdkApi sdkApi) {
    return new IssuesApi(api, sdkApi);
  }
}
