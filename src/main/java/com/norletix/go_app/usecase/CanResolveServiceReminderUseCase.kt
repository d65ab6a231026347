/*
 * Reports whether a service reminder on a vehicle can be resolved at all. That holds if the
 * vehicle permits creating service entries, or if the account has the work orders module and may
 * navigate work orders while the vehicle permits creating them.
 */
package com.norletix.go_app.usecase

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes.SERVICE_ENTRIES
import com.norletix.go.common.model.PermissionTypes.WORK_ORDERS
import com.norletix.go_app.models.module.WorkOrdersModule
import com.norletix.go_app.models.module.hasModule
import com.norletix.go_app.models.vehicle.Vehicle

class CanResolveServiceReminderUseCase(
    val vehicle: Vehicle,
    val account: Account?
) : UseCase<Boolean> {
    override fun invoke(): Boolean {
        // This branch uses the vehicle alone, so it can pass even with a null account.
        val canCreateServiceEntry = vehicle.canCreate(SERVICE_ENTRIES)
        val canCreateWorkOrder = (
            account != null &&
                account.hasModule(WorkOrdersModule()) &&
                vehicle.canCreate(WORK_ORDERS) &&
                account.canNavigate(WORK_ORDERS)
            )
        return canCreateServiceEntry || canCreateWorkOrder
    }
}
