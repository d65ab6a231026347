/*
 * Assembles a WorkOrderUseCases bundle from eight use case objects, each drawn from its own
 * Provider. create stores the eight providers. get fetches one value from each in constructor
 * order and passes them to the static providesWorkOrderUseCases. That method forwards them to
 * UseCaseModule.INSTANCE and rejects a null result. Two of the providers share the type
 * GetContacts, one for assignees and one for watchers, so they are told apart only by their
 * position in the argument list.
 */
package com.norletix.go_app.features.work_ordersv2.di;

import com.norletix.go_app.core.domain.use_case.GetGroups;
import com.norletix.go_app.core.domain.use_case.GetLabels;
import com.norletix.go_app.core.domain.use_case.GetServiceTasks;
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts;
import com.norletix.go_app.features.vehiclesv2.domain.use_case.GetVehicles;
import com.norletix.go_app.features.work_ordersv2.domain.use_case.GetWorkOrderStatuses;
import com.norletix.go_app.features.work_ordersv2.domain.use_case.GetWorkOrders;
import com.norletix.go_app.features.work_ordersv2.domain.use_case.WorkOrderUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UseCaseModule_ProvidesWorkOrderUseCasesFactory implements Factory<WorkOrderUseCases> {
  private final Provider<GetWorkOrders> getWorkOrdersProvider;

  private final Provider<GetVehicles> getVehiclesProvider;

  // Its type is the general GetGroups, but it fills the vehicle groups slot of the bundle.
  private final Provider<GetGroups> getVehicleGroupsProvider;

  private final Provider<GetWorkOrderStatuses> getWorkOrderStatusesProvider;

  private final Provider<GetServiceTasks> getServiceTasksProvider;

  // Fills the assigned-to slot; it has the same type as getWatchersProvider, so swapping the two
  // arguments would still compile but mix up assignees and watchers.
  private final Provider<GetContacts> getAssignedToProvider;

  private final Provider<GetLabels> getLabelsProvider;

  // Fills the watchers slot with a second GetContacts, so the bundle can hold two contacts use
  // cases of the same type.
  private final Provider<GetContacts> getWatchersProvider;

  public UseCaseModule_ProvidesWorkOrderUseCasesFactory(
      Provider<GetWorkOrders> getWorkOrdersProvider, Provider<GetVehicles> getVehiclesProvider,
      Provider<GetGroups> getVehicleGroupsProvider,
      Provider<GetWorkOrderStatuses> getWorkOrderStatusesProvider,
      Provider<GetServiceTasks> getServiceTasksProvider,
      Provider<GetContacts> getAssignedToProvider, Provider<GetLabels> getLabelsProvider,
      Provider<GetContacts> getWatchersProvider) {
    this.getWorkOrdersProvider = getWorkOrdersProvider;
    this.getVehiclesProvider = getVehiclesProvider;
    this.getVehicleGroupsProvider = getVehicleGroupsProvider;
    this.getWorkOrderStatusesProvider = getWorkOrderStatusesProvider;
    this.getServiceTasksProvider = getServiceTasksProvider;
    this.getAssignedToProvider = getAssignedToProvider;
    this.getLabelsProvider = getLabelsProvider;
    this.getWatchersProvider = getWatchersProvider;
  }

  @Override
  public WorkOrderUseCases get() {
    // Each get asks all eight providers in a fixed order and builds a new bundle; the order must
    // match providesWorkOrderUseCases's parameters.
    return providesWorkOrderUseCases(getWorkOrdersProvider.get(), getVehiclesProvider.get(), getVehicleGroupsProvider.get(), getWorkOrderStatusesProvider.get(), getServiceTasksProvider.get(), getAssignedToProvider.get(), getLabelsProvider.get(), getWatchersProvider.get());
  }

  public static UseCaseModule_ProvidesWorkOrderUseCasesFactory create(
      Provider<GetWorkOrders> getWorkOrdersProvider, Provider<GetVehicles> getVehiclesProvider,
      Provider<GetGroups> getVehicleGroupsProvider,
      Provider<GetWorkOrderStatuses> getWorkOrderStatusesProvider,
      Provider<GetServiceTasks> getServiceTasksProvider,
      Provider<GetContacts> getAssignedToProvider, Provider<GetLabels> getLabelsProvider,
      Provider<GetContacts> getWatchersProvider) {
    return new UseCaseModule_ProvidesWorkOrderUseCasesFactory(getWorkOrdersProvider, getVehiclesProvider, getVehicleGroupsProvider, getWorkOrderStatusesProvider, getServiceTasksProvider, getAssignedToProvider, getLabelsProvider, getWatchersProvider);
  }

  public static WorkOrderUseCases providesWorkOrderUseCases(GetWorkOrders getWorkOrders,
      GetVehicles getVehicles, GetGroups getVehicleGroups,
      GetWorkOrderStatuses getWorkOrderStatuses, GetServiceTasks getServiceTasks,
      GetContacts getAssignedTo, GetLabels getLabels, GetContacts getWatchers) {
    // The call goes through the static UseCaseModule.INSTANCE, so no module object is stored. A
    // null return fails at once with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesWorkOrderUseCases(getWorkOrders, getVehicles, getVehicleGroups, getWorkOrderStatuses, getServiceTasks, getAssignedTo, getLabels, getWatchers));
  }
}
