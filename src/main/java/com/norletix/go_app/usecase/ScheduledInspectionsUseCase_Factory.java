/*
 * Creates ScheduledInspectionsUseCase instances backed by a SubmittedInspectionFormRepository, the
 * same dependency type InProgressInspectionsUseCase_Factory uses. create and the constructor only
 * store the provider; get fetches the repository and calls newInstance, which constructs a fresh
 * use case on every call.
 */
package com.norletix.go_app.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;

public final class ScheduledInspectionsUseCase_Factory implements Factory<ScheduledInspectionsUseCase> {
  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  public ScheduledInspectionsUseCase_Factory(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider) {
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
  }

  @Override
  public ScheduledInspectionsUseCase get() {
    // Nothing is cached here, so any reuse of the repository is decided by the provider, not by
    // this factory.
    return newInstance(submittedInspectionFormRepositoryProvider.get());
  }

  public static ScheduledInspectionsUseCase_Factory create(
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider) {
    return new ScheduledInspectionsUseCase_Factory(submittedInspectionFormRepositoryProvider);
  }

  public static ScheduledInspectionsUseCase newInstance(
      SubmittedInspectionFormRepository submittedInspectionFormRepository) {
    return new ScheduledInspectionsUseCase(submittedInspectionFormRepository);
  }
}
