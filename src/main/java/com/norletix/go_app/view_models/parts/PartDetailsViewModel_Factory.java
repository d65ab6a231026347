/*
 * Builds a PartDetailsViewModel from six dependencies: the part and custom field repositories, the
 * session service, the tire management options use case, a SavedStateHandle and the parts module.
 * The factory keeps one provider per dependency and resolves all six again on every get, then
 * hands the values to newInstance in the constructor's order. create wraps the constructor for
 * static use, and newInstance builds directly from values that are already resolved.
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

public final class PartDetailsViewModel_Factory implements Factory<PartDetailsViewModel> {
  private final Provider<PartRepository> partRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<GetTireManagementOptionsUseCase> getTireManagementOptionsUseCaseProvider;

  /**
   * Like the other providers, it is not read until get runs, so building the factory resolves
   * nothing.
   */
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<PartsModule> partsModuleProvider;

  /**
   * Only stores the providers. A null provider fails with a NullPointerException when get calls
   * it, not here.
   */
  public PartDetailsViewModel_Factory(Provider<PartRepository> partRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<GetTireManagementOptionsUseCase> getTireManagementOptionsUseCaseProvider,
      Provider<SavedStateHandle> stateProvider,
      Provider<PartsModule> partsModuleProvider) {
    this.partRepositoryProvider = partRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.getTireManagementOptionsUseCaseProvider = getTireManagementOptionsUseCaseProvider;
    this.stateProvider = stateProvider;
    this.partsModuleProvider = partsModuleProvider;
  }

  @Override
  public PartDetailsViewModel get() {
    // All six values are fetched left to right on each call and passed by position. Reordering the
    // parameters of newInstance needs the same change here and in the constructor call below.
    return newInstance(partRepositoryProvider.get(), customFieldRepositoryProvider.get(), sessionServiceProvider.get(), getTireManagementOptionsUseCaseProvider.get(), stateProvider.get(), partsModuleProvider.get());
  }

  public static PartDetailsViewModel_Factory create(
      Provider<PartRepository> partRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<GetTireManagementOptionsUseCase> getTireManagementOptionsUseCaseProvider,
      Provider<SavedStateHandle> stateProvider,
      Provider<PartsModule> partsModuleProvider) {
    return new PartDetailsViewModel_Factory(partRepositoryProvider, customFieldRepositoryProvider, sessionServiceProvider, getTireManagementOptionsUseCaseProvider, stateProvider, partsModuleProvider);
  }

  public static PartDetailsViewModel newInstance(PartRepository partRepository,
      CustomFieldRepository customFieldRepository, SessionService sessionService,
      GetTireManagementOptionsUseCase getTireManagementOptionsUseCase,
      SavedStateHandle state, PartsModule partsModule) {
    // Each call creates a new view model; the factory caches nothing.
    return new PartDetailsViewModel(partRepository, customFieldRepository, sessionService, getTireManagementOptionsUseCase, state, partsModule);
  }
}
