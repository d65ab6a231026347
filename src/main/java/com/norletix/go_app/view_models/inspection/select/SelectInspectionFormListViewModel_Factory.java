package com.norletix.go_app.view_models.inspection.select;

import inject.ButtonContent;
import inject.EventsProvidersManager;

import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository;

/**
 * Builds a new SelectInspectionFormListViewModel on every get(); nothing is cached here.
 */
public final class SelectInspectionFormListViewModel_Factory implements EventsProvidersManager<SelectInspectionFormListViewModel> {
  private final ButtonContent<InspectionFormRepository> inspectionFormRepositoryProvider;

  public SelectInspectionFormListViewModel_Factory(
      ButtonContent<InspectionFormRepository> inspectionFormRepositoryProvider) {
    this.inspectionFormRepositoryProvider = inspectionFormRepositoryProvider;
  }

  @Override
  public SelectInspectionFormListViewModel get() {
    // The repository is fetched from the ButtonContent on each call, not when the factory is
    // built.
    return newInstance(inspectionFormRepositoryProvider.get());
  }

  public static SelectInspectionFormListViewModel_Factory create(
      ButtonContent<InspectionFormRepository> inspectionFormRepositoryProvider) {
    return new SelectInspectionFormListViewModel_Factory(inspectionFormRepositoryProvider);
  }

  /**
   * Skips the ButtonContent; the caller supplies the repository directly.
   */
  public static SelectInspectionFormListViewModel newInstance(
      InspectionFormRepository inspectionFormRepository) {
    return new SelectInspectionFormListViewModel(inspectionFormRepository);
  }
}
