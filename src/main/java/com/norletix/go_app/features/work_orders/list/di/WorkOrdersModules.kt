/*
 * Wires the work-order list feature into Hilt's application-wide singleton component. The outer
 * class only groups two nested modules: RepositoryModule maps concrete repository classes to the
 * interfaces that callers inject, and ApiModule builds the HTTP API from a Retrofit instance that
 * must be provided elsewhere in the graph.
 */
package com.norletix.go_app.features.work_orders.list.di

import com.norletix.go_app.features.work_orders.list.data.remote.WorkOrderApi
import com.norletix.go_app.features.work_orders.list.data.repository.WorkOrderRepositoryImpl
import com.norletix.go_app.features.work_orders.list.data.repository.WorkOrderStatusRepositoryImpl
import com.norletix.go_app.features.work_orders.list.domain.repository.WorkOrderStatusRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepositoryInterface
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

class WorkOrdersModules {

    @Module
    @InstallIn(SingletonComponent::class)
    abstract class RepositoryModule {

        @Binds
        abstract fun bindWorkOrderStatusRepository(
            workOrderStatusRepositoryImpl: WorkOrderStatusRepositoryImpl
        ): WorkOrderStatusRepository

        /**
         * Fully qualified because the legacy package also has a class named WorkOrderRepository;
         * this one is the feature's domain interface.
         */
        @Binds
        abstract fun bindWorkOrderRepository(
            workOrderRepositoryImpl: WorkOrderRepositoryImpl
        ): com.norletix.go_app.features.work_orders.list.domain.repository.WorkOrderRepository

        @Binds
        abstract fun bindLegacyWorkOrderRepository(
            workOrderRepositoryImpl: com.norletix.go_app.repositories.work_order.WorkOrderRepository
        ): WorkOrderRepositoryInterface
    }

    @Module
    @InstallIn(SingletonComponent::class)
    class ApiModule {
        /**
         * Unscoped, so Retrofit creates a new API proxy for each injection.
         */
        @Provides
        fun providesWorkOrderV2Api(retrofit: Retrofit): WorkOrderApi {
            return retrofit.create(WorkOrderApi::class.java)
        }
    }
}
