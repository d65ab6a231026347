/*
 * Builds an InspectionOverviewViewModel from seven dependencies held as providers: an Android
 * Context, a SavedStateHandle, two inspection form repositories, a vehicle repository, a network
 * service and a session service. The constructor or create() only stores the providers. get()
 * resolves all seven and hands them to newInstance(), which calls the view model constructor with
 * the arguments in the same order. Resolution is deferred to get(), so the factory can be built
 * before any dependency exists, and each get() call yields a new view model.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.services.NetworkService;

/**
 * Implements Dagger's Factory so the injection graph can request the view model through get()
 * instead of calling its constructor.
 */
public final class InspectionOverviewViewModel_Factory implements Factory<InspectionOverviewViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InspectionFormRepository> inspectionFormRepositoryProvider;

  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  /**
   * Stores the seven providers without calling any of them, so creating the factory does not touch
   * the Context or any repository.
   */
  public InspectionOverviewViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.inspectionFormRepositoryProvider = inspectionFormRepositoryProvider;
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public InspectionOverviewViewModel get() {
    // Resolves each provider once per call, left to right from the Context to the session service.
    // A provider that throws stops the call before later providers run and before the view model
    // is constructed.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), inspectionFormRepositoryProvider.get(), submittedInspectionFormRepositoryProvider.get(), vehicleRepositoryProvider.get(), networkServiceProvider.get(), sessionServiceProvider.get());
  }

  /**
   * Static entry point that the injection graph can use in place of the constructor, taking the
   * same seven providers in the same order.
   */
  public static InspectionOverviewViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new InspectionOverviewViewModel_Factory(contextProvider, savedStateHandleProvider, inspectionFormRepositoryProvider, submittedInspectionFormRepositoryProvider, vehicleRepositoryProvider, networkServiceProvider, sessionServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold all seven resolved instances, bypassing
   * the providers entirely.
   */
  public static InspectionOverviewViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, InspectionFormRepository inspectionFormRepository,
      SubmittedInspectionFormRepository submittedInspectionFormRepository,
      VehicleRepository vehicleRepository, NetworkService networkService,
      SessionService sessionService) {
    return new InspectionOverviewViewModel(context, savedStateHandle, inspectionFormRepository, submittedInspectionFormRepository, vehicleRepository, networkService, sessionService);
  }
}
