/*
 * Chooses which DeviceState currently applies, building fresh checks from the feature-flag
 * provider on every call, so stateType and hasActiveState each resolve the state on their own.
 */
package app.analytics

import device.DeviceInfo
import app.featureflags.FeatureFlagProvider

internal class DeviceStateResolver(
    private val preferencesStore: FeatureFlagProvider,
    private val deviceInfo: DeviceInfo
) : DeviceStateProvider {
    override fun stateType(): Int {
        return resolveCurrentState().type
    }

    override fun hasActiveState(): Boolean {
        return resolveCurrentState() != InactiveState
    }

    /**
     * Excluded activity wins over release mode, excluded screen is tried only when neither is
     * active, and the background-time check must also be active or InactiveState is returned; for
     * example, release mode active but background time inactive gives InactiveState.
     */
    fun resolveCurrentState(): DeviceState {
        val onExcludedActivity = ExcludedActivityState(preferencesStore)
        val inReleaseMode = ReleaseModeState(preferencesStore, deviceInfo)
        // The first two states are alternatives, the last one must hold as well
        var state: DeviceState = when {
            onExcludedActivity.isActive() -> onExcludedActivity
            inReleaseMode.isActive() -> inReleaseMode
            else -> InactiveState
        }
        val onExcludedScreen = ExcludedScreenState(preferencesStore)
        if (!state.isActive()) {
            state = if (onExcludedScreen.isActive()) onExcludedScreen else InactiveState
        }
        val timeElapsedSinceLastBackground = BackgroundTimeState(preferencesStore)

        return if (state.isActive() && timeElapsedSinceLastBackground.isActive()) {
            state
        } else {
            InactiveState
        }
    }
}
