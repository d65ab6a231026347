/*
 * Builds IssuesNeedReviewUseCase objects around an InspectionFormRepository. The repository
 * Provider is kept from construction; get asks it for the repository each time and passes the
 * result to newInstance, whose constructor call means a new use case per get.
 */
package com.norletix.go_app.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository;

public final class IssuesNeedReviewUseCase_Factory implements Factory<IssuesNeedReviewUseCase> {
  private final Provider<InspectionFormRepository> inspectionFormRepositoryProvider;

  public IssuesNeedReviewUseCase_Factory(
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider) {
    this.inspectionFormRepositoryProvider = inspectionFormRepositoryProvider;
  }

  @Override
  public IssuesNeedReviewUseCase get() {
    return newInstance(inspectionFormRepositoryProvider.get());
  }

  public static IssuesNeedReviewUseCase_Factory create(
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider) {
    return new IssuesNeedReviewUseCase_Factory(inspectionFormRepositoryProvider);
  }

  /**
   * Static, so code holding a repository can build the use case directly.
   */
  public static IssuesNeedReviewUseCase newInstance(
      InspectionFormRepository inspectionFormRepository) {
    return new IssuesNeedReviewUseCase(inspectionFormRepository);
  }
}
