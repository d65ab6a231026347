/*
 * Decides whether a service entry's repair order finished long enough ago to hide from the paged
 * repair order list.
 */
@file:JvmName("GetRepairOrderListStatusUseCaseKt")

package com.norletix.go_app.features.repairOrders.usecases

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.extensions.hasBeenOver
import com.norletix.go_app.features.repairOrders.data.getRepairOrderStatusState
import com.norletix.go_app.features.repairOrders.ui.states.RepairOrderStatus
import com.norletix.go_app.models.service_entry.ServiceEntry
import timber.log.Timber
import java.util.Calendar

fun ServiceEntry.hasBeenCompletedForOverADay(): Boolean {
    // Prefers the event time stamp and falls back to the repair order's work-completed time; both
    // may be null.
    val checkDate = this.repairOrderEventTimeStamp?.parseTimeStamp()
        ?: this.repairOrder?.aiWorkCompletedAt?.parseTimeStamp()
    return try {
        // Only payment-needed and completed statuses can count as old; any other status keeps the
        // entry.
        when (this.getRepairOrderStatusState().status) {
            RepairOrderStatus.PAYMENT_NEEDED,
            RepairOrderStatus.COMPLETED -> {
                if (checkDate != null) {
                    checkDate.hasBeenOver(
                        amount = 24,
                        period = Calendar.HOUR
                    )
                } else {
                    // A finished entry without any completion date counts as old
                    true
                }
            }
            else -> false
        }
    } catch (e: Exception) {
        // A failure while reading the status is logged and counted as not old, so the entry stays
        // visible.
        Timber.e(e)
        false
    }
}
