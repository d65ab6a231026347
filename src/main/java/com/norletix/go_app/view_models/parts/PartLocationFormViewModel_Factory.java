/*
 * Builds a PartLocationFormViewModel from the session service, the part repository, the custom
 * field repository and the parts module, each taken from its own provider. The providers are
 * stored and queried again on every get, so each call creates a new view model from freshly
 * resolved values. create wraps the constructor for static use, and newInstance builds from values
 * that are already resolved.
 */
package com.norletix.go_app.view_models.parts;

import dagger.internal.Provider;
import dagger.internal.Factory;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.part.PartRepository;

public final class PartLocationFormViewModel_Factory implements Factory<PartLocationFormViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<PartsModule> partsModuleProvider;

  /**
   * Only stores the providers; a null one fails with a NullPointerException in get, not here.
   */
  public PartLocationFormViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<PartsModule> partsModuleProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.partsModuleProvider = partsModuleProvider;
  }

  @Override
  public PartLocationFormViewModel get() {
    // The four values are fetched left to right and passed by position. This order must match
    // newInstance and the constructor call below.
    return newInstance(sessionServiceProvider.get(), partRepositoryProvider.get(), customFieldRepositoryProvider.get(), partsModuleProvider.get());
  }

  public static PartLocationFormViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<PartsModule> partsModuleProvider) {
    return new PartLocationFormViewModel_Factory(sessionServiceProvider, partRepositoryProvider, customFieldRepositoryProvider, partsModuleProvider);
  }

  public static PartLocationFormViewModel newInstance(SessionService sessionService,
      PartRepository partRepository, CustomFieldRepository customFieldRepository,
      PartsModule partsModule) {
    // Each call makes a new instance; nothing is cached.
    return new PartLocationFormViewModel(sessionService, partRepository, customFieldRepository, partsModule);
  }
}
