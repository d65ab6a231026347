/*
 * Builds IssuesListViewModel instances for Dagger from twelve Provider fields set once in the
 * constructor. The dependencies cover the session, vehicle and equipment repositories, file and
 * network services, the assets, labels, contacts, issues and issue-priority APIs, filter-selection
 * use cases and the saved state handle. get() asks each provider once per call and passes the
 * results to newInstance. newInstance calls the constructor, so each get() yields a new view
 * model, and the factory keeps no state besides the provider references.
 */
package com.norletix.go_app.features.issues.view.list;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.core.domain.use_case.filters.FilterSelectionUseCases;
import com.norletix.go_app.features.issues.data.IssuePrioritiesApi;
import com.norletix.go_app.features.issues.data.IssuesApi;
import com.norletix.go_app.features.selectors.assets.AssetsApi;
import com.norletix.go_app.features.selectors.contacts.ContactsApi;
import com.norletix.go_app.features.selectors.labels.LabelsApi;
import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;
import com.norletix.go_app.services.FileService;
import com.norletix.go_app.services.NetworkService;

/**
 * Dagger Factory for the list screen's view model, so a component can request one without knowing
 * its constructor.
 */
public final class IssuesListViewModel_Factory implements Factory<IssuesListViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<AssetsApi> assetsApiProvider;

  private final Provider<LabelsApi> labelsApiProvider;

  private final Provider<IssuePrioritiesApi> issuePrioritiesApiProvider;

  private final Provider<IssuesApi> issuesApiProvider;

  private final Provider<ContactsApi> contactsApiProvider;

  private final Provider<FilterSelectionUseCases> filterSelectionUseCasesProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the twelve providers and calls none of them, so building the factory fetches no
   * dependency.
   */
  public IssuesListViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<FileService> fileServiceProvider, Provider<AssetsApi> assetsApiProvider,
      Provider<LabelsApi> labelsApiProvider,
      Provider<IssuePrioritiesApi> issuePrioritiesApiProvider,
      Provider<IssuesApi> issuesApiProvider, Provider<ContactsApi> contactsApiProvider,
      Provider<FilterSelectionUseCases> filterSelectionUseCasesProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.assetsApiProvider = assetsApiProvider;
    this.labelsApiProvider = labelsApiProvider;
    this.issuePrioritiesApiProvider = issuePrioritiesApiProvider;
    this.issuesApiProvider = issuesApiProvider;
    this.contactsApiProvider = contactsApiProvider;
    this.filterSelectionUseCasesProvider = filterSelectionUseCasesProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public IssuesListViewModel get() {
    // Providers are called left to right in parameter order, one get each. All twelve types
    // differ, so a misplaced argument would be a compile error, not a silent swap.
    return newInstance(sessionServiceProvider.get(), vehicleRepositoryProvider.get(), equipmentRepositoryProvider.get(), fileServiceProvider.get(), assetsApiProvider.get(), labelsApiProvider.get(), issuePrioritiesApiProvider.get(), issuesApiProvider.get(), contactsApiProvider.get(), filterSelectionUseCasesProvider.get(), networkServiceProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point matching the constructor. It adds no caching, so each call gives a separate
   * factory over the same providers.
   */
  public static IssuesListViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<FileService> fileServiceProvider, Provider<AssetsApi> assetsApiProvider,
      Provider<LabelsApi> labelsApiProvider,
      Provider<IssuePrioritiesApi> issuePrioritiesApiProvider,
      Provider<IssuesApi> issuesApiProvider, Provider<ContactsApi> contactsApiProvider,
      Provider<FilterSelectionUseCases> filterSelectionUseCasesProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new IssuesListViewModel_Factory(sessionServiceProvider, vehicleRepositoryProvider, equipmentRepositoryProvider, fileServiceProvider, assetsApiProvider, labelsApiProvider, issuePrioritiesApiProvider, issuesApiProvider, contactsApiProvider, filterSelectionUseCasesProvider, networkServiceProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, without Providers. The arguments go to
   * the constructor unchanged, and their order must match its signature.
   */
  public static IssuesListViewModel newInstance(SessionService sessionService,
      VehicleRepository vehicleRepository, EquipmentRepository equipmentRepository,
      FileService fileService, AssetsApi assetsApi, LabelsApi labelsApi,
      IssuePrioritiesApi issuePrioritiesApi, IssuesApi issuesApi, ContactsApi contactsApi,
      FilterSelectionUseCases filterSelectionUseCases, NetworkService networkService,
      SavedStateHandle savedStateHandle) {
    return new IssuesListViewModel(sessionService, vehicleRepository, equipmentRepository, fileService, assetsApi, labelsApi, issuePrioritiesApi, issuesApi, contactsApi, filterSelectionUseCases, networkService, savedStateHandle);
  }
}
