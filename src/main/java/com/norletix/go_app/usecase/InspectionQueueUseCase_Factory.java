/*
 * Provides InspectionQueueUseCase instances, each built around the queue service returned by the
 * single stored Provider. get asks that provider on every call and passes the service to
 * newInstance, which calls the constructor, so two gets give two use case objects even if the
 * provider returns the same service both times.
 */
package com.norletix.go_app.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Result;

import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm;
import com.norletix.go_app.services.inspections.InspectionQueueService;

/**
 * Supplies InspectionQueueUseCase with an InspectionQueueService typed over
 * Result<SubmittedInspectionForm>.
 */
public final class InspectionQueueUseCase_Factory implements Factory<InspectionQueueUseCase> {
  /**
   * The full generic type, including kotlin.Result, is part of the dependency key, so a service
   * typed over any other element type is a different dependency.
   */
  private final Provider<InspectionQueueService<Result<SubmittedInspectionForm>>> serviceProvider;

  public InspectionQueueUseCase_Factory(
      Provider<InspectionQueueService<Result<SubmittedInspectionForm>>> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public InspectionQueueUseCase get() {
    return newInstance(serviceProvider.get());
  }

  public static InspectionQueueUseCase_Factory create(
      Provider<InspectionQueueService<Result<SubmittedInspectionForm>>> serviceProvider) {
    return new InspectionQueueUseCase_Factory(serviceProvider);
  }

  public static InspectionQueueUseCase newInstance(
      InspectionQueueService<Result<SubmittedInspectionForm>> service) {
    return new InspectionQueueUseCase(service);
  }
}
