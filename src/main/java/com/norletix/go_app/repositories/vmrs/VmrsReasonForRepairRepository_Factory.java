/*
 * Builds VmrsReasonForRepairRepository instances for Dagger from a CoroutineDispatcher provider
 * and a VmrsReasonsForRepairApi provider. Neither provider is read until get runs, and both
 * resulting values go to the constructor via newInstance.
 */
package com.norletix.go_app.repositories.vmrs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.api.VmrsReasonsForRepairApi;

/**
 * The api type is spelled with the plural "Reasons" while the repository uses "Reason", so
 * searches for one name will not find the other.
 */
public final class VmrsReasonForRepairRepository_Factory implements Factory<VmrsReasonForRepairRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<VmrsReasonsForRepairApi> apiProvider;

  public VmrsReasonForRepairRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<VmrsReasonsForRepairApi> apiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public VmrsReasonForRepairRepository get() {
    // Resolves the dispatcher, then the api, on every call, so each call returns a new repository.
    return newInstance(dispatcherProvider.get(), apiProvider.get());
  }

  public static VmrsReasonForRepairRepository_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<VmrsReasonsForRepairApi> apiProvider) {
    return new VmrsReasonForRepairRepository_Factory(dispatcherProvider, apiProvider);
  }

  /**
   * Accepts values that are already resolved, in the same order get supplies them.
   */
  public static VmrsReasonForRepairRepository newInstance(CoroutineDispatcher dispatcher,
      VmrsReasonsForRepairApi api) {
    return new VmrsReasonForRepairRepository(dispatcher, api);
  }
}
