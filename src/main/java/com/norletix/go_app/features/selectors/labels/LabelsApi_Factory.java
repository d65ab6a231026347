/*
 * Supplies LabelsApi to Dagger. Each get() takes a RetrofitLabelsApi from the provider and passes
 * it to newInstance, which wraps it in a new LabelsApi; create() only keeps the provider.
 */
package com.norletix.go_app.features.selectors.labels;

import dagger.internal.Factory;
import dagger.internal.Provider;


public final class LabelsApi_Factory implements Factory<LabelsApi> {
  private final Provider<RetrofitLabelsApi> apiProvider;

  public LabelsApi_Factory(Provider<RetrofitLabelsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LabelsApi get() {
    return newInstance(apiProvider.get());
  }

  public static LabelsApi_Factory create(Provider<RetrofitLabelsApi> apiProvider) {
    return new LabelsApi_Factory(apiProvider);
  }

  public static LabelsApi newInstance(RetrofitLabelsApi api) {
    return new LabelsApi(api);
  }
}
