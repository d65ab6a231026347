package com.norletix.go_app.features.issues.view.details;

import Ca.b_2;
import Ca.f;

import androidx.lifecycle.SavedStateHandle;

import com.norletix.go.common.session.services.SessionService;
import com.norletix.go_app.features.issues.data.IssuesApi;
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository;
import com.norletix.go_app.repositories.equipment.EquipmentRepository;
import com.norletix.go_app.repositories.vehicle.VehicleRepository;

/**
 * Builds IssueDetailsViewModel from six held f values. Each get() call runs get() on all six
 * again, so nothing is cached between calls.
 */
public final class IssueDetailsViewModel_Factory implements b_2<IssueDetailsViewModel> {
  private final f<SavedStateHandle> savedStateHandleProvider;

  private final f<CustomFieldRepository> customFieldsRepositoryProvider;

  private final f<VehicleRepository> vehicleRepositoryProvider;

  private final f<EquipmentRepository> equipmentRepositoryProvider;

  private final f<IssuesApi> issuesApiProvider;

  private final f<SessionService> sessionServiceProvider;

  /**
   * Only stores each f as given and calls nothing on them. Null arguments are not checked here.
   */
  public IssueDetailsViewModel_Factory(f<SavedStateHandle> savedStateHandleProvider,
      f<CustomFieldRepository> customFieldsRepositoryProvider,
      f<VehicleRepository> vehicleRepositoryProvider,
      f<EquipmentRepository> equipmentRepositoryProvider,
      f<IssuesApi> issuesApiProvider,
      f<SessionService> sessionServiceProvider) {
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
   * Static form of the constructor, taking the same six f values in the same order.
   */
  public static IssueDetailsViewModel_Factory create(
      f<SavedStateHandle> savedStateHandleProvider,
      f<CustomFieldRepository> customFieldsRepositoryProvider,
      f<VehicleRepository> vehicleRepositoryProvider,
      f<EquipmentRepository> equipmentRepositoryProvider,
      f<IssuesApi> issuesApiProvider,
      f<SessionService> sessionServiceProvider) {
    return new IssueDetailsViewModel_Factory(savedStateHandleProvider, customFieldsRepositoryProvider, vehicleRepositoryProvider, equipmentRepositoryProvider, issuesApiProvider, sessionServiceProvider);
  }

  /**
   * Builds the view model straight from the six dependencies without any f. The order mirrors the
   * IssueDetailsViewModel constructor.
   */
  public static IssueDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      CustomFieldRepository customFieldsRepository, VehicleRepository vehicleRepository,
      EquipmentRepository equipmentRepository, IssuesApi issuesApi,
      SessionService sessionService) {
    return new IssueDetailsViewModel(savedStateHandle, customFieldsRepository, vehicleRepository, equipmentRepository, issuesApi, sessionService);
  }
}
