/*
 * Creates SelectInspectionFormListViewModel instances from a Provider of InspectionFormRepository.
 * get() pulls the repository from the Provider and hands it to newInstance(), which calls the
 * constructor. create() builds the factory from a Provider, and newInstance() lets a caller skip
 * the Provider and pass a repository directly.
 */
package com.norletix.go_app.view_models.inspection.select;

import dagger.internal.Provider;
import dagger.internal.Factory;

import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository;

public final class SelectInspectionFormListViewModel_Factory implements Factory<SelectInspectionFormListViewModel> {
  /**
   * Final and set only in the constructor, so every get() call on this factory reads the same
   * Provider.
   */
  private final Provider<InspectionFormRepository> inspectionFormRepositoryProvider;

  public SelectInspectionFormListViewModel_Factory(
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider) {
    this.inspectionFormRepositoryProvider = inspectionFormRepositoryProvider;
  }

  @Override
  public SelectInspectionFormListViewModel get() {
    // The repository is fetched from the Provider on each call, not when the factory is
    // built.
    return newInstance(inspectionFormRepositoryProvider.get());
  }

  public static SelectInspectionFormListViewModel_Factory create(
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider) {
    return new SelectInspectionFormListViewModel_Factory(inspectionFormRepositoryProvider);
  }

  public static SelectInspectionFormListViewModel newInstance(
      InspectionFormRepository inspectionFormRepository) {
    return new SelectInspectionFormListViewModel(inspectionFormRepository);
  }
}
