package com.norletix.go_app.view_models.inspection;

import Ca.b_2;
import Ca.f;

import androidx.lifecycle.SavedStateHandle;

/**
 * Every get() reads a SavedStateHandle and wraps it in a new ViewModel. Nothing is cached here, so
 * the two are never reused.
 */
public final class InspectionDropdownOptionViewModel_Factory implements b_2<InspectionDropdownOptionViewModel> {
  private final f<SavedStateHandle> savedStateHandleProvider;

  public InspectionDropdownOptionViewModel_Factory(
      f<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public InspectionDropdownOptionViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static InspectionDropdownOptionViewModel_Factory create(
      f<SavedStateHandle> savedStateHandleProvider) {
    return new InspectionDropdownOptionViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Static path for callers that already hold a handle.
   */
  public static InspectionDropdownOptionViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new InspectionDropdownOptionViewModel(savedStateHandle);
  }
}
