/*
 * Builds EquipmentAssignmentHistoryViewModel instances for dependency injection. It holds one
 * provider per constructor dependency. On each get() call it asks both providers for a value and
 * passes them to newInstance, which calls the constructor. create wraps two providers in a new
 * factory, and newInstance can be called directly when the values are already at hand.
 */
package com.norletix.go_app.view_models.equipment.detail.assignment_history;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.equipment.EquipmentRepository;

public final class EquipmentAssignmentHistoryViewModel_Factory implements Factory<EquipmentAssignmentHistoryViewModel> {
  private final Provider<EquipmentRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EquipmentAssignmentHistoryViewModel_Factory(
      Provider<EquipmentRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EquipmentAssignmentHistoryViewModel get() {
    // The repository is requested before the saved state handle because newInstance and the
    // constructor take them in that order.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static EquipmentAssignmentHistoryViewModel_Factory create(
      Provider<EquipmentRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EquipmentAssignmentHistoryViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static EquipmentAssignmentHistoryViewModel newInstance(EquipmentRepository repository,
      SavedStateHandle savedStateHandle) {
    return new EquipmentAssignmentHistoryViewModel(repository, savedStateHandle);
  }
}
