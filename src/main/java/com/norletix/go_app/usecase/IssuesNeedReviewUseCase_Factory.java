package com.norletix.go_app.usecase;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository;

/**
 * Supplies IssuesNeedReviewUseCase. It depends on InspectionFormRepository, not the submitted-form
 * repository the other inspection use cases take.
 */
public final class IssuesNeedReviewUseCase_Factory implements b_2<IssuesNeedReviewUseCase> {
  private final f<InspectionFormRepository> inspectionFormRepositoryProvider;

  public IssuesNeedReviewUseCase_Factory(
      f<InspectionFormRepository> inspectionFormRepositoryProvider) {
    this.inspectionFormRepositoryProvider = inspectionFormRepositoryProvider;
  }

  @Override
  public IssuesNeedReviewUseCase get() {
    return newInstance(inspectionFormRepositoryProvider.get());
  }

  public static IssuesNeedReviewUseCase_Factory create(
      f<InspectionFormRepository> inspectionFormRepositoryProvider) {
    return new IssuesNeedReviewUseCase_Factory(inspectionFormRepositoryProvider);
  }

  /**
   * get() uses this same static path.
   */
  public static IssuesNeedReviewUseCase newInstance(
      InspectionFormRepository inspectionFormRepository) {
    return new IssuesNeedReviewUseCase(inspectionFormRepository);
  }
}
