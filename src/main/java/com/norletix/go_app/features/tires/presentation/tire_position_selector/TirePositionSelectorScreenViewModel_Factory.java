/*
 * Builds TirePositionSelectorScreenViewModel instances for Dagger. The two providers are stored
 * when the factory is constructed. Each get() call then pulls a SavedStateHandle and a
 * TireRepository from them and passes both to newInstance, which calls the view model constructor.
 */
package com.norletix.go_app.features.tires.presentation.tire_position_selector;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go_app.features.tires.domain.repository.TireRepository;

public final class TirePositionSelectorScreenViewModel_Factory implements Factory<TirePositionSelectorScreenViewModel> {
  private final Provider<SavedStateHandle> saveStateHandleProvider;

  private final Provider<TireRepository> tireRepositoryProvider;

  public TirePositionSelectorScreenViewModel_Factory(
      Provider<SavedStateHandle> saveStateHandleProvider,
      Provider<TireRepository> tireRepositoryProvider) {
    this.saveStateHandleProvider = saveStateHandleProvider;
    this.tireRepositoryProvider = tireRepositoryProvider;
  }

  @Override
  public TirePositionSelectorScreenViewModel get() {
    // Queries both providers on every call, so whether the dependencies are shared between view
    // models depends on how those providers are scoped.
    return newInstance(saveStateHandleProvider.get(), tireRepositoryProvider.get());
  }

  public static TirePositionSelectorScreenViewModel_Factory create(
      Provider<SavedStateHandle> saveStateHandleProvider,
      Provider<TireRepository> tireRepositoryProvider) {
    return new TirePositionSelectorScreenViewModel_Factory(saveStateHandleProvider, tireRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies.
   */
  public static TirePositionSelectorScreenViewModel newInstance(SavedStateHandle saveStateHandle,
      TireRepository tireRepository) {
    return new TirePositionSelectorScreenViewModel(saveStateHandle, tireRepository);
  }
}
