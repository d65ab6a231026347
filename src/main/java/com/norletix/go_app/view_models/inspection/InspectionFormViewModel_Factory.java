/*
 * Builds an InspectionFormViewModel from a SubmittedInspectionFormRepository provider. The
 * constructor or create() stores the provider, get() resolves it, and newInstance() passes the
 * repository to the view model constructor. Each get() call produces a new view model.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;

public final class InspectionFormViewModel_Factory implements Factory<InspectionFormViewModel> {
  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  public InspectionFormViewModel_Factory(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider) {
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
  }

  @Override
  public InspectionFormViewModel get() {
    // The repository is resolved per call rather than at factory construction, so the factory can
    // be created before the repository is available.
    return newInstance(submittedInspectionFormRepositoryProvider.get());
  }

  public static InspectionFormViewModel_Factory create(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider) {
    return new InspectionFormViewModel_Factory(submittedInspectionFormRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model directly, without a provider.
   */
  public static InspectionFormViewModel newInstance(
      SubmittedInspectionFormRepository submittedInspectionFormRepository) {
    return new InspectionFormViewModel(submittedInspectionFormRepository);
  }
}
