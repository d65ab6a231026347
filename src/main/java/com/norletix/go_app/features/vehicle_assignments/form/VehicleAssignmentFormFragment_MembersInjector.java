/*
 * Fills the dependency fields of an existing VehicleAssignmentFormFragment from five providers.
 * The CustomUrls value is written through the static setter of
 * ListDataDialogFormFragment_MembersInjector. The session service, vehicle repository, vehicle
 * assignment repository and custom field repository each go through a static setter in this class
 * that assigns the fragment's field directly. The injector holds only the providers, and values
 * are fetched when injectMembers runs.
 */
package com.norletix.go_app.features.vehicle_assignments.form;

import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.login.util.CustomUrls;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.repositories.vehicle_assignment.VehicleAssignmentRepository;
import com.norletix.go_app.views.form.ListDataDialogFormFragment_MembersInjector;

import dagger.MembersInjector;

public final class VehicleAssignmentFormFragment_MembersInjector implements MembersInjector<VehicleAssignmentFormFragment> {
  /**
   * Its value is written by ListDataDialogFormFragment_MembersInjector, not by a setter in this
   * class.
   */
  private final Provider<CustomUrls> customUrlsProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  /**
   * The providers are stored, not called, so no dependency is created until injectMembers runs.
   */
  public VehicleAssignmentFormFragment_MembersInjector(
      Provider<CustomUrls> customUrlsProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    this.customUrlsProvider = customUrlsProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.vehicleAssignmentRepositoryProvider = vehicleAssignmentRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
  }

  public static MembersInjector<VehicleAssignmentFormFragment> create(
      Provider<CustomUrls> customUrlsProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleAssignmentRepository> vehicleAssignmentRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    return new VehicleAssignmentFormFragment_MembersInjector(customUrlsProvider, sessionServiceProvider, vehicleRepositoryProvider, vehicleAssignmentRepositoryProvider, customFieldRepositoryProvider);
  }

  @Override
  public void injectMembers(VehicleAssignmentFormFragment instance) {
    // CustomUrls is set first, through the setter of ListDataDialogFormFragment_MembersInjector.
    // The four fields set by this class follow, in the same order as their providers.
    ListDataDialogFormFragment_MembersInjector.injectCustomUrls(instance, customUrlsProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
    injectVehicleRepository(instance, vehicleRepositoryProvider.get());
    injectVehicleAssignmentRepository(instance, vehicleAssignmentRepositoryProvider.get());
    injectCustomFieldRepository(instance, customFieldRepositoryProvider.get());
  }

  /**
   * Each static setter can be called on its own to set one field without touching the others, the
   * same way this class calls the setter of ListDataDialogFormFragment_MembersInjector.
   */
  public static void injectSessionService(VehicleAssignmentFormFragment instance,
      SessionService sessionService) {
    instance.sessionService = sessionService;
  }

  public static void injectVehicleRepository(VehicleAssignmentFormFragment instance,
      VehicleRepository vehicleRepository) {
    instance.vehicleRepository = vehicleRepository;
  }

  public static void injectVehicleAssignmentRepository(VehicleAssignmentFormFragment instance,
      VehicleAssignmentRepository vehicleAssignmentRepository) {
    instance.vehicleAssignmentRepository = vehicleAssignmentRepository;
  }

  public static void injectCustomFieldRepository(VehicleAssignmentFormFragment instance,
      CustomFieldRepository customFieldRepository) {
    instance.customFieldRepository = customFieldRepository;
  }
}
