/*
 * Binds the DemoAuthRepository interface through the providesDemoAuthRepository method of a
 * LoginModules.RepositoryModule. The DemoAuthApi comes from a provider that is resolved inside
 * get(). The result then passes through the static providesDemoAuthRepository and its null check.
 * This path goes through the module, unlike DemoAuthRepositoryImpl_Factory, which calls the
 * constructor directly, so the module decides which implementation is returned.
 */
package com.norletix.go_app.features.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


import com.norletix.go_app.features.login.data.api.DemoAuthApi;
import com.norletix.go_app.features.login.data.repository.DemoAuthRepository;

public final class LoginModules_RepositoryModule_ProvidesDemoAuthRepositoryFactory implements Factory<DemoAuthRepository> {
  private final LoginModules.RepositoryModule module;

  private final Provider<DemoAuthApi> demoAuthApiProvider;

  public LoginModules_RepositoryModule_ProvidesDemoAuthRepositoryFactory(
      LoginModules.RepositoryModule module, Provider<DemoAuthApi> demoAuthApiProvider) {
    this.module = module;
    this.demoAuthApiProvider = demoAuthApiProvider;
  }

  @Override
  public DemoAuthRepository get() {
    // The API is resolved per call rather than stored, so the factory follows whatever instance
    // the provider returns each time.
    return providesDemoAuthRepository(module, demoAuthApiProvider.get());
  }

  public static LoginModules_RepositoryModule_ProvidesDemoAuthRepositoryFactory create(
      LoginModules.RepositoryModule module, Provider<DemoAuthApi> demoAuthApiProvider) {
    return new LoginModules_RepositoryModule_ProvidesDemoAuthRepositoryFactory(module, demoAuthApiProvider);
  }

  public static DemoAuthRepository providesDemoAuthRepository(LoginModules.RepositoryModule instance,
      DemoAuthApi demoAuthApi) {
    // A null from the module makes Dagger's check throw NullPointerException, which blocks a null
    // repository from reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesDemoAuthRepository(demoAuthApi));
  }
}
