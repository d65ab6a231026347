package com.norletix.go_app.repositories.mobile_device;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.MobileDeviceApi;

public final class MobileDeviceRepository_Factory implements b_2<MobileDeviceRepository> {
  private final f<MobileDeviceApi> apiProvider;

  public MobileDeviceRepository_Factory(f<MobileDeviceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MobileDeviceRepository get() {
    // The api is read from the provider on every call rather than at construction, and each call
    // builds a new repository.
    return newInstance(apiProvider.get());
  }

  public static MobileDeviceRepository_Factory create(
      f<MobileDeviceApi> apiProvider) {
    return new MobileDeviceRepository_Factory(apiProvider);
  }

  public static MobileDeviceRepository newInstance(MobileDeviceApi api) {
    return new MobileDeviceRepository(api);
  }
}
