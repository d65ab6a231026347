package com.norletix.go_app.repositories.vmrs;

import Ca.b_2;
import Ca.f;

import He.H_2;

import com.norletix.go_app.api.VmrsSystemGroupApi;

/**
 * Each get() returns a new VmrsSystemGroupRepository built from one dispatcher and one
 * VmrsSystemGroupApi. Both are fetched from their providers on every call.
 */
public final class VmrsSystemGroupRepository_Factory implements b_2<VmrsSystemGroupRepository> {
  private final f<H_2> dispatcherProvider;

  private final f<VmrsSystemGroupApi> apiProvider;

  public VmrsSystemGroupRepository_Factory(f<H_2> dispatcherProvider,
      f<VmrsSystemGroupApi> apiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public VmrsSystemGroupRepository get() {
    return newInstance(dispatcherProvider.get(), apiProvider.get());
  }

  public static VmrsSystemGroupRepository_Factory create(
      f<H_2> dispatcherProvider,
      f<VmrsSystemGroupApi> apiProvider) {
    return new VmrsSystemGroupRepository_Factory(dispatcherProvider, apiProvider);
  }

  public static VmrsSystemGroupRepository newInstance(H_2 dispatcher,
      VmrsSystemGroupApi api) {
    return new VmrsSystemGroupRepository(dispatcher, api);
  }
}
