/*
 * Allows resolving by work order only when the account can both create and navigate work orders; a
 * null account yields false.
 */
package com.norletix.go_app.usecase

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes.WORK_ORDERS

class CanResolveServiceReminderByWorkOrderUseCase(
    val account: Account?
) : UseCase<Boolean> {
    override fun invoke(): Boolean {
        val canCreateWorkOrder = account?.canCreate(WORK_ORDERS) == true
        return canCreateWorkOrder && account?.canNavigate(WORK_ORDERS) == true
    }
}
