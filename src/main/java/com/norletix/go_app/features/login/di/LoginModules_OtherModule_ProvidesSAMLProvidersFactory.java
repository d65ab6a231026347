/*
 * Produces SAMLProviders from the providesSAMLProviders method of a LoginModules.OtherModule,
 * using a SessionService and an Environment. The factory stores the module and one provider for
 * each dependency. get() resolves both providers and passes them, in the order the module method
 * declares, to the static providesSAMLProviders, which also checks the result for null. Callers
 * that already hold the dependencies can use that static method without building a factory.
 */
package com.norletix.go_app.features.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


import com.norletix.go.common.global.utils.Environment;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.login.saml.SAMLProviders;

public final class LoginModules_OtherModule_ProvidesSAMLProvidersFactory implements Factory<SAMLProviders> {
  private final LoginModules.OtherModule module;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<Environment> environmentProvider;

  public LoginModules_OtherModule_ProvidesSAMLProvidersFactory(LoginModules.OtherModule module,
      Provider<SessionService> sessionServiceProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.sessionServiceProvider = sessionServiceProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public SAMLProviders get() {
    // Arguments are evaluated left to right, so SessionService is resolved before Environment, and
    // both are resolved again on every call.
    return providesSAMLProviders(module, sessionServiceProvider.get(), environmentProvider.get());
  }

  public static LoginModules_OtherModule_ProvidesSAMLProvidersFactory create(
      LoginModules.OtherModule module, Provider<SessionService> sessionServiceProvider,
      Provider<Environment> environmentProvider) {
    return new LoginModules_OtherModule_ProvidesSAMLProvidersFactory(module, sessionServiceProvider, environmentProvider);
  }

  public static SAMLProviders providesSAMLProviders(LoginModules.OtherModule instance,
      SessionService sessionService, Environment environment) {
    // The check throws NullPointerException if the module returns null, so a missing SAMLProviders
    // is reported where it is injected.
    return Preconditions.checkNotNullFromProvides(instance.providesSAMLProviders(sessionService, environment));
  }
}
