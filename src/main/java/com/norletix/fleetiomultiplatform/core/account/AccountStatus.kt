/*
 * Maps a status string to a status, where every status except Active marks the account inactive;
 * null and any unrecognized string, including differently cased ones, map to Active.
 */
package com.norletix.fleetiomultiplatform.core.account

enum class AccountStatus(val accountInactive: Boolean) {
    Active(accountInactive = false),
    TrialEnded(accountInactive = true),
    Canceled(accountInactive = true),
    Expired(accountInactive = true),
    Suspended(accountInactive = true),
    OnHold(accountInactive = true);

    companion object {
        fun fromValue(value: String?): AccountStatus {
            return when (value) {
                "trial_ended" -> TrialEnded
                "canceled" -> Canceled
                "expired" -> Expired
                "suspended" -> Suspended
                "on_hold" -> OnHold
                else -> Active
            }
        }
    }
}
