/*
 * Builds CategorizationSelectorViewModel instances for Dagger. The constructor stores one Provider
 * per dependency. Each call to get() asks every provider for a value and passes the eight results,
 * in a fixed order, to newInstance, which calls the view model's constructor. The factory caches
 * nothing, so each get() yields a new view model. The stored providers are the only state it
 * holds.
 */
package com.norletix.go_app.view_models.vmrs;

import dagger.internal.Provider;
import dagger.internal.Factory;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository;
import com.norletix.go_app.repositories.vmrs.VmrsAssemblyRepository;
import com.norletix.go_app.repositories.vmrs.VmrsComponentRepository;
import com.norletix.go_app.repositories.vmrs.VmrsReasonForRepairRepository;
import com.norletix.go_app.repositories.vmrs.VmrsSystemGroupRepository;
import com.norletix.go_app.repositories.vmrs.VmrsSystemRepository;

public final class CategorizationSelectorViewModel_Factory implements Factory<CategorizationSelectorViewModel> {
  /**
   * Providers are held rather than values, so each dependency is resolved only when get() runs.
   * Whether a provider hands back a shared or a fresh object is decided by whoever supplies it,
   * not by this class.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VmrsReasonForRepairRepository> vmrsReasonForRepairRepositoryProvider;

  private final Provider<VmrsSystemGroupRepository> vmrsSystemGroupRepositoryProvider;

  private final Provider<VmrsSystemRepository> vmrsSystemRepositoryProvider;

  private final Provider<VmrsAssemblyRepository> vmrsAssemblyRepositoryProvider;

  private final Provider<VmrsComponentRepository> vmrsComponentRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<ServiceTaskRepository> serviceTaskRepositoryProvider;

  /**
   * Only stores the eight providers, so no dependency is resolved or created when the factory
   * itself is built.
   */
  public CategorizationSelectorViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VmrsReasonForRepairRepository> vmrsReasonForRepairRepositoryProvider,
      Provider<VmrsSystemGroupRepository> vmrsSystemGroupRepositoryProvider,
      Provider<VmrsSystemRepository> vmrsSystemRepositoryProvider,
      Provider<VmrsAssemblyRepository> vmrsAssemblyRepositoryProvider,
      Provider<VmrsComponentRepository> vmrsComponentRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.vmrsReasonForRepairRepositoryProvider = vmrsReasonForRepairRepositoryProvider;
    this.vmrsSystemGroupRepositoryProvider = vmrsSystemGroupRepositoryProvider;
    this.vmrsSystemRepositoryProvider = vmrsSystemRepositoryProvider;
    this.vmrsAssemblyRepositoryProvider = vmrsAssemblyRepositoryProvider;
    this.vmrsComponentRepositoryProvider = vmrsComponentRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.serviceTaskRepositoryProvider = serviceTaskRepositoryProvider;
  }

  @Override
  public CategorizationSelectorViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in this order,
    // SavedStateHandle first and ServiceTaskRepository last. All eight parameter types differ, so
    // a swapped argument shows up as a compile error rather than a silent mix-up.
    return newInstance(savedStateHandleProvider.get(), vmrsReasonForRepairRepositoryProvider.get(), vmrsSystemGroupRepositoryProvider.get(), vmrsSystemRepositoryProvider.get(), vmrsAssemblyRepositoryProvider.get(), vmrsComponentRepositoryProvider.get(), sessionServiceProvider.get(), serviceTaskRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor with the same parameter order. It adds no checks or
   * caching, so two calls give two independent factories.
   */
  public static CategorizationSelectorViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VmrsReasonForRepairRepository> vmrsReasonForRepairRepositoryProvider,
      Provider<VmrsSystemGroupRepository> vmrsSystemGroupRepositoryProvider,
      Provider<VmrsSystemRepository> vmrsSystemRepositoryProvider,
      Provider<VmrsAssemblyRepository> vmrsAssemblyRepositoryProvider,
      Provider<VmrsComponentRepository> vmrsComponentRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<ServiceTaskRepository> serviceTaskRepositoryProvider) {
    return new CategorizationSelectorViewModel_Factory(savedStateHandleProvider, vmrsReasonForRepairRepositoryProvider, vmrsSystemGroupRepositoryProvider, vmrsSystemRepositoryProvider, vmrsAssemblyRepositoryProvider, vmrsComponentRepositoryProvider, sessionServiceProvider, serviceTaskRepositoryProvider);
  }

  /**
   * Builds the view model from plain values with no providers involved. The order is
   * SavedStateHandle, then the reason-for-repair, system group, system, assembly and component
   * repositories, then SessionService and ServiceTaskRepository. The order must stay in step with
   * the view model constructor.
   */
  public static CategorizationSelectorViewModel newInstance(SavedStateHandle savedStateHandle,
      VmrsReasonForRepairRepository vmrsReasonForRepairRepository,
      VmrsSystemGroupRepository vmrsSystemGroupRepository,
      VmrsSystemRepository vmrsSystemRepository,
      VmrsAssemblyRepository vmrsAssemblyRepository,
      VmrsComponentRepository vmrsComponentRepository, SessionService sessionService,
      ServiceTaskRepository serviceTaskRepository) {
    return new CategorizationSelectorViewModel(savedStateHandle, vmrsReasonForRepairRepository, vmrsSystemGroupRepository, vmrsSystemRepository, vmrsAssemblyRepository, vmrsComponentRepository, sessionService, serviceTaskRepository);
  }
}
