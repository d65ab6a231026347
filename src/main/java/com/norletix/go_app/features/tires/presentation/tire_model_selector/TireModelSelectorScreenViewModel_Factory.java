package com.norletix.go_app.features.tires.presentation.tire_model_selector;

import Ca.b_2;
import Ca.f;

import com.norletix.go_app.repositories.part.PartRepository;

/**
 * The single dependency is the part repository provider; every get call reads it once and builds a
 * new view model.
 */
public final class TireModelSelectorScreenViewModel_Factory implements b_2<TireModelSelectorScreenViewModel> {
  private final f<PartRepository> partRepositoryProvider;

  public TireModelSelectorScreenViewModel_Factory(
      f<PartRepository> partRepositoryProvider) {
    this.partRepositoryProvider = partRepositoryProvider;
  }

  @Override
  public TireModelSelectorScreenViewModel get() {
    return newInstance(partRepositoryProvider.get());
  }

  public static TireModelSelectorScreenViewModel_Factory create(
      f<PartRepository> partRepositoryProvider) {
    return new TireModelSelectorScreenViewModel_Factory(partRepositoryProvider);
  }

  /**
   * Builds the view model directly when the caller already holds a PartRepository.
   */
  public static TireModelSelectorScreenViewModel newInstance(PartRepository partRepository) {
    return new TireModelSelectorScreenViewModel(partRepository);
  }
}
