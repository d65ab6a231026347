package com.norletix.go_app.repositories.vmrs;

import Ca.b_2;
import Ca.f;

import He.H_2;

import com.norletix.go_app.api.VmrsAssemblyApi;

/**
 * Each get() builds a new VmrsAssemblyRepository.
 */
public final class VmrsAssemblyRepository_Factory implements b_2<VmrsAssemblyRepository> {
  private final f<H_2> dispatcherProvider;

  private final f<VmrsAssemblyApi> apiProvider;

  public VmrsAssemblyRepository_Factory(f<H_2> dispatcherProvider,
      f<VmrsAssemblyApi> apiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public VmrsAssemblyRepository get() {
    // dispatcherProvider is asked before apiProvider, and each is asked once per call.
    return newInstance(dispatcherProvider.get(), apiProvider.get());
  }

  public static VmrsAssemblyRepository_Factory create(
      f<H_2> dispatcherProvider,
      f<VmrsAssemblyApi> apiProvider) {
    return new VmrsAssemblyRepository_Factory(dispatcherProvider, apiProvider);
  }

  /**
   * Argument order is dispatcher first, then API, matching the repository constructor.
   */
  public static VmrsAssemblyRepository newInstance(H_2 dispatcher,
      VmrsAssemblyApi api) {
    return new VmrsAssemblyRepository(dispatcher, api);
  }
}
