package com.norletix.go_app.repositories.service_task;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.api.ServiceTaskApi;

public final class ServiceTaskRepository_Factory implements b_2<ServiceTaskRepository> {
  private final f<ServiceTaskApi> serviceTaskApiProvider;

  public ServiceTaskRepository_Factory(f<ServiceTaskApi> serviceTaskApiProvider) {
    this.serviceTaskApiProvider = serviceTaskApiProvider;
  }

  @Override
  public ServiceTaskRepository get() {
    // The provider is consulted on each call, and a new ServiceTaskRepository is returned each
    // time without caching.
    return newInstance(serviceTaskApiProvider.get());
  }

  public static ServiceTaskRepository_Factory create(
      f<ServiceTaskApi> serviceTaskApiProvider) {
    return new ServiceTaskRepository_Factory(serviceTaskApiProvider);
  }

  /**
   * For callers that already hold a ServiceTaskApi.
   */
  public static ServiceTaskRepository newInstance(ServiceTaskApi serviceTaskApi) {
    return new ServiceTaskRepository(serviceTaskApi);
  }
}
