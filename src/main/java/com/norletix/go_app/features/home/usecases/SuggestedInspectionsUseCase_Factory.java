/*
 * Builds SuggestedInspectionsUseCase objects: get asks the stored provider for a
 * SubmittedInspectionFormRepository and passes it to newInstance, which runs the use case
 * constructor. create wraps a provider in a new factory, and newInstance can also be called
 * directly when a repository is already at hand.
 */
package com.norletix.go_app.features.home.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;

public final class SuggestedInspectionsUseCase_Factory implements Factory<SuggestedInspectionsUseCase> {
  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  public SuggestedInspectionsUseCase_Factory(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider) {
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
  }

  @Override
  public SuggestedInspectionsUseCase get() {
    // The provider is asked again on every call, so each get returns a new use case, while whether
    // the repository is shared depends on that provider.
    return newInstance(submittedInspectionFormRepositoryProvider.get());
  }

  public static SuggestedInspectionsUseCase_Factory create(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider) {
    return new SuggestedInspectionsUseCase_Factory(submittedInspectionFormRepositoryProvider);
  }

  public static SuggestedInspectionsUseCase newInstance(
      SubmittedInspectionFormRepository submittedInspectionFormRepository) {
    return new SuggestedInspectionsUseCase(submittedInspectionFormRepository);
  }
}
