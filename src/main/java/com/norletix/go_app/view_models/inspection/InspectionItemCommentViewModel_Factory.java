package com.norletix.go_app.view_models.inspection;

import Ca.b_2;
import Ca.f;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.comment.InspectionCommentRepository;

/**
 * Builds a new InspectionItemCommentViewModel on every get(); neither dependency is cached between
 * calls.
 */
public final class InspectionItemCommentViewModel_Factory implements b_2<InspectionItemCommentViewModel> {
  private final f<SavedStateHandle> savedStateHandleProvider;

  private final f<InspectionCommentRepository> inspectionCommentRepositoryProvider;

  /**
   * The order is saved-state handle, then comment repository. newInstance and the ViewModel
   * constructor take the same order.
   */
  public InspectionItemCommentViewModel_Factory(
      f<SavedStateHandle> savedStateHandleProvider,
      f<InspectionCommentRepository> inspectionCommentRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.inspectionCommentRepositoryProvider = inspectionCommentRepositoryProvider;
  }

  @Override
  public InspectionItemCommentViewModel get() {
    // The handle is read before the repository, each once per ViewModel.
    return newInstance(savedStateHandleProvider.get(), inspectionCommentRepositoryProvider.get());
  }

  public static InspectionItemCommentViewModel_Factory create(
      f<SavedStateHandle> savedStateHandleProvider,
      f<InspectionCommentRepository> inspectionCommentRepositoryProvider) {
    return new InspectionItemCommentViewModel_Factory(savedStateHandleProvider, inspectionCommentRepositoryProvider);
  }

  /**
   * Static path for callers that already hold both values.
   */
  public static InspectionItemCommentViewModel newInstance(SavedStateHandle savedStateHandle,
      InspectionCommentRepository inspectionCommentRepository) {
    return new InspectionItemCommentViewModel(savedStateHandle, inspectionCommentRepository);
  }
}
