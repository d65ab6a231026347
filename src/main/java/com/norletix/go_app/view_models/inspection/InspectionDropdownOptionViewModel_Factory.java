/*
 * Builds an InspectionDropdownOptionViewModel whose only dependency is a SavedStateHandle. The
 * constructor or create() stores the provider, get() resolves it, and newInstance() passes the
 * handle to the view model constructor. Every get() call constructs a new view model.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

public final class InspectionDropdownOptionViewModel_Factory implements Factory<InspectionDropdownOptionViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public InspectionDropdownOptionViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public InspectionDropdownOptionViewModel get() {
    // The handle is taken from the provider at this call, so each new view model receives whatever
    // handle the provider returns at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static InspectionDropdownOptionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InspectionDropdownOptionViewModel_Factory(savedStateHandleProvider);
  }

  public static InspectionDropdownOptionViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new InspectionDropdownOptionViewModel(savedStateHandle);
  }
}
