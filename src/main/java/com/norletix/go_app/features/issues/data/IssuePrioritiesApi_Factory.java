/*
 * Builds IssuePrioritiesApi objects for Dagger by taking a RetrofitIssuePrioritiesApi from its
 * provider and passing it to the constructor. get() does this on every call, and newInstance lets
 * callers supply the dependency directly.
 */
package com.norletix.go_app.features.issues.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IssuePrioritiesApi_Factory implements Factory<IssuePrioritiesApi> {
  private final Provider<RetrofitIssuePrioritiesApi> apiProvider;

  public IssuePrioritiesApi_Factory(Provider<RetrofitIssuePrioritiesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public IssuePrioritiesApi get() {
    return newInstance(apiProvider.get());
  }

  public static IssuePrioritiesApi_Factory create(
      Provider<RetrofitIssuePrioritiesApi> apiProvider) {
    return new IssuePrioritiesApi_Factory(apiProvider);
  }

  /**
   * Creates a new IssuePrioritiesApi on each call with no caching; any reuse of instances depends
   * on how the binding is scoped.
   */
  public static IssuePrioritiesApi newInstance(RetrofitIssuePrioritiesApi api) {
    return new IssuePrioritiesApi(api);
  }
}
