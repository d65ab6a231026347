/*
 * Builds PartSetsQuantityViewModel instances for Dagger from four providers: the session service,
 * the saved-state handle, the part-set repository and a coroutine dispatcher. The constructor and
 * create() only store the providers. get() reads each provider once per call and passes the
 * values, in that order, to newInstance, which calls the view-model constructor. Adding or
 * removing a dependency means changing the fields, both parameter lists, get() and newInstance
 * together.
 */
package com.norletix.go_app.features.parts.sets.quantity;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.repositories.part_set.PartSetRepository;

public final class PartSetsQuantityViewModel_Factory implements Factory<PartSetsQuantityViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  /**
   * The SavedStateHandle comes through a provider like the other dependencies, so each view model
   * receives whatever handle the enclosing component supplies at the time get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PartSetRepository> partSetRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PartSetsQuantityViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PartSetRepository> partSetRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.partSetRepositoryProvider = partSetRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PartSetsQuantityViewModel get() {
    // A new view model is built on every call. The four providers are read left to right, in
    // constructor order, before construction starts.
    return newInstance(sessionServiceProvider.get(), savedStateHandleProvider.get(), partSetRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static PartSetsQuantityViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PartSetRepository> partSetRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Static entry point that only wraps the four providers; no provider is checked for null.
    return new PartSetsQuantityViewModel_Factory(sessionServiceProvider, savedStateHandleProvider, partSetRepositoryProvider, dispatcherProvider);
  }

  public static PartSetsQuantityViewModel newInstance(SessionService sessionService,
      SavedStateHandle savedStateHandle, PartSetRepository partSetRepository,
      CoroutineDispatcher dispatcher) {
    // Lets callers that already hold all four dependencies build the view model directly. The
    // values are passed on unchanged.
    return new PartSetsQuantityViewModel(sessionService, savedStateHandle, partSetRepository, dispatcher);
  }
}
