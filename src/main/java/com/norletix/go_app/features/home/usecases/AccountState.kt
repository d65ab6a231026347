/*
 * Turns a raw account status string into an account state; only Active counts as active, and every
 * other state reports accountInactive as true.
 */
package com.norletix.go_app.features.home.usecases

enum class AccountState(private val isActive: Boolean) {
    Active(true),
    TrialEnded(false),
    Canceled(false),
    Expired(false),
    Suspended(false),
    OnHold(false);

    val accountInactive: Boolean
        get() = !isActive

    companion object {
        /**
         * Null, unrecognised or differently cased strings all fall back to Active.
         */
        fun get(value: String?): AccountState {
            return when (value) {
                "suspended" -> Suspended
                "on_hold" -> OnHold
                "expired" -> Expired
                "canceled" -> Canceled
                "trial_ended" -> TrialEnded
                else -> Active
            }
        }
    }
}
