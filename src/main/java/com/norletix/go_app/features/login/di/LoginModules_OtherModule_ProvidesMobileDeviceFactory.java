/*
 * Produces a MobileDevice by passing the application Context to the providesMobileDevice method of
 * a LoginModules.OtherModule. The Context provider is held unresolved until get() is called. get()
 * then delegates to a static method that callers with a module and a Context can also call
 * directly.
 */
package com.norletix.go_app.features.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


import android.content.Context;

import com.norletix.go.common.model.MobileDevice;

public final class LoginModules_OtherModule_ProvidesMobileDeviceFactory implements Factory<MobileDevice> {
  private final LoginModules.OtherModule module;

  private final Provider<Context> applicationContextProvider;

  public LoginModules_OtherModule_ProvidesMobileDeviceFactory(LoginModules.OtherModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public MobileDevice get() {
    // The Context is fetched from its provider on every call, so each MobileDevice request runs
    // the module method again with whatever Context the provider currently supplies.
    return providesMobileDevice(module, applicationContextProvider.get());
  }

  public static LoginModules_OtherModule_ProvidesMobileDeviceFactory create(
      LoginModules.OtherModule module, Provider<Context> applicationContextProvider) {
    return new LoginModules_OtherModule_ProvidesMobileDeviceFactory(module, applicationContextProvider);
  }

  public static MobileDevice providesMobileDevice(LoginModules.OtherModule instance,
      Context applicationContext) {
    // The Dagger null check throws NullPointerException if the module yields no MobileDevice, so
    // the failure surfaces at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesMobileDevice(applicationContext));
  }
}
