package com.norletix.go_app.models.service_entry_line_item

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account

/**
 * True only when both timestamps parse and the item was created strictly after the account's
 * compliance date; otherwise false.
 */
fun ServiceEntryLineItem.requireSystemGroup(account: Account): Boolean {
    account.requireVmrsSystemGroupAsOf?.parseTimeStamp()?.let { complianceDate ->
        createdAt?.parseTimeStamp()?.let { date ->
            return date > complianceDate
        }
    }

    return false
}

/**
 * Same rule as requireSystemGroup, against the reason-for-repair date.
 */
fun ServiceEntryLineItem.requiresReasonForRepair(account: Account): Boolean {
    account.requireVmrsReasonForRepairAsOf?.parseTimeStamp()?.let { complianceDate ->
        createdAt?.parseTimeStamp()?.let { date ->
            return date > complianceDate
        }
    }

    return false
}
