/*
 * Builds a new PartViewModel from the Application on every get. The Application comes from a
 * stored provider that is only queried when get runs.
 */
package com.norletix.go_app.view_models.parts;

import dagger.internal.Provider;
import dagger.internal.Factory;

import android.app.Application;

public final class PartViewModel_Factory implements Factory<PartViewModel> {
  private final Provider<Application> applicationProvider;

  public PartViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PartViewModel get() {
    // The provider is queried again on each call, and each call yields a new view model.
    return newInstance(applicationProvider.get());
  }

  public static PartViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new PartViewModel_Factory(applicationProvider);
  }

  public static PartViewModel newInstance(Application application) {
    return new PartViewModel(application);
  }
}
