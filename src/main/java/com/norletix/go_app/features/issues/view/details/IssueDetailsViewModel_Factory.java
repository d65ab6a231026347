package com.norletix.go_app.features.issues.view.details;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.issues.data.IssuesApi;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

/**
 * Builds IssueDetailsViewModel from six held Provider values. Each get() call runs get() on all six
 * again, so nothing is cached between calls.
 */
public final class IssueDetailsViewModel_Factory implements Factory<IssueDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CustomFieldRepository> customFieldsRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<IssuesApi> issuesApiProvider;

  private final Provider<SessionService> sessionServiceProvider;

  /**
   * Only stores each Provider as given and calls nothing on them. Null arguments are not checked here.
   */
  public IssueDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomFieldRepository> customFieldsRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<IssuesApi> issuesApiProvider,
      Provider<SessionService> sessionServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.customFieldsRepositoryProvider = customFieldsRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.issuesApiProvider = issuesApiProvider;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public IssueDetailsViewModel get() {
    // The argument order must follow newInstance's parameter list. All six types differ, so a
    // swapped pair fails to compile.
    return newInstance(savedStateHandleProvider.get(), customFieldsRepositoryProvider.get(), vehicleRepositoryProvider.get(), equipmentRepositoryProvider.get(), issuesApiProvider.get(), sessionServiceProvider.get());
  }

  /**
   * Static form of the constructor, taking the same six Provider values in the same order.
   */
  public static IssueDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomFieldRepository> customFieldsRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<IssuesApi> issuesApiProvider,
      Provider<SessionService> sessionServiceProvider) {
    return new IssueDetailsViewModel_Factory(savedStateHandleProvider, customFieldsRepositoryProvider, vehicleRepositoryProvider, equipmentRepositoryProvider, issuesApiProvider, sessionServiceProvider);
  }

  /**
   * Builds the view model straight from the six dependencies without any Provider. The order mirrors the
   * IssueDetailsViewModel constructor.
   */
  public static IssueDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      CustomFieldRepository customFieldsRepository, VehicleRepository vehicleRepository,
      EquipmentRepository equipmentRepository, IssuesApi issuesApi,
      SessionService sessionService) {
    return new IssueDetailsViewModel(savedStateHandle, customFieldsRepository, vehicleRepository, equipmentRepository, issuesApi, sessionService);
  }
}
