package com.norletix.go_app.repositories.vmrs;

import Ca.b_2;
import Ca.f;

import He.H_2;

import com.norletix.go_app.api.VmrsComponentApi;

/**
 * Each get() builds a new VmrsComponentRepository and asks both providers once.
 */
public final class VmrsComponentRepository_Factory implements b_2<VmrsComponentRepository> {
  private final f<H_2> dispatcherProvider;

  private final f<VmrsComponentApi> apiProvider;

  public VmrsComponentRepository_Factory(f<H_2> dispatcherProvider,
      f<VmrsComponentApi> apiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public VmrsComponentRepository get() {
    return newInstance(dispatcherProvider.get(), apiProvider.get());
  }

  public static VmrsComponentRepository_Factory create(
      f<H_2> dispatcherProvider,
      f<VmrsComponentApi> apiProvider) {
    return new VmrsComponentRepository_Factory(dispatcherProvider, apiProvider);
  }

  /**
   * Static, so a caller already holding a dispatcher and an API can build the repository without
   * wrapping them in providers.
   */
  public static VmrsComponentRepository newInstance(H_2 dispatcher,
      VmrsComponentApi api) {
    return new VmrsComponentRepository(dispatcher, api);
  }
}
