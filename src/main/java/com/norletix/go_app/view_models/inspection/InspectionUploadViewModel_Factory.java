/*
 * Builds an InspectionUploadViewModel from a submitted inspection form repository and a
 * WorkManager. The constructor or create stores the two providers. Each get pulls one value from
 * each provider and passes both to newInstance, which calls the view model's constructor.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.work.WorkManager;

import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;

public final class InspectionUploadViewModel_Factory implements Factory<InspectionUploadViewModel> {
  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  public InspectionUploadViewModel_Factory(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public InspectionUploadViewModel get() {
    // Java evaluates these arguments left to right, so the repository provider is asked before the
    // WorkManager provider. newInstance always uses new, so every get returns a fresh view model.
    return newInstance(submittedInspectionFormRepositoryProvider.get(), workManagerProvider.get());
  }

  public static InspectionUploadViewModel_Factory create(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    return new InspectionUploadViewModel_Factory(submittedInspectionFormRepositoryProvider, workManagerProvider);
  }

  /**
   * Builds the view model directly for callers that already hold both dependencies, skipping the
   * providers.
   */
  public static InspectionUploadViewModel newInstance(
      SubmittedInspectionFormRepository submittedInspectionFormRepository, WorkManager workManager) {
    return new InspectionUploadViewModel(submittedInspectionFormRepository, workManager);
  }
}
