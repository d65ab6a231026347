/*
 * Supplies InProgressInspectionsUseCase objects built around a SubmittedInspectionFormRepository.
 * The repository provider is stored at construction and asked for a value only inside get, which
 * forwards it to newInstance; newInstance calls the constructor directly, so every get produces a
 * distinct use case instance.
 */
package com.norletix.go_app.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;

public final class InProgressInspectionsUseCase_Factory implements Factory<InProgressInspectionsUseCase> {
  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  public InProgressInspectionsUseCase_Factory(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider) {
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
  }

  @Override
  public InProgressInspectionsUseCase get() {
    return newInstance(submittedInspectionFormRepositoryProvider.get());
  }

  public static InProgressInspectionsUseCase_Factory create(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider) {
    return new InProgressInspectionsUseCase_Factory(submittedInspectionFormRepositoryProvider);
  }

  /**
   * Being static, this lets a caller that already holds a repository build the use case without
   * any Provider.
   */
  public static InProgressInspectionsUseCase newInstance(
      SubmittedInspectionFormRepository submittedInspectionFormRepository) {
    return new InProgressInspectionsUseCase(submittedInspectionFormRepository);
  }
}
