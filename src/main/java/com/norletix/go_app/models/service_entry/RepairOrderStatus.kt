/*
 * Repair order statuses, each paired with a string resource for its label. Every status except
 * COMPLETED has a _TIP twin that points at a separate tip string. The companion object builds the
 * lowercase names of the ready statuses, the same lowercase form that status strings are compared
 * in.
 */
package com.norletix.go_app.models.service_entry

import androidx.annotation.StringRes
import com.norletix.go_app.R
import java.util.Locale

enum class RepairOrderStatus(
        @StringRes val resId: Int,
) {
    /**
     * Constant names matter: toLocalizedStatus uppercases incoming strings and looks them up with
     * valueOf, so renaming a constant breaks that mapping.
     */
    APPROVED(R.string.ro_status_approved),
    APPROVED_TIP(R.string.ro_status_approved_tip),
    AUTO_APPROVED(R.string.ro_status_auto_approved),
    AUTO_APPROVED_TIP(R.string.ro_status_auto_approved_tip),
    AWAITING_INVOICE(R.string.ro_status_awaiting_invoice),
    AWAITING_INVOICE_TIP(R.string.ro_status_awaiting_invoice_tip),
    AWAITING_RECONCILIATION(R.string.ro_status_awaiting_reconciliation),
    AWAITING_RECONCILIATION_TIP(R.string.ro_status_awaiting_reconciliation_tip),
    COMPLETED(R.string.ro_status_completed),
    NEEDS_APPROVAL(R.string.ro_status_needs_approval),
    NEEDS_APPROVAL_TIP(R.string.ro_status_needs_approval_tip),
    NEEDS_REAPPROVAL(R.string.ro_status_needs_reapproval),
    NEEDS_REAPPROVAL_TIP(R.string.ro_status_needs_reapproval_tip),
    PAID(R.string.ro_status_paid),
    PAID_TIP(R.string.ro_status_paid_tip),
    REJECTED(R.string.ro_status_rejected),
    REJECTED_TIP(R.string.ro_status_rejected_tip),
    ;

    /**
     * The ready list leaves out REJECTED and every _TIP constant, so those are never counted as
     * ready; for example, APPROVED yields "approved".
     */
    companion object {
        // Lowercased names of the statuses in which a repair order counts as ready
        fun getReadyRoStatuses(): List<String> =
                arrayOf(
                        APPROVED.name.lowercase(Locale.getDefault()),
                        AUTO_APPROVED.name.lowercase(Locale.getDefault()),
                        AWAITING_INVOICE.name.lowercase(Locale.ROOT),
                        AWAITING_RECONCILIATION.name.lowercase(Locale.ROOT),
                        PAID.name.lowercase(Locale.ROOT),
                        COMPLETED.name.lowercase(Locale.getDefault()),
                        NEEDS_APPROVAL.name.lowercase(Locale.getDefault()),
                        NEEDS_REAPPROVAL.name.lowercase(Locale.getDefault()),
                )
                        .asList()
    }
}
