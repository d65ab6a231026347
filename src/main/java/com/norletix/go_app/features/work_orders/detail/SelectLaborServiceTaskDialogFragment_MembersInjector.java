/*
 * Fills the serviceTaskRepository field of SelectLaborServiceTaskDialogFragment. injectMembers
 * asks the stored provider for a repository and passes it to the static
 * injectServiceTaskRepository, which assigns the field directly. The static setter can also be
 * called on its own when a repository is already in hand.
 */
package com.norletix.go_app.features.work_orders.detail;

import dagger.internal.Provider;

import com.norletix.go_app.repositories.service_task.ServiceTaskRepository;

import dagger.MembersInjector;

public final class SelectLaborServiceTaskDialogFragment_MembersInjector implements MembersInjector<SelectLaborServiceTaskDialogFragment> {
  private final Provider<ServiceTaskRepository> serviceTaskRepositoryProvider;

  public SelectLaborServiceTaskDialogFragment_MembersInjector(
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider) {
    this.serviceTaskRepositoryProvider = serviceTaskRepositoryProvider;
  }

  public static MembersInjector<SelectLaborServiceTaskDialogFragment> create(
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider) {
    return new SelectLaborServiceTaskDialogFragment_MembersInjector(serviceTaskRepositoryProvider);
  }

  /**
   * The provider is asked on each call, so two injected fragments get different repositories
   * unless the binding is scoped.
   */
  @Override
  public void injectMembers(SelectLaborServiceTaskDialogFragment instance) {
    injectServiceTaskRepository(instance, serviceTaskRepositoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must be visible to this package.
   */
  public static void injectServiceTaskRepository(
      SelectLaborServiceTaskDialogFragment instance, ServiceTaskRepository serviceTaskRepository) {
    instance.serviceTaskRepository = serviceTaskRepository;
  }
}
