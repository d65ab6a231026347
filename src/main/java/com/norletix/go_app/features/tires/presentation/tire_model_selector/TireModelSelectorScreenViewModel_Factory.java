/*
 * Builds TireModelSelectorScreenViewModel objects from a single PartRepository provider. get asks
 * the provider for a value and passes it through newInstance to the constructor.
 */
package com.norletix.go_app.features.tires.presentation.tire_model_selector;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.part.PartRepository;

public final class TireModelSelectorScreenViewModel_Factory implements Factory<TireModelSelectorScreenViewModel> {
  /**
   * The provider is asked for a value only inside get, not when the factory is built.
   */
  private final Provider<PartRepository> partRepositoryProvider;

  public TireModelSelectorScreenViewModel_Factory(
      Provider<PartRepository> partRepositoryProvider) {
    this.partRepositoryProvider = partRepositoryProvider;
  }

  @Override
  public TireModelSelectorScreenViewModel get() {
    return newInstance(partRepositoryProvider.get());
  }

  public static TireModelSelectorScreenViewModel_Factory create(
      Provider<PartRepository> partRepositoryProvider) {
    return new TireModelSelectorScreenViewModel_Factory(partRepositoryProvider);
  }

  /**
   * Callable directly with a repository, skipping the provider. A second dependency needs matching
   * changes here and in get and create.
   */
  public static TireModelSelectorScreenViewModel newInstance(PartRepository partRepository) {
    return new TireModelSelectorScreenViewModel(partRepository);
  }
}
