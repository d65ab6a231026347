/*
 * Builds display values for a repair order from a ServiceEntry: two time strings, a status, and a
 * RepairOrderStatusState that combines them with ids and names. Both time helpers first try
 * repairOrderEventTimeStamp and then repairOrder.aiWorkCompletedAt. They return an empty string
 * when neither gives a date.
 */
package com.norletix.go_app.features.repairOrders.data

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.extensions.formatToSingleLineFullTimestamp
import com.norletix.go_app.extensions.formatToTime
import com.norletix.go_app.extensions.hasBeenOver
import com.norletix.go_app.features.repairOrders.ui.states.RepairOrderStatus
import com.norletix.go_app.features.repairOrders.ui.states.RepairOrderStatusState
import com.norletix.go_app.models.service_entry.ServiceEntry
import org.ocpsoft.prettytime.PrettyTime
import java.util.Date

fun ServiceEntry.getROTimeHours(): String {
    var date: Date = repairOrderEventTimeStamp?.parseTimeStamp() ?: repairOrder?.aiWorkCompletedAt?.parseTimeStamp() ?: return ""

    // When hasBeenOver(24, 10) is true, the full single-line timestamp is returned; otherwise only
    // the output of formatToTime is returned.
    if (date.hasBeenOver(24, 10)) {
        return date.formatToSingleLineFullTimestamp()
    }

    return date.formatToTime()
}

fun ServiceEntry.getROTimeRelative(): String {
    val date: Date = repairOrderEventTimeStamp?.parseTimeStamp() ?: repairOrder?.aiWorkCompletedAt?.parseTimeStamp() ?: return ""

    return PrettyTime().format(date)
}

fun ServiceEntry.getRepairOrderStatus(): RepairOrderStatus {
    // A null or unrecognised status falls through to NEEDS_APPROVAL. For example, "paid" with
    // payment status "ro_awaiting_payment" gives PAYMENT_NEEDED, and "paid" with any other payment
    // status gives COMPLETED.
    return when (autoIntegrateRepairOrderStatus) {
        "paid", "completed", "awaiting_reconciliation", "invoiced" -> {
            if (repairOrderPaymentStatus == "ro_awaiting_payment") {
                RepairOrderStatus.PAYMENT_NEEDED
            } else {
                RepairOrderStatus.COMPLETED
            }
        }

        "approved" -> {
            RepairOrderStatus.REPAIR_IN_PROGRESS
        }

        "auto_approved" -> {
            RepairOrderStatus.REPAIR_IN_PROGRESS
        }

        "rejected" -> {
            RepairOrderStatus.SHOP_REVISING_RO
        }

        else -> {
            RepairOrderStatus.NEEDS_APPROVAL
        }
    }
}

fun ServiceEntry.getRepairOrderStatusState(): RepairOrderStatusState {
    return RepairOrderStatusState(
        id,
        autoIntegrateRepairOrderId ?: -1,
        getRepairOrderStatus(),
        getROTimeRelative(),
        getROTimeHours(),
        vehicleName,
        vendorName,
        vehicleId,
        repairOrder?.maintenanceProviderId
    )
}
