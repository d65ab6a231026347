/*
 * Binds each feature's data-source interface to its Ktor-backed implementation in one Koin module,
 * so callers ask Koin for the interface and get a shared instance. Every implementation is built
 * from the definition registered under the qualifier named "GET". The contact source also takes
 * one unqualified dependency. This module only declares bindings, so it must be loaded into a
 * started Koin application together with the module that provides the "GET" definition.
 */
package com.norletix.fleetiomultiplatform.core.di

import com.norletix.fleetiomultiplatform.feature.contacts.data.datasource.ktor.ContactDataSourceImpl
import com.norletix.fleetiomultiplatform.feature.contacts.domain.datasource.ContactDataSource
import com.norletix.fleetiomultiplatform.feature.group.data.datasource.ktor.KtorGroupDataSource
import com.norletix.fleetiomultiplatform.feature.group.domain.datasource.GroupDataSource
import com.norletix.fleetiomultiplatform.feature.parts.data.datasource.ktor.PartCategoriesDataSourceImpl
import com.norletix.fleetiomultiplatform.feature.parts.data.datasource.ktor.PartManufacturersDataSourceImpl
import com.norletix.fleetiomultiplatform.feature.parts.data.datasource.ktor.PartsDataSourceImpl
import com.norletix.fleetiomultiplatform.feature.parts.domain.datasource.PartCategoryDataSource
import com.norletix.fleetiomultiplatform.feature.parts.domain.datasource.PartManufacturerDataSource
import com.norletix.fleetiomultiplatform.feature.parts.domain.datasource.PartsDataSource
import com.norletix.fleetiomultiplatform.feature.service_task.data.datasource.ktor.KtorServiceTaskDataSource
import com.norletix.fleetiomultiplatform.feature.service_task.domain.datasource.ServiceTaskDataSource
import com.norletix.fleetiomultiplatform.feature.vehicle.data.datasource.ktor.KtorVehicleDataSource
import com.norletix.fleetiomultiplatform.feature.vehicle.domain.datasource.VehicleDataSource
import com.norletix.fleetiomultiplatform.feature.work_orders.data.datasource.ktor.KtorWorkOrderDataSource
import com.norletix.fleetiomultiplatform.feature.work_orders.data.datasource.ktor.KtorWorkOrderStatusDataSource
import com.norletix.fleetiomultiplatform.feature.work_orders.domain.datasource.WorkOrderDataSource
import com.norletix.fleetiomultiplatform.feature.work_orders.domain.datasource.WorkOrderStatusDataSource
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each single definition is created lazily the first time it is requested, then reused for the
 * life of the Koin container.
 */
val repositoryModule = module {
    // The plain get() is resolved by the constructor parameter's type, so exactly one unqualified
    // definition of that type must be registered.
    single<ContactDataSource> { ContactDataSourceImpl(get(), get(named("GET"))) }
    single<GroupDataSource> {
        // The qualifier string must match the one used where the dependency is defined. A mismatch
        // only fails at runtime, when this source is first resolved.
        KtorGroupDataSource(get(named("GET")))
    }
    single<PartsDataSource> {
        PartsDataSourceImpl(get(named("GET")))
    }
    single<PartManufacturerDataSource> {
        PartManufacturersDataSourceImpl(get(named("GET")))
    }
    single<PartCategoryDataSource> {
        PartCategoriesDataSourceImpl(get(named("GET")))
    }
    single<ServiceTaskDataSource> {
        KtorServiceTaskDataSource(get(named("GET")))
    }
    single<VehicleDataSource> {
        KtorVehicleDataSource(get(named("GET")))
    }
    single<WorkOrderStatusDataSource> {
        KtorWorkOrderStatusDataSource(get(named("GET")))
    }
    single<WorkOrderDataSource> {
        KtorWorkOrderDataSource(get(named("GET")))
    }
}
