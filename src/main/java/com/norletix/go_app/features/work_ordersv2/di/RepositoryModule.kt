/*
 * Binds the work order and work order status repository interfaces to their implementations, so
 * consumers depend only on the domain interfaces while Hilt supplies the concrete classes.
 */
package com.norletix.go_app.features.work_ordersv2.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import com.norletix.go_app.features.work_ordersv2.data.repository.WorkOrderRepositoryImpl
import com.norletix.go_app.features.work_ordersv2.data.repository.WorkOrderStatusRepositoryImpl
import com.norletix.go_app.features.work_ordersv2.domain.repository.WorkOrderRepository
import com.norletix.go_app.features.work_ordersv2.domain.repository.WorkOrderStatusRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

  /**
   * Scoped, so every injection of WorkOrderRepository shares one WorkOrderRepositoryImpl for the
   * app's lifetime.
   */
  @Binds
  @Singleton
  abstract fun bindWorkOrderRepository(
    workOrderRepositoryImpl: WorkOrderRepositoryImpl,
  ): WorkOrderRepository

  /**
   * Also scoped, so one WorkOrderStatusRepositoryImpl is shared by all injection points.
   */
  @Binds
  @Singleton
  abstract fun bindWorkOrderStatusRepository(
    workOrderStatusRepositoryImpl: WorkOrderStatusRepositoryImpl,
  ): WorkOrderStatusRepository
}
