/*
 * Reads the current screen number and timestamp from feature-flag storage and detects a change by
 * comparing the number against a snapshot kept in memory.
 */
package app.screen

import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagProvider

class ScreenTracker(
    private val preferenceStore: FeatureFlagProvider,
) {
    val screenNumber: Int
        get() = preferenceStore.getInt(FeatureFlag.SCREEN_NUMBER, 0)

    val screenTimestamp: Long
        get() = preferenceStore.getLong(FeatureFlag.SCREEN_TIMESTAMP, 0L)

    /**
     * This starts at 0, so before the first saveScreenNumber call any nonzero stored number counts
     * as changed.
     */
    private var savedScreenNumber = 0

    fun isScreenChanged() = screenNumber != savedScreenNumber

    fun isFirstScreen() = preferenceStore.getInt(FeatureFlag.SCREEN_NUMBER, 0) == 0

    fun saveScreenNumber() {
        savedScreenNumber = screenNumber
    }
}
