/*
 * Assembles a WorkOrderUseCases bundle from nine use-case providers covering single and listed
 * work orders, statuses, vehicles, groups, service tasks, contacts and labels. Each get() resolves
 * every provider once, left to right, and passes the results by position to newInstance, which
 * forwards them unchanged to the WorkOrderUseCases constructor. Two of the providers share the
 * type GetContacts, so only their position tells them apart.
 */
package com.norletix.go_app.features.work_orders.list.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.norletix.go_app.core.domain.use_case.GetGroups;
import com.norletix.go_app.core.domain.use_case.GetLabels;
import com.norletix.go_app.core.domain.use_case.GetServiceTasks;
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts;
import com.norletix.go_app.features.vehicles.list.domain.use_case.GetVehicles;

public final class WorkOrderUseCases_Factory implements Factory<WorkOrderUseCases> {
  private final Provider<GetWorkOrder> getWorkOrderProvider;

  private final Provider<GetWorkOrders> getWorkOrdersProvider;

  private final Provider<GetVehicles> getVehiclesProvider;

  private final Provider<GetGroups> getVehicleGroupsProvider;

  private final Provider<GetWorkOrderStatuses> getWorkOrderStatusesProvider;

  private final Provider<GetServiceTasks> getServiceTasksProvider;

  /**
   * Feeds the seventh, assigned-to slot; it has the same type as getWatchersProvider, so swapping
   * the two still compiles but changes which GetContacts each slot receives.
   */
  private final Provider<GetContacts> getAssignedToProvider;

  private final Provider<GetLabels> getLabelsProvider;

  /**
   * Second GetContacts provider, last in every parameter list; if it is the same object as
   * getAssignedToProvider, each get() asks that provider twice.
   */
  private final Provider<GetContacts> getWatchersProvider;

  public WorkOrderUseCases_Factory(Provider<GetWorkOrder> getWorkOrderProvider,
      Provider<GetWorkOrders> getWorkOrdersProvider,
      Provider<GetVehicles> getVehiclesProvider,
      Provider<GetGroups> getVehicleGroupsProvider,
      Provider<GetWorkOrderStatuses> getWorkOrderStatusesProvider,
      Provider<GetServiceTasks> getServiceTasksProvider,
      Provider<GetContacts> getAssignedToProvider, Provider<GetLabels> getLabelsProvider,
      Provider<GetContacts> getWatchersProvider) {
    this.getWorkOrderProvider = getWorkOrderProvider;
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
    // The argument order must match newInstance's parameters exactly; because getAssignedTo and
    // getWatchers are both GetContacts, a mix-up between them would not be caught by the compiler.
    return newInstance(getWorkOrderProvider.get(), getWorkOrdersProvider.get(), getVehiclesProvider.get(), getVehicleGroupsProvider.get(), getWorkOrderStatusesProvider.get(), getServiceTasksProvider.get(), getAssignedToProvider.get(), getLabelsProvider.get(), getWatchersProvider.get());
  }

  public static WorkOrderUseCases_Factory create(
      Provider<GetWorkOrder> getWorkOrderProvider,
      Provider<GetWorkOrders> getWorkOrdersProvider,
      Provider<GetVehicles> getVehiclesProvider,
      Provider<GetGroups> getVehicleGroupsProvider,
      Provider<GetWorkOrderStatuses> getWorkOrderStatusesProvider,
      Provider<GetServiceTasks> getServiceTasksProvider,
      Provider<GetContacts> getAssignedToProvider,
      Provider<GetLabels> getLabelsProvider, Provider<GetContacts> getWatchersProvider) {
    // Arguments are passed in the constructor's order, so the two GetContacts providers keep their
    // seventh and ninth positions.
    return new WorkOrderUseCases_Factory(getWorkOrderProvider, getWorkOrdersProvider, getVehiclesProvider, getVehicleGroupsProvider, getWorkOrderStatusesProvider, getServiceTasksProvider, getAssignedToProvider, getLabelsProvider, getWatchersProvider);
  }

  public static WorkOrderUseCases newInstance(GetWorkOrder getWorkOrder,
      GetWorkOrders getWorkOrders, GetVehicles getVehicles, GetGroups getVehicleGroups,
      GetWorkOrderStatuses getWorkOrderStatuses, GetServiceTasks getServiceTasks,
      GetContacts getAssignedTo, GetLabels getLabels, GetContacts getWatchers) {
    // Positional forwarding: getWorkOrder fills the first constructor slot, getAssignedTo the
    // seventh, getLabels the eighth and getWatchers the ninth.
    return new WorkOrderUseCases(getWorkOrder, getWorkOrders, getVehicles, getVehicleGroups, getWorkOrderStatuses, getServiceTasks, getAssignedTo, getLabels, getWatchers);
  }
}
