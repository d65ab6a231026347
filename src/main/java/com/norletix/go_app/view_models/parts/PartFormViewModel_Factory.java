/*
 * Builds a PartFormViewModel from seven dependencies: a SavedStateHandle, the part and part
 * location repositories, the tire management options use case, the parts module, the session
 * service and the custom field repository. One provider per dependency is stored, and every get
 * resolves all seven again and passes them to newInstance in the constructor's order, so each call
 * yields a new view model. create wraps the constructor for static use, and newInstance builds
 * from values that are already resolved.
 */
package com.norletix.go_app.view_models.parts;

import dagger.internal.Provider;
import dagger.internal.Factory;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.tires.domain.use_case.GetTireManagementOptionsUseCase;
import com.norletix.go_app.models.module.PartsModule;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.part.PartRepository;
import com.norletix.go_app.repositories.part_location.PartLocationRepository;

public final class PartFormViewModel_Factory implements Factory<PartFormViewModel> {
  /**
   * The SavedStateHandle comes first in this factory's order, unlike in
   * PartDetailsViewModel_Factory, so the argument order must follow this constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<PartLocationRepository> partLocationRepositoryProvider;

  private final Provider<GetTireManagementOptionsUseCase> getTireManagementOptionsUseCaseProvider;

  private final Provider<PartsModule> partsModuleProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  /**
   * Only stores the providers. A null one surfaces as a NullPointerException in get, not here.
   */
  public PartFormViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<PartLocationRepository> partLocationRepositoryProvider,
      Provider<GetTireManagementOptionsUseCase> getTireManagementOptionsUseCaseProvider,
      Provider<PartsModule> partsModuleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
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
    // The seven values are fetched left to right, starting with the SavedStateHandle, and are
    // passed by position. Changing the parameter order of newInstance needs the same change here
    // and in the constructor call below.
    return newInstance(savedStateHandleProvider.get(), partRepositoryProvider.get(), partLocationRepositoryProvider.get(), getTireManagementOptionsUseCaseProvider.get(), partsModuleProvider.get(), sessionServiceProvider.get(), customFieldRepositoryProvider.get());
  }

  public static PartFormViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PartRepository> partRepositoryProvider,
      Provider<PartLocationRepository> partLocationRepositoryProvider,
      Provider<GetTireManagementOptionsUseCase> getTireManagementOptionsUseCaseProvider,
      Provider<PartsModule> partsModuleProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider) {
    return new PartFormViewModel_Factory(savedStateHandleProvider, partRepositoryProvider, partLocationRepositoryProvider, getTireManagementOptionsUseCaseProvider, partsModuleProvider, sessionServiceProvider, customFieldRepositoryProvider);
  }

  public static PartFormViewModel newInstance(SavedStateHandle savedStateHandle,
      PartRepository partRepository, PartLocationRepository partLocationRepository,
      GetTireManagementOptionsUseCase getTireManagementOptionsUseCase, PartsModule partsModule,
      SessionService sessionService, CustomFieldRepository customFieldRepository) {
    // Builds a fresh instance per call; nothing is cached.
    return new PartFormViewModel(savedStateHandle, partRepository, partLocationRepository, getTireManagementOptionsUseCase, partsModule, sessionService, customFieldRepository);
  }
}
