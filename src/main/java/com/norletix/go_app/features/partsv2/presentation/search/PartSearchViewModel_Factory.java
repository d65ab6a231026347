/*
 * Produces PartSearchViewModel instances for the dependency graph from a single provider of parts
 * use cases. Unlike the list and nav factories, this one takes no session service.
 */
package com.norletix.go_app.features.partsv2.presentation.search;

import com.norletix.go_app.features.partsv2.domain.use_case.PartsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PartSearchViewModel_Factory implements Factory<PartSearchViewModel> {
  private final Provider<PartsUseCases> partsUseCasesProvider;

  public PartSearchViewModel_Factory(Provider<PartsUseCases> partsUseCasesProvider) {
    this.partsUseCasesProvider = partsUseCasesProvider;
  }

  @Override
  public PartSearchViewModel get() {
    // Constructs a new view model on every call, using whatever use-case object the provider
    // returns at that moment.
    return newInstance(partsUseCasesProvider.get());
  }

  public static PartSearchViewModel_Factory create(
      Provider<PartsUseCases> partsUseCasesProvider) {
    return new PartSearchViewModel_Factory(partsUseCasesProvider);
  }

  public static PartSearchViewModel newInstance(PartsUseCases partsUseCases) {
    return new PartSearchViewModel(partsUseCases);
  }
}
