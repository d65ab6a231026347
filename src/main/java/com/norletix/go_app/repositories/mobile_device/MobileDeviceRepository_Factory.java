/*
 * Supplies MobileDeviceRepository objects to Dagger: the constructor only stores the API provider,
 * and get() resolves it and passes the result through newInstance.
 */
package com.norletix.go_app.repositories.mobile_device;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.MobileDeviceApi;

public final class MobileDeviceRepository_Factory implements Factory<MobileDeviceRepository> {
  private final Provider<MobileDeviceApi> apiProvider;

  public MobileDeviceRepository_Factory(Provider<MobileDeviceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MobileDeviceRepository get() {
    // Each call builds a new repository; whether the API object is shared depends on how its
    // provider is bound.
    return newInstance(apiProvider.get());
  }

  public static MobileDeviceRepository_Factory create(
      Provider<MobileDeviceApi> apiProvider) {
    return new MobileDeviceRepository_Factory(apiProvider);
  }

  public static MobileDeviceRepository newInstance(MobileDeviceApi api) {
    return new MobileDeviceRepository(api);
  }
}
