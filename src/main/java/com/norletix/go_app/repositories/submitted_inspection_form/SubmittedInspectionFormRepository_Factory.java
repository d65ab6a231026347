/*
 * Supplies SubmittedInspectionFormRepository objects through Dagger's Factory interface. Four
 * providers are fixed at construction: comment storage, submitted form storage, the inspection
 * queue use case and the remote form API. get() resolves each one and forwards the four values, in
 * that same order, to newInstance, which constructs the repository.
 */
package com.norletix.go_app.repositories.submitted_inspection_form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.features.inspections.data.remote.SubmittedInspectionFormApi;
import com.norletix.go_app.features.submitted_inspection_forms.data.local.SubmittedInspectionFormDao;
import com.norletix.go_app.models.comment.CommentDao;
import com.norletix.go_app.usecase.InspectionQueueUseCase;

public final class SubmittedInspectionFormRepository_Factory implements Factory<SubmittedInspectionFormRepository> {
  private final Provider<CommentDao> commentDaoProvider;

  private final Provider<SubmittedInspectionFormDao> submittedInspectionFormDaoProvider;

  private final Provider<InspectionQueueUseCase> inspectionQueueUseCaseProvider;

  private final Provider<SubmittedInspectionFormApi> submittedInspectionFormApiProvider;

  public SubmittedInspectionFormRepository_Factory(Provider<CommentDao> commentDaoProvider,
      Provider<SubmittedInspectionFormDao> submittedInspectionFormDaoProvider,
      Provider<InspectionQueueUseCase> inspectionQueueUseCaseProvider,
      Provider<SubmittedInspectionFormApi> submittedInspectionFormApiProvider) {
    this.commentDaoProvider = commentDaoProvider;
    this.submittedInspectionFormDaoProvider = submittedInspectionFormDaoProvider;
    this.inspectionQueueUseCaseProvider = inspectionQueueUseCaseProvider;
    this.submittedInspectionFormApiProvider = submittedInspectionFormApiProvider;
  }

  @Override
  public SubmittedInspectionFormRepository get() {
    // Each call resolves all four providers anew and returns a new repository; nothing is cached
    // in this factory.
    return newInstance(commentDaoProvider.get(), submittedInspectionFormDaoProvider.get(), inspectionQueueUseCaseProvider.get(), submittedInspectionFormApiProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a factory that holds the given providers
   * without resolving any of them yet.
   */
  public static SubmittedInspectionFormRepository_Factory create(
      Provider<CommentDao> commentDaoProvider,
      Provider<SubmittedInspectionFormDao> submittedInspectionFormDaoProvider,
      Provider<InspectionQueueUseCase> inspectionQueueUseCaseProvider,
      Provider<SubmittedInspectionFormApi> submittedInspectionFormApiProvider) {
    return new SubmittedInspectionFormRepository_Factory(commentDaoProvider, submittedInspectionFormDaoProvider, inspectionQueueUseCaseProvider, submittedInspectionFormApiProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build the repository directly, skipping
   * the providers; the parameter order must stay aligned with the repository constructor.
   */
  public static SubmittedInspectionFormRepository newInstance(CommentDao commentDao,
      SubmittedInspectionFormDao submittedInspectionFormDao,
      InspectionQueueUseCase inspectionQueueUseCase,
      SubmittedInspectionFormApi submittedInspectionFormApi) {
    return new SubmittedInspectionFormRepository(commentDao, submittedInspectionFormDao, inspectionQueueUseCase, submittedInspectionFormApi);
  }
}
