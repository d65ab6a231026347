package com.norletix.go_app.view_models.inspection;

import Ca.b_2;
import Ca.f;

import androidx.work.WorkManager;

import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;

/**
 * Builds a new InspectionUploadViewModel on every get(); nothing is cached.
 */
public final class InspectionUploadViewModel_Factory implements b_2<InspectionUploadViewModel> {
  private final f<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final f<WorkManager> workManagerProvider;

  /**
   * Providers are stored without null checks; a null one fails only when get() runs.
   */
  public InspectionUploadViewModel_Factory(
      f<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      f<WorkManager> workManagerProvider) {
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public InspectionUploadViewModel get() {
    // The repository provider is queried before the WorkManager provider, following argument
    // order.
    return newInstance(submittedInspectionFormRepositoryProvider.get(), workManagerProvider.get());
  }

  public static InspectionUploadViewModel_Factory create(
      f<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      f<WorkManager> workManagerProvider) {
    return new InspectionUploadViewModel_Factory(submittedInspectionFormRepositoryProvider, workManagerProvider);
  }

  /**
   * Builds directly from ready instances, bypassing the providers.
   */
  public static InspectionUploadViewModel newInstance(
      SubmittedInspectionFormRepository submittedInspectionFormRepository, WorkManager workManager) {
    return new InspectionUploadViewModel(submittedInspectionFormRepository, workManager);
  }
}
