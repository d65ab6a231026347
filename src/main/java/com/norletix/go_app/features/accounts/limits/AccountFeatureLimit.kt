/*
 * Turns a usage count and an optional cap for one feature into a display state: no cap means
 * UNLIMITED, and the alert shows from 75 percent of the cap upward.
 */
package com.norletix.go_app.features.accounts.limits

data class AccountFeatureLimit(
    val current: Long? = null,
    val max: Long? = null,
) {

    private fun isNearLimit(percentage: Double = 75.0): Boolean {
        if (max == null) return false
        val safeCurrent = (current ?: 0L).toDouble()
        val safeMax = max.toDouble()
        return safeCurrent >= safeMax * (percentage / 100)
    }

    fun isAtOrExceededLimit(): Boolean {
        if (max == null) return false
        return (current ?: 0L) >= max
    }

    // MARK: - Public Interface

    val state: State
        get() = when {
            max == null -> State.UNLIMITED
            current == null -> State.OK
            isAtOrExceededLimit() -> State.LIMITED
            // This check is only reached below the cap, so current 8 with max 10 gives 8 >= 7.5
            // and the state is WARNING.
            isNearLimit() -> State.WARNING
            else -> State.OK
        }

    fun shouldShowAlert(): Boolean =
        state == State.WARNING || state == State.LIMITED

    // MARK: - State

    enum class State {
        UNLIMITED,
        OK,
        WARNING,
        LIMITED,
    }
}
