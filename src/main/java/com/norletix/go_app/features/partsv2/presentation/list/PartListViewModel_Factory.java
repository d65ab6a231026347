/*
 * Creates PartListViewModel objects from two providers, one for the session service and one for
 * the parts use cases. get() draws a value from each and passes them, session first, to the
 * constructor via newInstance.
 */
package com.norletix.go_app.features.partsv2.presentation.list;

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
public final class PartListViewModel_Factory implements Factory<PartListViewModel> {
  private final Provider<SessionService> sessionProvider;

  private final Provider<PartsUseCases> partsUseCasesProvider;

  public PartListViewModel_Factory(Provider<SessionService> sessionProvider,
      Provider<PartsUseCases> partsUseCasesProvider) {
    this.sessionProvider = sessionProvider;
    this.partsUseCasesProvider = partsUseCasesProvider;
  }

  @Override
  public PartListViewModel get() {
    return newInstance(sessionProvider.get(), partsUseCasesProvider.get());
  }

  public static PartListViewModel_Factory create(Provider<SessionService> sessionProvider,
      Provider<PartsUseCases> partsUseCasesProvider) {
    return new PartListViewModel_Factory(sessionProvider, partsUseCasesProvider);
  }

  // Static, so code that already holds both dependencies can build the view model without a
  // provider. get() routes through here too, so a constructor change only needs this line.
  public static PartListViewModel newInstance(SessionService session,
      PartsUseCases partsUseCases) {
    return new PartListViewModel(session, partsUseCases);
  }
}
