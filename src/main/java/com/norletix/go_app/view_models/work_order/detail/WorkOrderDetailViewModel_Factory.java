package com.norletix.go_app.view_models.work_order.detail;

import inject.ButtonContent;
import inject.EventsProvidersManager;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase.GetPartWarrantyOpportunities;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.repositories.account.AccountRepository;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.repositories.work_order.WorkOrderRepository;

/**
 * Builds a new WorkOrderDetailViewModel on each get() call. All ten dependencies are read from
 * their suppliers every time.
 */
public final class WorkOrderDetailViewModel_Factory implements EventsProvidersManager<WorkOrderDetailViewModel> {
  private final ButtonContent<SessionService> sessionServiceProvider;

  private final ButtonContent<AccountRepository> accountRepositoryProvider;

  private final ButtonContent<CustomFieldRepository> customFieldRepositoryProvider;

  private final ButtonContent<WorkOrderRepository> workOrderRepositoryProvider;

  private final ButtonContent<VehicleRepository> vehicleRepositoryProvider;

  private final ButtonContent<SavedStateHandle> savedStateHandleProvider;

  private final ButtonContent<PartRepository> partRepositoryProvider;

  private final ButtonContent<PartsModule> partsModuleProvider;

  private final ButtonContent<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider;

  /**
   * This supplier yields a boxed Boolean that get() unboxes. If it returns null, get() throws
   * NullPointerException and no view model is built.
   */
  private final ButtonContent<Boolean> partWarrantyOpportunitiesEnabledProvider;

  public WorkOrderDetailViewModel_Factory(ButtonContent<SessionService> sessionServiceProvider,
      ButtonContent<AccountRepository> accountRepositoryProvider,
      ButtonContent<CustomFieldRepository> customFieldRepositoryProvider,
      ButtonContent<WorkOrderRepository> workOrderRepositoryProvider,
      ButtonContent<VehicleRepository> vehicleRepositoryProvider,
      ButtonContent<SavedStateHandle> savedStateHandleProvider,
      ButtonContent<PartRepository> partRepositoryProvider,
      ButtonContent<PartsModule> partsModuleProvider,
      ButtonContent<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider,
      ButtonContent<Boolean> partWarrantyOpportunitiesEnabledProvider) {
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
    // Here SessionService comes first and SavedStateHandle sixth, unlike the categorization
    // factory. The order must match newInstance exactly. Suppliers are read left to right, so the
    // flag is read last and only after every other supplier has succeeded.
    return newInstance(sessionServiceProvider.get(), accountRepositoryProvider.get(), customFieldRepositoryProvider.get(), workOrderRepositoryProvider.get(), vehicleRepositoryProvider.get(), savedStateHandleProvider.get(), partRepositoryProvider.get(), partsModuleProvider.get(), getPartWarrantyOpportunitiesProvider.get(), partWarrantyOpportunitiesEnabledProvider.get().booleanValue());
  }

  /**
   * Does the same as the constructor and caches no instance.
   */
  public static WorkOrderDetailViewModel_Factory create(
      ButtonContent<SessionService> sessionServiceProvider,
      ButtonContent<AccountRepository> accountRepositoryProvider,
      ButtonContent<CustomFieldRepository> customFieldRepositoryProvider,
      ButtonContent<WorkOrderRepository> workOrderRepositoryProvider,
      ButtonContent<VehicleRepository> vehicleRepositoryProvider,
      ButtonContent<SavedStateHandle> savedStateHandleProvider,
      ButtonContent<PartRepository> partRepositoryProvider,
      ButtonContent<PartsModule> partsModuleProvider,
      ButtonContent<GetPartWarrantyOpportunities> getPartWarrantyOpportunitiesProvider,
      ButtonContent<Boolean> partWarrantyOpportunitiesEnabledProvider) {
    return new WorkOrderDetailViewModel_Factory(sessionServiceProvider, accountRepositoryProvider, customFieldRepositoryProvider, workOrderRepositoryProvider, vehicleRepositoryProvider, savedStateHandleProvider, partRepositoryProvider, partsModuleProvider, getPartWarrantyOpportunitiesProvider, partWarrantyOpportunitiesEnabledProvider);
  }

  /**
   * The flag is a primitive here, so a direct caller cannot pass null. It goes to the constructor
   * unchanged.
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
