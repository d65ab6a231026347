package com.norletix.go.common.featureflag

import com.norletix.go.common.event_bus_events.EnvironmentCheckEvent
import com.norletix.go.common.featureflag.repositories.FirebaseRemoteConfigRepository
import com.norletix.go.common.featureflag.repositories.LaunchDarklyRemoteConfigRepository
import com.norletix.go.common.featureflag.services.LaunchDarklyService
import com.norletix.go.common.global.utils.Environment
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class LDEnvironmentCheckUseCase {

    companion object {
        // Remote config flag to enable this check, works like a killswitch.
        const val LD_CHECK_ENABLED = "ld_environment_check"

        // Two boolean flags whose values tell which LaunchDarkly environment is currently in use.
        const val LD_PROD_CHECK_FLAG = "go_ld_prod_check"
        const val LD_TEST_CHECK_FLAG = "go_ld_test_check"

        /**
         * This lives in the companion, so every instance shares it and later calls return at once
         * after one enabled run. While the killswitch is off it stays false, so later calls try
         * again.
         */
        private var hasRunEnvCheck = false
    }

    /**
     * Returns true only when an evaluation comes back and its reason's errorKind is null. A null client or a
     * null evaluation returns false.
     */
    private fun flagExists(flag: String): Boolean {
        val flagEvaluation = LaunchDarklyService.getClient()?.boolVariationDetail(flag, false)

        if (flagEvaluation != null) {
            return if (flagEvaluation.reason?.errorKind != null) {
                Timber.e("LDEnvironmentCheckUseCase flag $flag = ${flagEvaluation.reason.errorKind}")
                false
            } else {
                true
            }
        }

        return false
    }

    private fun sendMessage(message: String) {
        Timber.e("Sending feedback: $message")
        EventBus.getDefault().post(EnvironmentCheckEvent(message))
    }

    operator fun invoke() {
        if (hasRunEnvCheck) {
            return
        }

        val firebaseRemoteConfig =
            FirebaseRemoteConfigRepository().getBoolean(LD_CHECK_ENABLED)

        if (firebaseRemoteConfig) {
            // This is set before the flags are checked, so a missing flag still ends the check for
            // the rest of the process.
            hasRunEnvCheck = true

            // Only compare the flag values when both flags are defined in LaunchDarkly.
            val LDProdCheckFlagExists = flagExists(LD_PROD_CHECK_FLAG)
            val LDTestCheckFlagExists = flagExists(LD_TEST_CHECK_FLAG)

            if (!LDProdCheckFlagExists || !LDTestCheckFlagExists) {
                return;
            }

            val launchDarklyRemoteConfig = LaunchDarklyRemoteConfigRepository()
            val flag1State = launchDarklyRemoteConfig.getBoolean(LD_PROD_CHECK_FLAG)
            val flag2State = launchDarklyRemoteConfig.getBoolean(LD_TEST_CHECK_FLAG)
            // Release builds expect prod true and test false, and other builds expect the reverse.
            // Any other pair posts one event.
            val isReleaseBuild = Environment.getInstance(FeatureFlagLibrary.context).releaseBuild
            val compositeStateString =
                "$LD_PROD_CHECK_FLAG: $flag1State, $LD_TEST_CHECK_FLAG: $flag2State. Release build: $isReleaseBuild"

            if (isReleaseBuild) {
                // Flag1 state should be true and flag2 state should be false for a production app in a
                // production env.
                if (!flag1State || flag2State) {
                    sendMessage("🚨 Production app using test LD environment. $compositeStateString")
                }
            } else {
                // Flag1 state should be false and flag2 state should be true for a non-production app in a
                // test env.
                if (flag1State || !flag2State) {
                    sendMessage("⚠\uFE0F Non-production app using production LD environment. $compositeStateString")
                }
            }
        }
    }

}
