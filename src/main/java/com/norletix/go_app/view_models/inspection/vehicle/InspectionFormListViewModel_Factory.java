package com.norletix.go_app.view_models.inspection.vehicle;

import inject.ButtonContent;
import inject.EventsProvidersManager;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository;

/**
 * Builds a new InspectionFormListViewModel on each get(); neither dependency is cached.
 */
public final class InspectionFormListViewModel_Factory implements EventsProvidersManager<InspectionFormListViewModel> {
  private final ButtonContent<InspectionFormRepository> inspectionFormRepositoryProvider;

  private final ButtonContent<SavedStateHandle> savedStateHandleProvider;

  public InspectionFormListViewModel_Factory(
      ButtonContent<InspectionFormRepository> inspectionFormRepositoryProvider,
      ButtonContent<SavedStateHandle> savedStateHandleProvider) {
    this.inspectionFormRepositoryProvider = inspectionFormRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public InspectionFormListViewModel get() {
    // Both ButtonContent instances are asked on every call: the repository first, then the handle.
    return newInstance(inspectionFormRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static InspectionFormListViewModel_Factory create(
      ButtonContent<InspectionFormRepository> inspectionFormRepositoryProvider,
      ButtonContent<SavedStateHandle> savedStateHandleProvider) {
    return new InspectionFormListViewModel_Factory(inspectionFormRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Skips both ButtonContent instances; the caller supplies the repository and the handle
   * directly.
   */
  public static InspectionFormListViewModel newInstance(
      InspectionFormRepository inspectionFormRepository, SavedStateHandle savedStateHandle) {
    return new InspectionFormListViewModel(inspectionFormRepository, savedStateHandle);
  }
}
