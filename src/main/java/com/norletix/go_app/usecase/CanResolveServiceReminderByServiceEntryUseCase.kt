/*
 * Reports whether the account may create service entries, giving false when no account is
 * supplied.
 */
package com.norletix.go_app.usecase

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes.SERVICE_ENTRIES

class CanResolveServiceReminderByServiceEntryUseCase(
    val account: Account?
) : UseCase<Boolean> {
    override fun invoke(): Boolean {
        val canCreateServiceEntry = account?.canCreate(SERVICE_ENTRIES) ?: false
        return canCreateServiceEntry
    }
}
