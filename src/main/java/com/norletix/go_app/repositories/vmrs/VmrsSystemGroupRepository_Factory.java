/*
 * Builds VmrsSystemGroupRepository instances for Dagger from a CoroutineDispatcher provider and a
 * VmrsSystemGroupApi provider. The providers are stored as given and resolved only inside get,
 * which forwards both values to the constructor through newInstance.
 */
package com.norletix.go_app.repositories.vmrs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.api.VmrsSystemGroupApi;

public final class VmrsSystemGroupRepository_Factory implements Factory<VmrsSystemGroupRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<VmrsSystemGroupApi> apiProvider;

  public VmrsSystemGroupRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<VmrsSystemGroupApi> apiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public VmrsSystemGroupRepository get() {
    // No instance is kept, so each call constructs another repository from whatever the two
    // providers return at that moment.
    return newInstance(dispatcherProvider.get(), apiProvider.get());
  }

  public static VmrsSystemGroupRepository_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<VmrsSystemGroupApi> apiProvider) {
    return new VmrsSystemGroupRepository_Factory(dispatcherProvider, apiProvider);
  }

  /**
   * The argument order here, dispatcher then api, must stay in step with both get and the
   * repository constructor.
   */
  public static VmrsSystemGroupRepository newInstance(CoroutineDispatcher dispatcher,
      VmrsSystemGroupApi api) {
    return new VmrsSystemGroupRepository(dispatcher, api);
  }
}
