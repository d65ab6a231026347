/*
 * Supplies DemoAuthRepositoryImpl objects through Dagger's Factory interface. The DemoAuthApi
 * provider is stored unresolved and is only asked for a value inside get(), which passes that
 * value to newInstance. Code that already holds an API object can call newInstance directly.
 */
package com.norletix.go_app.features.login.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;


import com.norletix.go_app.features.login.data.api.DemoAuthApi;

public final class DemoAuthRepositoryImpl_Factory implements Factory<DemoAuthRepositoryImpl> {
  private final Provider<DemoAuthApi> demoAuthApiProvider;

  public DemoAuthRepositoryImpl_Factory(Provider<DemoAuthApi> demoAuthApiProvider) {
    this.demoAuthApiProvider = demoAuthApiProvider;
  }

  @Override
  public DemoAuthRepositoryImpl get() {
    // Each call runs the constructor again, so any sharing of one repository has to come from
    // whatever wraps this factory.
    return newInstance(demoAuthApiProvider.get());
  }

  public static DemoAuthRepositoryImpl_Factory create(
      Provider<DemoAuthApi> demoAuthApiProvider) {
    return new DemoAuthRepositoryImpl_Factory(demoAuthApiProvider);
  }

  public static DemoAuthRepositoryImpl newInstance(DemoAuthApi demoAuthApi) {
    return new DemoAuthRepositoryImpl(demoAuthApi);
  }
}
