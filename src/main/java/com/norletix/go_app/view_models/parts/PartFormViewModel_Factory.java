package com.norletix.go_app.view_models.parts;

import injection.ButtonContent;
import injection.EventsProvidersManager;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.tires.domain.use_case.GetTireManagementOptionsUseCase;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.part_location.PartLocationRepository;

public final class PartFormViewModel_Factory implements EventsProvidersManager<PartFormViewModel> {
  private final ButtonContent<SavedStateHandle> savedStateHandleProvider;

  private final ButtonContent<PartRepository> partRepositoryProvider;

  private final ButtonContent<PartLocationRepository> partLocationRepositoryProvider;

  private final ButtonContent<GetTireManagementOptionsUseCase> getTireManagementOptionsUseCaseProvider;

  private final ButtonContent<PartsModule> partsModuleProvider;

  private final ButtonContent<SessionService> sessionServiceProvider;

  private final ButtonContent<CustomFieldRepository> customFieldRepositoryProvider;

  /**
   * Stores seven providers without calling any of them. Resolution happens only in get().
   */
  public PartFormViewModel_Factory(ButtonContent<SavedStateHandle> savedStateHandleProvider,
      ButtonContent<PartRepository> partRepositoryProvider,
      ButtonContent<PartLocationRepository> partLocationRepositoryProvider,
      ButtonContent<GetTireManagementOptionsUseCase> getTireManagementOptionsUseCaseProvider,
      ButtonContent<PartsModule> partsModuleProvider,
      ButtonContent<SessionService> sessionServiceProvider,
      ButtonContent<CustomFieldRepository> customFieldRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.partRepositoryProvider = partRepositoryProvider;
    this.partLocationRepositoryProvider = partLocationRepositoryProvider;
    this.getTireManagementOptionsUseCaseProvider = getTireManagementOptionsUseCaseProvider;
    this.partsModuleProvider = partsModuleProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
  }

  @Override
  public PartFormViewModel get() {
    // Calls every provider once per view model, in constructor order. savedStateHandle comes first
    // here, unlike PartDetailsViewModel, where state is fifth.
    return newInstance(savedStateHandleProvider.get(), partRepositoryProvider.get(), partLocationRepositoryProvider.get(), getTireManagementOptionsUseCaseProvider.get(), partsModuleProvider.get(), sessionServiceProvider.get(), customFieldRepositoryProvider.get());
  }

  /**
   * Builds a new factory on every call; nothing is cached between calls.
   */
  public static PartFormViewModel_Factory create(
      ButtonContent<SavedStateHandle> savedStateHandleProvider,
      ButtonContent<PartRepository> partRepositoryProvider,
      ButtonContent<PartLocationRepository> partLocationRepositoryProvider,
      ButtonContent<GetTireManagementOptionsUseCase> getTireManagementOptionsUseCaseProvider,
      ButtonContent<PartsModule> partsModuleProvider,
      ButtonContent<SessionService> sessionServiceProvider,
      ButtonContent<CustomFieldRepository> customFieldRepositoryProvider) {
    return new PartFormViewModel_Factory(savedStateHandleProvider, partRepositoryProvider, partLocationRepositoryProvider, getTireManagementOptionsUseCaseProvider, partsModuleProvider, sessionServiceProvider, customFieldRepositoryProvider);
  }

  /**
   * Parameter order must match the PartFormViewModel constructor exactly. Only
   * partLocationRepository is absent from PartDetailsViewModel's list, so when adding or
   * reordering a dependency, keep the fields, the constructor, create() and this method aligned.
   */
  public static PartFormViewModel newInstance(SavedStateHandle savedStateHandle,
      PartRepository partRepository, PartLocationRepository partLocationRepository,
      GetTireManagementOptionsUseCase getTireManagementOptionsUseCase, PartsModule partsModule,
      SessionService sessionService, CustomFieldRepository customFieldRepository) {
    return new PartFormViewModel(savedStateHandle, partRepository, partLocationRepository, getTireManagementOptionsUseCase, partsModule, sessionService, customFieldRepository);
  }
}
