/*
 * Exposes the contacts, parts and work-order use cases through plain accessor methods, resolving
 * each from Koin as a KoinComponent.
 */
package com.norletix.fleetiomultiplatform.core.domain.util

import com.norletix.fleetiomultiplatform.feature.contacts.domain.use_case.ContactsUseCases
import com.norletix.fleetiomultiplatform.feature.parts.domain.use_case.PartsUseCases
import com.norletix.fleetiomultiplatform.feature.work_orders.domain.use_case.WorkOrdersUseCases

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UseCaseHelper: KoinComponent {
    /**
     * Koin's inject is lazy, so this resolves on first access and then returns that same instance,
     * failing there if no definition is registered.
     */
    private val _contactUseCases: ContactsUseCases by inject()
    fun contactUseCase(): ContactsUseCases { return _contactUseCases }

    private val _partsUseCases: PartsUseCases by inject()
    fun partsUseCase(): PartsUseCases { return _partsUseCases }

    private val _workOrderUseCases: WorkOrdersUseCases by inject()
    fun workOrderUseCases(): WorkOrdersUseCases { return _workOrderUseCases }

}
