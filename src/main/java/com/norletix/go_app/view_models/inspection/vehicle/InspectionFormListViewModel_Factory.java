/*
 * Creates InspectionFormListViewModel instances that need both an InspectionFormRepository and a
 * SavedStateHandle, each held behind its own Provider. get() resolves the two Providers and passes
 * the results to newInstance(), which calls the constructor with the repository first and the
 * handle second. create() builds a factory from the two Providers in that same argument order.
 */
package com.norletix.go_app.view_models.inspection.vehicle;

import dagger.internal.Provider;
import dagger.internal.Factory;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository;

public final class InspectionFormListViewModel_Factory implements Factory<InspectionFormListViewModel> {
  private final Provider<InspectionFormRepository> inspectionFormRepositoryProvider;

  /**
   * Held apart from the repository Provider, so each dependency is resolved on its own at get()
   * time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public InspectionFormListViewModel_Factory(
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.inspectionFormRepositoryProvider = inspectionFormRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public InspectionFormListViewModel get() {
    // Both Provider instances are asked on every call: the repository first, then the handle.
    return newInstance(inspectionFormRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * The argument order matches the constructor, and swapping the two Providers fails to compile
   * because their type arguments differ.
   */
  public static InspectionFormListViewModel_Factory create(
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InspectionFormListViewModel_Factory(inspectionFormRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Skips both Provider instances; the caller supplies the repository and the handle
   * directly.
   */
  public static InspectionFormListViewModel newInstance(
      InspectionFormRepository inspectionFormRepository, SavedStateHandle savedStateHandle) {
    return new InspectionFormListViewModel(inspectionFormRepository, savedStateHandle);
  }
}
