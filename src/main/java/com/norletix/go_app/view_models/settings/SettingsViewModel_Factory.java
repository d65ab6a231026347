/*
 * Supplies SettingsViewModel instances. Seven providers are stored at construction, get() resolves
 * all seven, and newInstance() passes them in the same order to the view model constructor. Each
 * get() call builds a new view model, and the factory holds no state beyond the provider
 * references, which never change after construction.
 */
package com.norletix.go_app.view_models.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.global.repository.RemoteConfigRepository;
import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.settings.SettingsBuilder;
import com.norletix.go_app.features.settings.offline_inspections.OfflineInspectionsSettingsBuilder;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.services.UserPreferencesService;

/**
 * Builds SettingsViewModel from seven Provider sources. None is read until get() is called.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The offline-inspections builder and the general settings builder come from two separate
   * providers of distinct declared types.
   */
  private final Provider<OfflineInspectionsSettingsBuilder> offlineInspectionsSettingsBuilderProvider;

  private final Provider<SettingsBuilder> settingsBuilderProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that would fail still lets the
   * factory be built.
   */
  public SettingsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfflineInspectionsSettingsBuilder> offlineInspectionsSettingsBuilderProvider,
      Provider<SettingsBuilder> settingsBuilderProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.offlineInspectionsSettingsBuilderProvider = offlineInspectionsSettingsBuilderProvider;
    this.settingsBuilderProvider = settingsBuilderProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The seven providers are queried left to right, from the saved-state handle to the
    // submitted-inspection-form repository. An exception from any one leaves the later providers
    // unqueried and returns no view model.
    return newInstance(savedStateHandleProvider.get(), offlineInspectionsSettingsBuilderProvider.get(), settingsBuilderProvider.get(), sessionServiceProvider.get(), userPreferencesServiceProvider.get(), remoteConfigRepositoryProvider.get(), submittedInspectionFormRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfflineInspectionsSettingsBuilder> offlineInspectionsSettingsBuilderProvider,
      Provider<SettingsBuilder> settingsBuilderProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider) {
    // Identical to invoking the constructor with the same seven providers; no instance is shared
    // between calls.
    return new SettingsViewModel_Factory(savedStateHandleProvider, offlineInspectionsSettingsBuilderProvider, settingsBuilderProvider, sessionServiceProvider, userPreferencesServiceProvider, remoteConfigRepositoryProvider, submittedInspectionFormRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all seven values build the view model without providers;
   * every argument is forwarded unchanged to the constructor.
   */
  public static SettingsViewModel newInstance(SavedStateHandle savedStateHandle,
      OfflineInspectionsSettingsBuilder offlineInspectionsSettingsBuilder,
      SettingsBuilder settingsBuilder, SessionService sessionService,
      UserPreferencesService userPreferencesService,
      RemoteConfigRepository remoteConfigRepository,
      SubmittedInspectionFormRepository submittedInspectionFormRepository) {
    // Arguments keep the factory's parameter order, which in turn follows the field order used by
    // get().
    return new SettingsViewModel(savedStateHandle, offlineInspectionsSettingsBuilder, settingsBuilder, sessionService, userPreferencesService, remoteConfigRepository, submittedInspectionFormRepository);
  }
}
