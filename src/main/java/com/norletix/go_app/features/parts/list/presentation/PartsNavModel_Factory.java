/*
 * Builds PartsNavModel instances on request from three injected providers. create() or the
 * constructor stores one Provider per constructor argument. Each get() resolves those providers
 * and passes the results through newInstance() to the PartsNavModel constructor.
 */
package com.norletix.go_app.features.parts.list.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.parts.list.domain.use_case.PartsUseCases;

public final class PartsNavModel_Factory implements Factory<PartsNavModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<PartsUseCases> partsUseCasesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PartsNavModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<PartsUseCases> partsUseCasesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.partsUseCasesProvider = partsUseCasesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PartsNavModel get() {
    // Every call resolves all three providers again, in the order session service, use cases,
    // saved-state handle. Whether two calls share a SessionService or PartsUseCases depends on how
    // those providers are scoped, not on this factory.
    return newInstance(sessionServiceProvider.get(), partsUseCasesProvider.get(), savedStateHandleProvider.get());
  }

  public static PartsNavModel_Factory create(Provider<SessionService> sessionServiceProvider,
      Provider<PartsUseCases> partsUseCasesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Does the same as calling the constructor.
    return new PartsNavModel_Factory(sessionServiceProvider, partsUseCasesProvider, savedStateHandleProvider);
  }

  public static PartsNavModel newInstance(SessionService sessionService,
      PartsUseCases partsUseCases, SavedStateHandle savedStateHandle) {
    return new PartsNavModel(sessionService, partsUseCases, savedStateHandle);
  }
}
