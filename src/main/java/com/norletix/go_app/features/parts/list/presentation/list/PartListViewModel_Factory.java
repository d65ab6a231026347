/*
 * Builds PartListViewModel instances from four injected providers: session service, parts use
 * cases, filter-selection use cases and a coroutine dispatcher. The providers are stored by the
 * constructor or create(). Each get() resolves them in that order and passes them through
 * newInstance() to the view model constructor, which receives its dependencies only this way.
 */
package com.norletix.go_app.features.parts.list.presentation.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.core.domain.use_case.filters.FilterSelectionUseCases;
import com.norletix.go_app.features.parts.list.domain.use_case.PartsUseCases;

public final class PartListViewModel_Factory implements Factory<PartListViewModel> {
  private final Provider<SessionService> sessionProvider;

  private final Provider<PartsUseCases> partsUseCasesProvider;

  private final Provider<FilterSelectionUseCases> filterSelectionUseCasesProvider;

  /**
   * The only dispatcher this factory takes. Whatever CoroutineDispatcher the provider yields is
   * passed straight through, and the factory does not check or choose it.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PartListViewModel_Factory(Provider<SessionService> sessionProvider,
      Provider<PartsUseCases> partsUseCasesProvider,
      Provider<FilterSelectionUseCases> filterSelectionUseCasesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sessionProvider = sessionProvider;
    this.partsUseCasesProvider = partsUseCasesProvider;
    this.filterSelectionUseCasesProvider = filterSelectionUseCasesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PartListViewModel get() {
    // Each call builds a new view model and resolves every provider again. The argument order must
    // match newInstance(), which matches the constructor; reordering the two use-case arguments
    // would fail to compile because their types differ.
    return newInstance(sessionProvider.get(), partsUseCasesProvider.get(), filterSelectionUseCasesProvider.get(), dispatcherProvider.get());
  }

  public static PartListViewModel_Factory create(Provider<SessionService> sessionProvider,
      Provider<PartsUseCases> partsUseCasesProvider,
      Provider<FilterSelectionUseCases> filterSelectionUseCasesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Equivalent to the public constructor.
    return new PartListViewModel_Factory(sessionProvider, partsUseCasesProvider, filterSelectionUseCasesProvider, dispatcherProvider);
  }

  /**
   * Lets callers build the view model from already-resolved values without any providers.
   */
  public static PartListViewModel newInstance(SessionService session, PartsUseCases partsUseCases,
      FilterSelectionUseCases filterSelectionUseCases, CoroutineDispatcher dispatcher) {
    return new PartListViewModel(session, partsUseCases, filterSelectionUseCases, dispatcher);
  }
}
