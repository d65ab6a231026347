/*
 * Builds SubmittedInspectionFormDetailScreenViewModel objects from three providers: the saved
 * state handle, the submitted inspection form repository and the vehicle repository. The
 * constructor or create only stores the providers. Each get call then reads a current value from
 * every provider and hands them to newInstance, which passes them to the view model constructor in
 * that same order.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

public final class SubmittedInspectionFormDetailScreenViewModel_Factory implements Factory<SubmittedInspectionFormDetailScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public SubmittedInspectionFormDetailScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public SubmittedInspectionFormDetailScreenViewModel get() {
    // Nothing is cached here: each call asks all three providers again and returns a new view
    // model, so any sharing of dependencies depends on how the providers themselves are scoped.
    return newInstance(savedStateHandleProvider.get(), submittedInspectionFormRepositoryProvider.get(), vehicleRepositoryProvider.get());
  }

  public static SubmittedInspectionFormDetailScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new SubmittedInspectionFormDetailScreenViewModel_Factory(savedStateHandleProvider, submittedInspectionFormRepositoryProvider, vehicleRepositoryProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can build the view model without a
   * factory or providers; it does nothing beyond the constructor call.
   */
  public static SubmittedInspectionFormDetailScreenViewModel newInstance(
      SavedStateHandle savedStateHandle,
      SubmittedInspectionFormRepository submittedInspectionFormRepository,
      VehicleRepository vehicleRepository) {
    return new SubmittedInspectionFormDetailScreenViewModel(savedStateHandle, submittedInspectionFormRepository, vehicleRepository);
  }
}
