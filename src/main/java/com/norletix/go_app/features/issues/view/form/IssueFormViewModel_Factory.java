/*
 * Builds IssueFormViewModel instances for Dagger from eight Provider fields set once in the
 * constructor. Nothing is fetched from the providers until get() runs, and then each provider is
 * asked once for that call. get() passes the eight values to newInstance, which calls the
 * view-model constructor directly, so every call to get() returns a new view model. create is the
 * static entry point that wires the providers in, and the class keeps no state beyond those
 * references.
 */
package com.norletix.go_app.features.issues.view.form;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.issues.data.IssuePrioritiesApi;
import com.norletix.go_app.features.issues.data.IssuesApi;
import com.norletix.go_app.repositories.contact.ContactRepository;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

/**
 * Implements Dagger's Factory so a component can ask this object for a view model whenever it
 * needs one, without knowing the constructor's parameters.
 */
public final class IssueFormViewModel_Factory implements Factory<IssueFormViewModel> {
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<IssuesApi> issuesApiProvider;

  private final Provider<IssuePrioritiesApi> issuePrioritiesApiProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The providers are only stored here and none is called, so building the factory never builds
   * any dependency.
   */
  public IssueFormViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<IssuesApi> issuesApiProvider,
      Provider<IssuePrioritiesApi> issuePrioritiesApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.issuesApiProvider = issuesApiProvider;
    this.issuePrioritiesApiProvider = issuePrioritiesApiProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public IssueFormViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in this order. Each
    // has a distinct type, so a swapped argument would fail to compile rather than silently mix
    // dependencies.
    return newInstance(sessionServiceProvider.get(), vehicleRepositoryProvider.get(), equipmentRepositoryProvider.get(), customFieldRepositoryProvider.get(), contactRepositoryProvider.get(), issuesApiProvider.get(), issuePrioritiesApiProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static twin of the constructor. It adds no caching, so two calls give two separate factories
   * over the same providers.
   */
  public static IssueFormViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<IssuesApi> issuesApiProvider,
      Provider<IssuePrioritiesApi> issuePrioritiesApiProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new IssueFormViewModel_Factory(sessionServiceProvider, vehicleRepositoryProvider, equipmentRepositoryProvider, customFieldRepositoryProvider, contactRepositoryProvider, issuesApiProvider, issuePrioritiesApiProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds the eight dependencies build the view model without
   * Providers. The arguments go to the constructor unchanged and in the same order.
   */
  public static IssueFormViewModel newInstance(SessionService sessionService,
      VehicleRepository vehicleRepository, EquipmentRepository equipmentRepository,
      CustomFieldRepository customFieldRepository, ContactRepository contactRepository,
      IssuesApi issuesApi, IssuePrioritiesApi issuePrioritiesApi,
      SavedStateHandle savedStateHandle) {
    return new IssueFormViewModel(sessionService, vehicleRepository, equipmentRepository, customFieldRepository, contactRepository, issuesApi, issuePrioritiesApi, savedStateHandle);
  }
}
