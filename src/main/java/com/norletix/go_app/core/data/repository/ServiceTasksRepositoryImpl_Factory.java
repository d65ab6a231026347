/*
 * Dagger factory that pairs a ServiceTasksApi with a CoroutineDispatcher to produce repositories.
 * create() and the constructor only store the two providers, and get() pulls one value from each
 * at call time. The static newInstance can also be called directly when both objects are already
 * at hand, skipping the providers.
 */
package com.norletix.go_app.core.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.core.data.remote.ServiceTasksApi;

/**
 * Builds ServiceTasksRepositoryImpl from a ServiceTasksApi and a CoroutineDispatcher. Both providers are
 * read on every get() call.
 */
public final class ServiceTasksRepositoryImpl_Factory implements Factory<ServiceTasksRepositoryImpl> {
  /**
   * Kept as providers rather than values, so each get() takes whatever instance the binding
   * supplies at that moment, whether shared or new.
   */
  private final Provider<ServiceTasksApi> serviceTaskApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ServiceTasksRepositoryImpl_Factory(Provider<ServiceTasksApi> serviceTaskApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceTaskApiProvider = serviceTaskApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ServiceTasksRepositoryImpl get() {
    // Arguments must keep newInstance's order: the ServiceTasksApi first, then the CoroutineDispatcher.
    return newInstance(serviceTaskApiProvider.get(), dispatcherProvider.get());
  }

  public static ServiceTasksRepositoryImpl_Factory create(
      Provider<ServiceTasksApi> serviceTaskApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ServiceTasksRepositoryImpl_Factory(serviceTaskApiProvider, dispatcherProvider);
  }

  public static ServiceTasksRepositoryImpl newInstance(ServiceTasksApi serviceTaskApi,
      CoroutineDispatcher dispatcher) {
    return new ServiceTasksRepositoryImpl(serviceTaskApi, dispatcher);
  }
}
