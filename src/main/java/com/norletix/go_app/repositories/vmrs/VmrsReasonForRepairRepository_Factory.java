package com.norletix.go_app.repositories.vmrs;

import Ca.b_2;
import Ca.f;

import He.H_2;

import com.norletix.go_app.api.VmrsReasonsForRepairApi;

/**
 * The API type is named VmrsReasonsForRepairApi, plural, while the repository and factory use the
 * singular. Keep each name exactly as written when editing.
 */
public final class VmrsReasonForRepairRepository_Factory implements b_2<VmrsReasonForRepairRepository> {
  private final f<H_2> dispatcherProvider;

  private final f<VmrsReasonsForRepairApi> apiProvider;

  public VmrsReasonForRepairRepository_Factory(f<H_2> dispatcherProvider,
      f<VmrsReasonsForRepairApi> apiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public VmrsReasonForRepairRepository get() {
    // Each call asks both providers once and returns a new repository.
    return newInstance(dispatcherProvider.get(), apiProvider.get());
  }

  public static VmrsReasonForRepairRepository_Factory create(
      f<H_2> dispatcherProvider,
      f<VmrsReasonsForRepairApi> apiProvider) {
    return new VmrsReasonForRepairRepository_Factory(dispatcherProvider, apiProvider);
  }

  public static VmrsReasonForRepairRepository newInstance(H_2 dispatcher,
      VmrsReasonsForRepairApi api) {
    return new VmrsReasonForRepairRepository(dispatcher, api);
  }
}
