package com.norletix.go_app.repositories.vmrs;

import Ca.b_2;
import Ca.f;

import He.H_2;

import com.norletix.go_app.api.VmrsSystemApi;

/**
 * Each get() returns a new VmrsSystemRepository. The dispatcher comes first and the API second,
 * matching the constructor's parameter order.
 */
public final class VmrsSystemRepository_Factory implements b_2<VmrsSystemRepository> {
  private final f<H_2> dispatcherProvider;

  private final f<VmrsSystemApi> apiProvider;

  public VmrsSystemRepository_Factory(f<H_2> dispatcherProvider,
      f<VmrsSystemApi> apiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public VmrsSystemRepository get() {
    return newInstance(dispatcherProvider.get(), apiProvider.get());
  }

  public static VmrsSystemRepository_Factory create(
      f<H_2> dispatcherProvider, f<VmrsSystemApi> apiProvider) {
    return new VmrsSystemRepository_Factory(dispatcherProvider, apiProvider);
  }

  public static VmrsSystemRepository newInstance(H_2 dispatcher, VmrsSystemApi api) {
    return new VmrsSystemRepository(dispatcher, api);
  }
}
