/*
 * Gathers use cases from the work order, vehicles, contacts and core packages into one
 * WorkOrderUseCases bundle. Hilt builds the bundle once and shares it across the app.
 */
package com.norletix.go_app.features.work_ordersv2.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.core.domain.use_case.GetGroups
import com.norletix.go_app.core.domain.use_case.GetLabels
import com.norletix.go_app.core.domain.use_case.GetServiceTasks
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts
import com.norletix.go_app.features.vehiclesv2.domain.use_case.GetVehicles
import com.norletix.go_app.features.work_ordersv2.domain.use_case.GetWorkOrderStatuses
import com.norletix.go_app.features.work_ordersv2.domain.use_case.GetWorkOrders
import com.norletix.go_app.features.work_ordersv2.domain.use_case.WorkOrderUseCases
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {
  /**
   * getAssignedTo and getWatchers are both GetContacts with no qualifier, so Dagger fills both
   * from the same binding. Whether they are one instance depends on how GetContacts is scoped.
   */
  @Provides
  @Singleton
  fun providesWorkOrderUseCases(
    getWorkOrders: GetWorkOrders,
    getVehicles: GetVehicles,
    getVehicleGroups: GetGroups,
    getWorkOrderStatuses: GetWorkOrderStatuses,
    getServiceTasks: GetServiceTasks,
    getAssignedTo: GetContacts,
    getLabels: GetLabels,
    getWatchers: GetContacts,
  ): WorkOrderUseCases {
    // Named arguments keep each dependency on its own field, which matters here because the two
    // GetContacts parameters could be swapped without a compile error.
    return WorkOrderUseCases(
      getWorkOrders = getWorkOrders,
      getVehicles = getVehicles,
      getVehicleGroups = getVehicleGroups,
      getWorkOrderStatuses = getWorkOrderStatuses,
      getServiceTasks = getServiceTasks,
      getAssignedTo = getAssignedTo,
      getLabels = getLabels,
      getWatchers = getWatchers,
    )
  }
}
