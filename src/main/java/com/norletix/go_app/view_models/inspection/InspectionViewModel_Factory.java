/*
 * Builds an InspectionViewModel from an inspection form repository, a submitted inspection form
 * repository, a user preferences service and a network service. The constructor or create stores
 * the four providers. Each get asks every provider for one value and hands all four to
 * newInstance, which calls the view model's constructor. Nothing is cached here, so each get
 * yields a new view model.
 */
package com.norletix.go_app.view_models.inspection;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository;
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository;
import com.norletix.go_app.services.NetworkService;
import com.norletix.go_app.services.UserPreferencesService;

public final class InspectionViewModel_Factory implements Factory<InspectionViewModel> {
  private final Provider<InspectionFormRepository> inspectionFormRepositoryProvider;

  private final Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider;

  private final Provider<UserPreferencesService> userPreferencesServiceProvider;

  private final Provider<NetworkService> networkServiceProvider;

  public InspectionViewModel_Factory(
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.inspectionFormRepositoryProvider = inspectionFormRepositoryProvider;
    this.submittedInspectionFormRepositoryProvider = submittedInspectionFormRepositoryProvider;
    this.userPreferencesServiceProvider = userPreferencesServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public InspectionViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in order: form
    // repository, submitted form repository, preferences, then network. Reordering them here must
    // be matched in newInstance's parameter list.
    return newInstance(inspectionFormRepositoryProvider.get(), submittedInspectionFormRepositoryProvider.get(), userPreferencesServiceProvider.get(), networkServiceProvider.get());
  }

  /**
   * Static entry that wraps the same four providers in a new factory. It behaves exactly like
   * calling the constructor.
   */
  public static InspectionViewModel_Factory create(
      Provider<InspectionFormRepository> inspectionFormRepositoryProvider,
      Provider<SubmittedInspectionFormRepository> submittedInspectionFormRepositoryProvider,
      Provider<UserPreferencesService> userPreferencesServiceProvider,
      Provider<NetworkService> networkServiceProvider) {
    return new InspectionViewModel_Factory(inspectionFormRepositoryProvider, submittedInspectionFormRepositoryProvider, userPreferencesServiceProvider, networkServiceProvider);
  }

  /**
   * Builds the view model directly for callers that already hold all four dependencies, without
   * touching any provider.
   */
  public static InspectionViewModel newInstance(InspectionFormRepository inspectionFormRepository,
      SubmittedInspectionFormRepository submittedInspectionFormRepository,
      UserPreferencesService userPreferencesService, NetworkService networkService) {
    return new InspectionViewModel(inspectionFormRepository, submittedInspectionFormRepository, userPreferencesService, networkService);
  }
}
