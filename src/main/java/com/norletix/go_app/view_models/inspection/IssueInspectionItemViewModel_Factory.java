package com.norletix.go_app.view_models.inspection;

import Ca.b_2;
import Ca.f;

import androidx.lifecycle.SavedStateHandle;

/**
 * New IssueInspectionItemViewModel per get(); the SavedStateHandle is requested from the provider
 * each time.
 */
public final class IssueInspectionItemViewModel_Factory implements b_2<IssueInspectionItemViewModel> {
  private final f<SavedStateHandle> savedStateHandleProvider;

  /**
   * Provider is stored without a null check; a null one fails only at get().
   */
  public IssueInspectionItemViewModel_Factory(
      f<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public IssueInspectionItemViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static IssueInspectionItemViewModel_Factory create(
      f<SavedStateHandle> savedStateHandleProvider) {
    return new IssueInspectionItemViewModel_Factory(savedStateHandleProvider);
  }

  public static IssueInspectionItemViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new IssueInspectionItemViewModel(savedStateHandle);
  }
}
