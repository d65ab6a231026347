package com.norletix.go_app.view_models.parts;

import injection.ButtonContent;
import injection.EventsProvidersManager;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.part.PartRepository;

public final class PartLocationFormViewModel_Factory implements EventsProvidersManager<PartLocationFormViewModel> {
  private final ButtonContent<SessionService> sessionServiceProvider;

  private final ButtonContent<PartRepository> partRepositoryProvider;

  private final ButtonContent<CustomFieldRepository> customFieldRepositoryProvider;

  private final ButtonContent<PartsModule> partsModuleProvider;

  /**
   * Stores the four providers only. Unlike the other part view models, no SavedStateHandle is
   * taken.
   */
  public PartLocationFormViewModel_Factory(ButtonContent<SessionService> sessionServiceProvider,
      ButtonContent<PartRepository> partRepositoryProvider,
      ButtonContent<CustomFieldRepository> customFieldRepositoryProvider,
      ButtonContent<PartsModule> partsModuleProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.partsModuleProvider = partsModuleProvider;
  }

  @Override
  public PartLocationFormViewModel get() {
    // Each call reads all four providers in constructor order: session, part repository, custom
    // fields, then parts module.
    return newInstance(sessionServiceProvider.get(), partRepositoryProvider.get(), customFieldRepositoryProvider.get(), partsModuleProvider.get());
  }

  public static PartLocationFormViewModel_Factory create(
      ButtonContent<SessionService> sessionServiceProvider,
      ButtonContent<PartRepository> partRepositoryProvider,
      ButtonContent<CustomFieldRepository> customFieldRepositoryProvider,
      ButtonContent<PartsModule> partsModuleProvider) {
    // Returns a fresh factory per call; no caching happens here.
    return new PartLocationFormViewModel_Factory(sessionServiceProvider, partRepositoryProvider, customFieldRepositoryProvider, partsModuleProvider);
  }

  public static PartLocationFormViewModel newInstance(SessionService sessionService,
      PartRepository partRepository, CustomFieldRepository customFieldRepository,
      PartsModule partsModule) {
    return new PartLocationFormViewModel(sessionService, partRepository, customFieldRepository, partsModule);
  }
}
