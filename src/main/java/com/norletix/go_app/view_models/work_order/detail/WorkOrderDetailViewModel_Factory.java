/*
 * Builds WorkOrderDetailViewModel for Dagger from ten providers, one per constructor argument. The
 * constructor only stores them. Each get() resolves all ten in a fixed order, unboxes the Boolean
 * flag and passes everything to newInstance, which calls the view model constructor, so each call
 * yields a new view model. create() is a static wrapper over the constructor with the same
 * parameter order.
 */
package com.norletix.go_app.view_models.work_order.detail;

import dagger.internal.Provider;
import dagger.internal.Factory;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.repositories.account.AccountRepository;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.repositories.work_order.WorkOrderRepository;

public final class WorkOrderDetailViewModel_Factory implements Factory<WorkOrderDetailViewModel> {
  /**
   * Each provider field matches one view model constructor parameter, and fields are listed in the
   * same order as newInstance's parameters.
   */
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<PartsModule> partsModuleProvider;

  private final Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider;

  /**
   * Boxed because a Provider carries objects. get() unboxes it with booleanValue(), so a provider
   * returning null would throw a NullPointerException there, before the view model is built.
   */
  private final Provider<Boolean> partWarrantyOpportunitiesEnabledProvider;

  /**
   * Only stores the providers, so nothing is resolved or created until get() runs.
   */
  public WorkOrderDetailViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<PartsModule> partsModuleProvider,
      Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider,
      Provider<Boolean> partWarrantyOpportunitiesEnabledProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.partsModuleProvider = partsModuleProvider;
    this.getPartWarrantyOpportunitiesProvider = getPartWarrantyOpportunitiesProvider;
    this.partWarrantyOpportunitiesEnabledProvider = partWarrantyOpportunitiesEnabledProvider;
  }

  @Override
  public WorkOrderDetailViewModel get() {
    // Arguments are evaluated left to right, so SessionService is resolved first and the flag
    // last. The nine reference types all differ from each other and from boolean, so a swapped
    // argument fails to compile instead of passing the wrong object.
    return newInstance(sessionServiceProvider.get(), accountRepositoryProvider.get(), customFieldRepositoryProvider.get(), workOrderRepositoryProvider.get(), vehicleRepositoryProvider.get(), savedStateHandleProvider.get(), partRepositoryProvider.get(), partsModuleProvider.get(), getPartWarrantyOpportunitiesProvider.get(), partWarrantyOpportunitiesEnabledProvider.get().booleanValue());
  }

  /**
   * Static counterpart to the constructor. It adds no checks or caching, so each call returns a
   * separate factory over the same providers.
   */
  public static WorkOrderDetailViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<PartsModule> partsModuleProvider,
      Provider<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider,
      Provider<Boolean> partWarrantyOpportunitiesEnabledProvider) {
    return new WorkOrderDetailViewModel_Factory(sessionServiceProvider, accountRepositoryProvider, customFieldRepositoryProvider, workOrderRepositoryProvider, vehicleRepositoryProvider, savedStateHandleProvider, partRepositoryProvider, partsModuleProvider, getPartWarrantyOpportunitiesProvider, partWarrantyOpportunitiesEnabledProvider);
  }

  /**
   * Takes the flag as a primitive boolean, so callers with plain values need no boxing.
   * SavedStateHandle sits sixth here, after the account, custom field, work order and vehicle
   * repositories, unlike the categorization factory where it comes first.
   */
  public static WorkOrderDetailViewModel newInstance(SessionService sessionService,
      AccountRepository accountRepository, CustomFieldRepository customFieldRepository,
      WorkOrderRepository workOrderRepository, VehicleRepository vehicleRepository,
      SavedStateHandle savedStateHandle, PartRepository partRepository, PartsModule partsModule,
      GetPartWarrantyOpportunities getPartWarrantyOpportunities,
      boolean partWarrantyOpportunitiesEnabled) {
    return new WorkOrderDetailViewModel(sessionService, accountRepository, customFieldRepository, workOrderRepository, vehicleRepository, savedStateHandle, partRepository, partsModule, getPartWarrantyOpportunities, partWarrantyOpportunitiesEnabled);
  }
}
