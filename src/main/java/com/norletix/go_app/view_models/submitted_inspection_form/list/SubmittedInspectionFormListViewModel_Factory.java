/*
 * Builds SubmittedInspectionFormListViewModel instances from a single repository provider. Each
 * get() call resolves the repository again and passes it to newInstance, the only place the view
 * model constructor is called. create() just wraps the provider and resolves nothing.
 */
package com.norletix.go_app.view_models.submitted_inspection_form.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;

public final class SubmittedInspectionFormListViewModel_Factory implements Factory<SubmittedInspectionFormListViewModel> {
  /**
   * Kept as a provider so the repository is fetched only when a view model is built, not when the
   * factory is made.
   */
  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  public SubmittedInspectionFormListViewModel_Factory(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider) {
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
  }

  @Override
  public SubmittedInspectionFormListViewModel get() {
    return newInstance(submittedInspectionFormRepositoryProvider.get());
  }

  public static SubmittedInspectionFormListViewModel_Factory create(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider) {
    return new SubmittedInspectionFormListViewModel_Factory(submittedInspectionFormRepositoryProvider);
  }

  public static SubmittedInspectionFormListViewModel newInstance(
      SubmittedInspectionFormRepository submittedInspectionFormRepository) {
    return new SubmittedInspectionFormListViewModel(submittedInspectionFormRepository);
  }
}
