/*
 * True when the account explicitly marks repair priority class as not required, or when not
 * completed.
 */
package com.norletix.go_app.usecase

import com.norletix.go.common.model.Account

class IsRepairPriorityClassNoneableRequiredUseCase(
    val account: Account,
    val isCompleted: Boolean
) : UseCase<Boolean> {

    override fun invoke(): Boolean {
        return account?.repairPriorityClassRequired == false || !isCompleted
    }
}
