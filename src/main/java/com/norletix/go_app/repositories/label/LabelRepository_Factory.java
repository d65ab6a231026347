package com.norletix.go_app.repositories.label;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.LabelApi;

/**
 * get() reads the provider and always wraps the result in a new LabelRepository.
 */
public final class LabelRepository_Factory implements b_2<LabelRepository> {
  private final f<LabelApi> apiProvider;

  public LabelRepository_Factory(f<LabelApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LabelRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static LabelRepository_Factory create(f<LabelApi> apiProvider) {
    return new LabelRepository_Factory(apiProvider);
  }

  public static LabelRepository newInstance(LabelApi labelApi) {
    return new LabelRepository(labelApi);
  }
}
