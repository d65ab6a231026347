/*
 * Builds an IssueInspectionItemViewModel from a SavedStateHandle alone. get asks the stored
 * provider for a handle and passes it to newInstance, which calls the constructor. A new view
 * model results on every call.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

public final class IssueInspectionItemViewModel_Factory implements Factory<IssueInspectionItemViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public IssueInspectionItemViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public IssueInspectionItemViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static IssueInspectionItemViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new IssueInspectionItemViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from a handle the caller already holds.
   */
  public static IssueInspectionItemViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new IssueInspectionItemViewModel(savedStateHandle);
  }
}
