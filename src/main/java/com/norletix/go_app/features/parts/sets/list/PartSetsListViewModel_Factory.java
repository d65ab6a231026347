/*
 * Builds PartSetsListViewModel instances for Dagger from two stored providers, one for the
 * part-set repository and one for a coroutine dispatcher. The constructor and create() only keep
 * the providers. get() pulls a value from each provider and hands them to newInstance, which calls
 * the view-model constructor.
 */
package com.norletix.go_app.features.parts.sets.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go_app.repositories.part_set.PartSetRepository;

public final class PartSetsListViewModel_Factory implements Factory<PartSetsListViewModel> {
  private final Provider<PartSetRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PartSetsListViewModel_Factory(Provider<PartSetRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PartSetsListViewModel get() {
    // Every call builds a new view model and asks both providers again, so whether the repository
    // or dispatcher is shared depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static PartSetsListViewModel_Factory create(
      Provider<PartSetRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PartSetsListViewModel_Factory(repositoryProvider, dispatcherProvider);
  }

  public static PartSetsListViewModel newInstance(PartSetRepository repository,
      CoroutineDispatcher dispatcher) {
    // Lets callers that already hold both dependencies build the view model without going through
    // providers.
    return new PartSetsListViewModel(repository, dispatcher);
  }
}
