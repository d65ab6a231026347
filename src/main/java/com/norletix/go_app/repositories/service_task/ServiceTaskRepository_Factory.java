/*
 * Supplies ServiceTaskRepository objects to Dagger, storing a provider of the service-task API at
 * construction and resolving it only inside get().
 */
package com.norletix.go_app.repositories.service_task;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.api.ServiceTaskApi;

public final class ServiceTaskRepository_Factory implements Factory<ServiceTaskRepository> {
  private final Provider<ServiceTaskApi> serviceTaskApiProvider;

  public ServiceTaskRepository_Factory(Provider<ServiceTaskApi> serviceTaskApiProvider) {
    this.serviceTaskApiProvider = serviceTaskApiProvider;
  }

  @Override
  public ServiceTaskRepository get() {
    // One new repository is built per call; the provider alone decides whether the API object
    // behind it is shared.
    return newInstance(serviceTaskApiProvider.get());
  }

  public static ServiceTaskRepository_Factory create(
      Provider<ServiceTaskApi> serviceTaskApiProvider) {
    // Wraps the provider as it is, without resolving it.
    return new ServiceTaskRepository_Factory(serviceTaskApiProvider);
  }

  public static ServiceTaskRepository newInstance(ServiceTaskApi serviceTaskApi) {
    return new ServiceTaskRepository(serviceTaskApi);
  }
}
