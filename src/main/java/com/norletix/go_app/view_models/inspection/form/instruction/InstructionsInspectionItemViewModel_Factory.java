/*
 * Builds InstructionsInspectionItemViewModel instances for the injection graph by holding a
 * Provider of SavedStateHandle and passing its current value to the constructor each time get()
 * runs. create() wraps a given Provider in a new factory, while newInstance() calls the
 * constructor directly with a handle the caller already has.
 */
package com.norletix.go_app.view_models.inspection.form.instruction;

import dagger.internal.Provider;
import dagger.internal.Factory;

import androidx.lifecycle.SavedStateHandle;

public final class InstructionsInspectionItemViewModel_Factory implements Factory<InstructionsInspectionItemViewModel> {
  /**
   * Set once in the constructor and read by get() for each new ViewModel.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public InstructionsInspectionItemViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public InstructionsInspectionItemViewModel get() {
    // The SavedStateHandle is fetched from the Provider at each call, not at construction.
    return newInstance(savedStateHandleProvider.get());
  }

  public static InstructionsInspectionItemViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InstructionsInspectionItemViewModel_Factory(savedStateHandleProvider);
  }

  public static InstructionsInspectionItemViewModel newInstance(
      SavedStateHandle savedStateHandle) {
    return new InstructionsInspectionItemViewModel(savedStateHandle);
  }
}
