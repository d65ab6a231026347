/*
 * Registers single instances of three use-case bundles: contacts, parts and work orders. Each
 * bundle is built from separate use-case classes, and Koin resolves each constructor argument by
 * type through get(). Nothing is built until a bundle is first requested. At that point every
 * repository behind those get() calls must already be registered in the started Koin context, or
 * the request fails. GetGroups and GetContacts are created once for the contacts bundle and again
 * for the work orders bundle, as separate objects.
 */
package com.norletix.fleetiomultiplatform.core.di

import com.norletix.fleetiomultiplatform.feature.contacts.domain.use_case.ContactsUseCases
import com.norletix.fleetiomultiplatform.feature.contacts.domain.use_case.GetContacts
import com.norletix.fleetiomultiplatform.feature.group.domain.use_case.GetGroups
import com.norletix.fleetiomultiplatform.feature.parts.domain.use_case.GetPartCategories
import com.norletix.fleetiomultiplatform.feature.parts.domain.use_case.GetPartManufacturers
import com.norletix.fleetiomultiplatform.feature.parts.domain.use_case.GetParts
import com.norletix.fleetiomultiplatform.feature.parts.domain.use_case.PartsUseCases
import com.norletix.fleetiomultiplatform.feature.service_task.domain.use_case.GetServiceTasks
import com.norletix.fleetiomultiplatform.feature.vehicle.domain.use_case.GetVehicles
import com.norletix.fleetiomultiplatform.feature.work_orders.domain.use_case.GetWorkOrderStatus
import com.norletix.fleetiomultiplatform.feature.work_orders.domain.use_case.GetWorkOrders
import com.norletix.fleetiomultiplatform.feature.work_orders.domain.use_case.WorkOrdersUseCases
import org.koin.dsl.module

val useCaseModule = module {
    single {
        ContactsUseCases(
            getContacts = GetContacts(get()),
            getContactGroups = GetGroups(get())
        )
    }
    // The three parts use cases each resolve their own constructor type, which may be one shared
    // repository or several.
    single {
        PartsUseCases(
            getParts = GetParts(get()),
            getPartCategories = GetPartCategories(get()),
            getPartManufacturers = GetPartManufacturers(get())
        )
    }
    // Vehicle groups and watchers reuse the GetGroups and GetContacts classes, so they resolve the
    // same dependency types as the contacts bundle.
    single {
        WorkOrdersUseCases(
            getWorkOrders = GetWorkOrders(get()),
            getWorkOrderStatuses = GetWorkOrderStatus(get()),
            getVehicles = GetVehicles(get()),
            getServiceTasks = GetServiceTasks(get()),
            getVehicleGroups = GetGroups(get()),
            getWatchers = GetContacts(get())
        )
    }
}
