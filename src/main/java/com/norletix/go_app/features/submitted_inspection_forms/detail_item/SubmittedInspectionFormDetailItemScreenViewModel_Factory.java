/*
 * Builds SubmittedInspectionFormDetailItemScreenViewModel objects from five providers: the saved
 * state handle and the vehicle, issue, inspection form and submitted inspection form repositories.
 * A factory is made through the constructor or create, which only store the providers. Get then
 * reads one value from each provider and passes them to newInstance, which forwards them to the
 * view model constructor.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail_item;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository;
import com.norletix.go_app.repositories.issue.IssueRepository;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class SubmittedInspectionFormDetailItemScreenViewModel_Factory implements Factory<SubmittedInspectionFormDetailItemScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<InspectionFormRepository> inspectionFormRepositoryProvider;

  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  /**
   * The providers are kept rather than their values, so no dependency is resolved until get is
   * called.
   */
  public SubmittedInspectionFormDetailItemScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.inspectionFormRepositoryProvider = inspectionFormRepositoryProvider;
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
  }

  @Override
  public SubmittedInspectionFormDetailItemScreenViewModel get() {
    // The providers are read in this order: saved state, vehicle, issue, inspection form, then
    // submitted inspection form. A new view model is returned on every call, with no caching in
    // this factory.
    return newInstance(savedStateHandleProvider.get(), vehicleRepositoryProvider.get(), issueRepositoryProvider.get(), inspectionFormRepositoryProvider.get(), submittedInspectionFormRepositoryProvider.get());
  }

  public static SubmittedInspectionFormDetailItemScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider) {
    return new SubmittedInspectionFormDetailItemScreenViewModel_Factory(savedStateHandleProvider, vehicleRepositoryProvider, issueRepositoryProvider, inspectionFormRepositoryProvider, submittedInspectionFormRepositoryProvider);
  }

  /**
   * Lets code that already has resolved dependencies build the view model without a factory or
   * providers; it adds nothing beyond the constructor call.
   */
  public static SubmittedInspectionFormDetailItemScreenViewModel newInstance(
      SavedStateHandle savedStateHandle, VehicleRepository vehicleRepository,
      IssueRepository issueRepository, InspectionFormRepository inspectionFormRepository,
      SubmittedInspectionFormRepository submittedInspectionFormRepository) {
    return new SubmittedInspectionFormDetailItemScreenViewModel(savedStateHandle, vehicleRepository, issueRepository, inspectionFormRepository, submittedInspectionFormRepository);
  }
}
