/*
 * Pairs each warranty status with a drawable icon and a string resource for its label.
 */
package com.norletix.go_app.models.warranty

import com.norletix.go_app.R

enum class WarrantyStatusType(val icon: Int, val value: Int) {
    STATUS_ACTIVE(R.drawable.shield_check, R.string.status_active),
    EXPIRING_SOON(R.drawable.shield_warning, R.string.status_expiring_soon),
    STATUS_EXPIRED(R.drawable.shield_x, R.string.status_expired);

    /**
     * Returns fixed English text rather than the localized string resource held in value.
     */
    override fun toString(): String {
        return when (this) {
            STATUS_ACTIVE -> "Active"
            EXPIRING_SOON -> "Expiring Soon"
            STATUS_EXPIRED -> "Expired"
        }
    }
}
