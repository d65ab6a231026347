/*
 * Dagger factory that builds the InspectionQueueUseCase on top of an inspection queue service
 * whose results are Result<SubmittedInspectionForm>. The service comes from another provider, so
 * whatever that binding supplies, new or shared, is what the use case wraps. get() resolves the
 * service and calls AppModule.INSTANCE on every call. The static providesInspectionQueueUseCase
 * accepts a service directly and rejects a null result from the module.
 */
package com.norletix.go_app.di;

import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm;
import com.norletix.go_app.services.inspections.InspectionQueueService;
import com.norletix.go_app.usecase.InspectionQueueUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Result;

public final class AppModule_ProvidesInspectionQueueUseCaseFactory implements Factory<InspectionQueueUseCase> {
  private final Provider<InspectionQueueService<Result<SubmittedInspectionForm>>> serviceProvider;

  public AppModule_ProvidesInspectionQueueUseCaseFactory(
      Provider<InspectionQueueService<Result<SubmittedInspectionForm>>> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public InspectionQueueUseCase get() {
    return providesInspectionQueueUseCase(serviceProvider.get());
  }

  public static AppModule_ProvidesInspectionQueueUseCaseFactory create(
      Provider<InspectionQueueService<Result<SubmittedInspectionForm>>> serviceProvider) {
    return new AppModule_ProvidesInspectionQueueUseCaseFactory(serviceProvider);
  }

  public static InspectionQueueUseCase providesInspectionQueueUseCase(
      InspectionQueueService<Result<SubmittedInspectionForm>> service) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesInspectionQueueUseCase(service));
  }
}
