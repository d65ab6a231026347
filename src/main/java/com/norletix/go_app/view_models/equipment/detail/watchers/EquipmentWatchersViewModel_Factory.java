/*
 * Builds EquipmentWatchersViewModel instances for dependency injection. It holds a provider for
 * each constructor dependency. On each get() call it asks both providers for a value and passes
 * them to newInstance, which calls the constructor. create wraps two providers in a new factory,
 * and newInstance takes values that are already resolved.
 */
package com.norletix.go_app.view_models.equipment.detail.watchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.repositories.equipment.EquipmentRepository;

public final class EquipmentWatchersViewModel_Factory implements Factory<EquipmentWatchersViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  public EquipmentWatchersViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
  }

  @Override
  public EquipmentWatchersViewModel get() {
    // Here the saved state handle is requested first to mirror this constructor. The two types
    // differ, so passing them in the wrong order would not compile.
    return newInstance(savedStateHandleProvider.get(), equipmentRepositoryProvider.get());
  }

  public static EquipmentWatchersViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider) {
    return new EquipmentWatchersViewModel_Factory(savedStateHandleProvider, equipmentRepositoryProvider);
  }

  public static EquipmentWatchersViewModel newInstance(SavedStateHandle savedStateHandle,
      EquipmentRepository equipmentRepository) {
    return new EquipmentWatchersViewModel(savedStateHandle, equipmentRepository);
  }
}
