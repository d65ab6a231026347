/*
 * Builds VmrsSystemRepository instances for Dagger from a CoroutineDispatcher provider and a
 * VmrsSystemApi provider, resolving both only when get runs and passing them to the constructor
 * through newInstance.
 */
package com.norletix.go_app.repositories.vmrs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.api.VmrsSystemApi;

public final class VmrsSystemRepository_Factory implements Factory<VmrsSystemRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<VmrsSystemApi> apiProvider;

  public VmrsSystemRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<VmrsSystemApi> apiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public VmrsSystemRepository get() {
    // Each call reads both providers, dispatcher first, and returns a new repository.
    return newInstance(dispatcherProvider.get(), apiProvider.get());
  }

  public static VmrsSystemRepository_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<VmrsSystemApi> apiProvider) {
    return new VmrsSystemRepository_Factory(dispatcherProvider, apiProvider);
  }

  /**
   * Lets callers that already hold a dispatcher and an api build the repository without providers.
   */
  public static VmrsSystemRepository newInstance(CoroutineDispatcher dispatcher, VmrsSystemApi api) {
    return new VmrsSystemRepository(dispatcher, api);
  }
}
