/*
 * Builds VmrsComponentRepository instances for Dagger from a CoroutineDispatcher provider and a
 * VmrsComponentApi provider. The providers are held unresolved and read only when get runs, after
 * which the values go to the constructor through newInstance.
 */
package com.norletix.go_app.repositories.vmrs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.api.VmrsComponentApi;

public final class VmrsComponentRepository_Factory implements Factory<VmrsComponentRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<VmrsComponentApi> apiProvider;

  public VmrsComponentRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<VmrsComponentApi> apiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public VmrsComponentRepository get() {
    // Both providers are read on every call, dispatcher first, so each call returns a distinct
    // repository.
    return newInstance(dispatcherProvider.get(), apiProvider.get());
  }

  public static VmrsComponentRepository_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<VmrsComponentApi> apiProvider) {
    return new VmrsComponentRepository_Factory(dispatcherProvider, apiProvider);
  }

  /**
   * Shares the constructor path with get, so a change to the repository's constructor needs
   * updating only here.
   */
  public static VmrsComponentRepository newInstance(CoroutineDispatcher dispatcher,
      VmrsComponentApi api) {
    return new VmrsComponentRepository(dispatcher, api);
  }
}
