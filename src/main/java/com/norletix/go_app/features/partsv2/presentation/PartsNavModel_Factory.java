/*
 * Builds PartsNavModel instances for the dependency graph. The graph passes in one provider for
 * the session service and one for the parts use cases. Each get() pulls one value from each
 * provider and hands both to the view model constructor.
 */
package com.norletix.go_app.features.partsv2.presentation;

import com.norletix.go_app.features.partsv2.domain.use_case.PartsUseCases;
import com.norletix.go.common.session.services.SessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PartsNavModel_Factory implements Factory<PartsNavModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<PartsUseCases> partsUseCasesProvider;

  public PartsNavModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<PartsUseCases> partsUseCasesProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.partsUseCasesProvider = partsUseCasesProvider;
  }

  @Override
  public PartsNavModel get() {
    // Each call resolves both providers anew and constructs a fresh PartsNavModel. Whether the two
    // dependencies are shared between calls depends on how their providers are bound.
    return newInstance(sessionServiceProvider.get(), partsUseCasesProvider.get());
  }

  public static PartsNavModel_Factory create(Provider<SessionService> sessionServiceProvider,
      Provider<PartsUseCases> partsUseCasesProvider) {
    return new PartsNavModel_Factory(sessionServiceProvider, partsUseCasesProvider);
  }

  public static PartsNavModel newInstance(SessionService sessionService,
      PartsUseCases partsUseCases) {
    return new PartsNavModel(sessionService, partsUseCases);
  }
}
