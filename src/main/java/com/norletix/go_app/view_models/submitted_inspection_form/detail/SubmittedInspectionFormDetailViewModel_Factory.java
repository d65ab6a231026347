/*
 * Builds SubmittedInspectionFormDetailViewModel instances for Dagger from one Provider per
 * constructor dependency, asking each provider for a value only when get() runs. The static create
 * method only wraps the five providers in a new factory. newInstance is the single place that
 * calls the view model constructor, so get() and any direct caller use the same argument order.
 * Nothing is cached here: every get() call queries each provider again and constructs a new view
 * model.
 */
package com.norletix.go_app.view_models.submitted_inspection_form.detail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.submitted_inspection_forms.detail.SubmittedInspectionFormDetailsBuilder;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class SubmittedInspectionFormDetailViewModel_Factory implements Factory<SubmittedInspectionFormDetailViewModel> {
  /**
   * Providers are stored instead of resolved values, so no dependency is looked up when the
   * factory is built, only when a view model is requested.
   */
  private final Provider<SubmittedInspectionFormDetailsBuilder> builderProvider;

  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  public SubmittedInspectionFormDetailViewModel_Factory(
      Provider<SubmittedInspectionFormDetailsBuilder> builderProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.builderProvider = builderProvider;
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public SubmittedInspectionFormDetailViewModel get() {
    // Arguments are evaluated left to right, so if one provider throws, the ones before it have
    // already been called and no view model is built; all five types differ, so a reordering fails
    // to compile rather than misrouting a value.
    return newInstance(builderProvider.get(), submittedInspectionFormRepositoryProvider.get(), vehicleRepositoryProvider.get(), savedStateHandleProvider.get(), sessionServiceProvider.get());
  }

  /**
   * Calls none of the providers, so creating the factory builds no dependency.
   */
  public static SubmittedInspectionFormDetailViewModel_Factory create(
      Provider<SubmittedInspectionFormDetailsBuilder> builderProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new SubmittedInspectionFormDetailViewModel_Factory(builderProvider, submittedInspectionFormRepositoryProvider, vehicleRepositoryProvider, savedStateHandleProvider, sessionServiceProvider);
  }

  /**
   * Takes already resolved dependencies and calls the constructor directly, so a caller holding
   * every instance can skip the providers.
   */
  public static SubmittedInspectionFormDetailViewModel newInstance(
      SubmittedInspectionFormDetailsBuilder builder,
      SubmittedInspectionFormRepository submittedInspectionFormRepository,
      VehicleRepository vehicleRepository, SavedStateHandle savedStateHandle,
      SessionService sessionService) {
    return new SubmittedInspectionFormDetailViewModel(builder, submittedInspectionFormRepository, vehicleRepository, savedStateHandle, sessionService);
  }
}
