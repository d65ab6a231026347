/*
 * Supplies LabelRepository objects to Dagger. get resolves the label API from the stored provider,
 * and newInstance builds a new repository around it on each call.
 */
package com.norletix.go_app.repositories.label;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.LabelApi;

public final class LabelRepository_Factory implements Factory<LabelRepository> {
  private final Provider<LabelApi> apiProvider;

  public LabelRepository_Factory(Provider<LabelApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LabelRepository get() {
    return newInstance(apiProvider.get());
  }

  public static LabelRepository_Factory create(Provider<LabelApi> apiProvider) {
    return new LabelRepository_Factory(apiProvider);
  }

  public static LabelRepository newInstance(LabelApi labelApi) {
    return new LabelRepository(labelApi);
  }
}
