/*
 * Builds an InspectionItemCommentViewModel from two providers, one for a SavedStateHandle and one
 * for an InspectionCommentRepository. The constructor or create() stores both, and get() resolves
 * them in that order and passes them to newInstance(), which calls the view model constructor.
 * Every get() call constructs a new view model.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.comment.InspectionCommentRepository;

public final class InspectionItemCommentViewModel_Factory implements Factory<InspectionItemCommentViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InspectionCommentRepository> inspectionCommentRepositoryProvider;

  /**
   * Only stores the two providers. Neither one is called until get().
   */
  public InspectionItemCommentViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InspectionCommentRepository> inspectionCommentRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.inspectionCommentRepositoryProvider = inspectionCommentRepositoryProvider;
  }

  @Override
  public InspectionItemCommentViewModel get() {
    // Resolves the handle first and the repository second. If the handle provider throws, the
    // repository provider is never reached, and no view model is built.
    return newInstance(savedStateHandleProvider.get(), inspectionCommentRepositoryProvider.get());
  }

  public static InspectionItemCommentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InspectionCommentRepository> inspectionCommentRepositoryProvider) {
    return new InspectionItemCommentViewModel_Factory(savedStateHandleProvider, inspectionCommentRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both resolved dependencies.
   */
  public static InspectionItemCommentViewModel newInstance(SavedStateHandle savedStateHandle,
      InspectionCommentRepository inspectionCommentRepository) {
    return new InspectionItemCommentViewModel(savedStateHandle, inspectionCommentRepository);
  }
}
