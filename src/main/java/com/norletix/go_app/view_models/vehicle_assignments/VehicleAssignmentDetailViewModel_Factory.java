package com.norletix.go_app.view_models.vehicle_assignments;

import Ca.b_2;
import Ca.f;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.vehicle_assignments.detail.VehicleAssignmentDetailBuilder;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.repositories.vehicle_assignment.VehicleAssignmentRepository;

/**
 * Builds VehicleAssignmentDetailViewModel from six dependency holders. It keeps the holders rather
 * than the dependencies, so nothing is fetched until get() runs.
 */
public final class VehicleAssignmentDetailViewModel_Factory implements b_2<VehicleAssignmentDetailViewModel> {
  private final f<SessionService> sessionServiceProvider;

  private final f<CustomFieldRepository> customFieldRepositoryProvider;

  private final f<VehicleRepository> vehicleRepositoryProvider;

  private final f<VehicleAssignmentDetailBuilder> vehicleAssignmentDetailBuilderProvider;

  private final f<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider;

  private final f<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the six holders as given, with no null checks. A null holder only fails later, when
   * get() reads from it.
   */
  public VehicleAssignmentDetailViewModel_Factory(
      f<SessionService> sessionServiceProvider,
      f<CustomFieldRepository> customFieldRepositoryProvider,
      f<VehicleRepository> vehicleRepositoryProvider,
      f<VehicleAssignmentDetailBuilder> vehicleAssignmentDetailBuilderProvider,
      f<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider,
      f<SavedStateHandle> savedStateHandleProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.vehicleAssignmentDetailBuilderProvider = vehicleAssignmentDetailBuilderProvider;
    this.vehicleAssignmentRepositoryProvider = vehicleAssignmentRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VehicleAssignmentDetailViewModel get() {
    // Each call fetches all six dependencies and builds a new view model, so no two calls share an
    // instance. Arguments must keep the order of the newInstance parameters.
    return newInstance(sessionServiceProvider.get(), customFieldRepositoryProvider.get(), vehicleRepositoryProvider.get(), vehicleAssignmentDetailBuilderProvider.get(), vehicleAssignmentRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Does the same as the constructor. Unlike the no-argument factories, it returns a new factory
   * on every call, not a shared one.
   */
  public static VehicleAssignmentDetailViewModel_Factory create(
      f<SessionService> sessionServiceProvider,
      f<CustomFieldRepository> customFieldRepositoryProvider,
      f<VehicleRepository> vehicleRepositoryProvider,
      f<VehicleAssignmentDetailBuilder> vehicleAssignmentDetailBuilderProvider,
      f<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider,
      f<SavedStateHandle> savedStateHandleProvider) {
    return new VehicleAssignmentDetailViewModel_Factory(sessionServiceProvider, customFieldRepositoryProvider, vehicleRepositoryProvider, vehicleAssignmentDetailBuilderProvider, vehicleAssignmentRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved. get() also goes through here,
   * so construction happens in one place.
   */
  public static VehicleAssignmentDetailViewModel newInstance(SessionService sessionService,
      CustomFieldRepository customFieldRepository, VehicleRepository vehicleRepository,
      VehicleAssignmentDetailBuilder vehicleAssignmentDetailBuilder,
      VehicleAssignmentRepository vehicleAssignmentRepository, SavedStateHandle savedStateHandle) {
    return new VehicleAssignmentDetailViewModel(sessionService, customFieldRepository, vehicleRepository, vehicleAssignmentDetailBuilder, vehicleAssignmentRepository, savedStateHandle);
  }
}
