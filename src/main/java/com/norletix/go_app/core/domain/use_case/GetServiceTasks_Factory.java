/*
 * Builds GetServiceTasks for a Dagger graph. Each get call asks the provider for a
 * ServiceTasksRepository and wraps it in a new GetServiceTasks through newInstance, so every call
 * yields a fresh object.
 */
package com.norletix.go_app.core.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.core.domain.repository.ServiceTasksRepository;

public final class GetServiceTasks_Factory implements Factory<GetServiceTasks> {
  /**
   * Resolved on every get call; whether the repository is shared across calls depends on the
   * provider's scope.
   */
  private final Provider<ServiceTasksRepository> repositoryProvider;

  @Override
  public GetServiceTasks get() {
    return newInstance(repositoryProvider.get());
  }

  public GetServiceTasks_Factory(Provider<ServiceTasksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetServiceTasks_Factory create(
      Provider<ServiceTasksRepository> repositoryProvider) {
    return new GetServiceTasks_Factory(repositoryProvider);
  }

  public static GetServiceTasks newInstance(ServiceTasksRepository repository) {
    return new GetServiceTasks(repository);
  }
}
