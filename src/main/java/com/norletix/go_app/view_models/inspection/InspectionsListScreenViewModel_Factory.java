/*
 * Builds an InspectionsListScreenViewModel from a submitted inspection form repository, a vehicle
 * repository and a session service. The constructor or create stores the three providers. Each get
 * draws one value from each provider and passes them to newInstance, which calls the view model's
 * constructor. No instance is kept, so repeated get calls give separate view models.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class InspectionsListScreenViewModel_Factory implements Factory<InspectionsListScreenViewModel> {
  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public InspectionsListScreenViewModel_Factory(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public InspectionsListScreenViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in order: submitted form
    // repository, then vehicle repository, then session service.
    return newInstance(submittedInspectionFormRepositoryProvider.get(), vehicleRepositoryProvider.get(), sessionServiceProvider.get());
  }

  /**
   * Equivalent to the constructor: it wraps the three providers in a new factory.
   */
  public static InspectionsListScreenViewModel_Factory create(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new InspectionsListScreenViewModel_Factory(submittedInspectionFormRepositoryProvider, vehicleRepositoryProvider, sessionServiceProvider);
  }

  /**
   * Builds the view model directly when all three dependencies are already at hand, bypassing the
   * providers.
   */
  public static InspectionsListScreenViewModel newInstance(
      SubmittedInspectionFormRepository submittedInspectionFormRepository,
      VehicleRepository vehicleRepository, SessionService sessionService) {
    return new InspectionsListScreenViewModel(submittedInspectionFormRepository, vehicleRepository, sessionService);
  }
}
