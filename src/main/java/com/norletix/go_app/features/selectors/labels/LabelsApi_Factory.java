package com.norletix.go_app.features.selectors.labels;

import injection.ButtonContent;
import injection.EventsProvidersManager;

public final class LabelsApi_Factory implements EventsProvidersManager<LabelsApi> {
  private final ButtonContent<RetrofitLabelsApi> apiProvider;

  public LabelsApi_Factory(ButtonContent<RetrofitLabelsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LabelsApi get() {
    // Resolves RetrofitLabelsApi on every call and wraps it in a new LabelsApi.
    return newInstance(apiProvider.get());
  }

  public static LabelsApi_Factory create(ButtonContent<RetrofitLabelsApi> apiProvider) {
    return new LabelsApi_Factory(apiProvider);
  }

  /**
   * Direct path for callers already holding the API.
   */
  public static LabelsApi newInstance(RetrofitLabelsApi api) {
    return new LabelsApi(api);
  }
}
