/*
 * Builds VmrsAssemblyRepository instances for Dagger from two providers, a CoroutineDispatcher and
 * a VmrsAssemblyApi. Both values are resolved only when get runs, then handed to the constructor
 * through newInstance.
 */
package com.norletix.go_app.repositories.vmrs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.api.VmrsAssemblyApi;

public final class VmrsAssemblyRepository_Factory implements Factory<VmrsAssemblyRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<VmrsAssemblyApi> apiProvider;

  public VmrsAssemblyRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<VmrsAssemblyApi> apiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public VmrsAssemblyRepository get() {
    // The dispatcher provider is queried before the api provider, matching the constructor's
    // parameter order; each call yields a new repository.
    return newInstance(dispatcherProvider.get(), apiProvider.get());
  }

  public static VmrsAssemblyRepository_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<VmrsAssemblyApi> apiProvider) {
    return new VmrsAssemblyRepository_Factory(dispatcherProvider, apiProvider);
  }

  /**
   * Builds the repository directly from ready values, bypassing the providers, with the dispatcher
   * first and the api second.
   */
  public static VmrsAssemblyRepository newInstance(CoroutineDispatcher dispatcher,
      VmrsAssemblyApi api) {
    return new VmrsAssemblyRepository(dispatcher, api);
  }
}
