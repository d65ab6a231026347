/*
 * Builds FeatureFlags over a FlagProvider with five sources. Two FakeRemote maps fill the Firebase
 * and LaunchDarkly slots, with only clone-wos true in the first and only sprig true in the second.
 * Real SharedPreferences hold the local overrides, and an account's feature map turns on
 * auto_integrate_module. flags() makes a new FeatureFlags on each call, so a value read after a
 * write shows it was stored in preferences, not held in one instance.
 */
package com.norletix.go.common.featureflag

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.featureflag.provider.AccountFeaturesRepository
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.featureflag.provider.GoFeaturesRepository
import com.norletix.go.common.featureflag.provider.SharedPreferencesRepository
import com.norletix.go.common.featureflag.provider.Source
import com.norletix.go.common.global.repository.RemoteConfigJson
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.model.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Feature flags: which source answers a flag, and how Labs and local overrides win over remote values. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeatureFlagsTest {
    /** Outer boundary: a remote config service (LaunchDarkly or Firebase) holding boolean flags. */
    private class FakeRemote(val flags: Map<String, Boolean>) : RemoteConfigRepository {
        /**
         * Only getBoolean and keys depend on the map; every other member returns zero, false or an
         * empty value.
         */
        override val durationBetweenReviews = 0L
        override val nearbyShopsRadius = 0L
        override val vehicleViewCountTrigger = 0L
        override val appOpenCountTrigger = 0L
        override val inspectionSubmissionCountTrigger = 0L
        override val nearbyShopsLocationsRequestViewLimit = 0L
        override val samsungRteDelay = 0L
        override val inspectionQueueRetryCount = 0
        override val isFSEnabled = false
        override val urls = RemoteConfigRepository.Urls("", "", "", "", "", "")
        override val useGeneratedApiClient = false
        override val goAppUpdateRecommendationInterval = 0L
        override fun getInt(key: String) = 0
        override fun getLong(key: String) = 0L
        /**
         * A key absent from the map reads as false.
         */
        override fun getBoolean(key: String) = flags[key] ?: false
        override fun getDouble(key: String) = 0.0
        override fun getString(key: String) = ""
        override fun getJson(key: String): RemoteConfigJson? = null
        override fun keys() = flags.keys.toList()
    }

    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences(FlagProvider.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val account = Account(features = hashMapOf("auto_integrate_module" to true))

    private fun flags() = FeatureFlags(
        FlagProvider(
            firebaseRepository = FakeRemote(mapOf("clone-wos" to true)),
            launchDarklyRepository = FakeRemote(mapOf("sprig" to true)),
            sharedPreferencesRepository = SharedPreferencesRepository(preferences),
            accountFeatureRepository = AccountFeaturesRepository(account),
            goFeatureRepository = GoFeaturesRepository(account),
        ),
    )

    @Test
    fun aLocalOverrideWinsOverTheRemoteValueAndIsShownAsDifferent() {
        assertTrue(flags().sprig.enabled)
        // sprig is true only in the LaunchDarkly map, so that is the source reported.
        assertEquals(Source.LAUNCH_DARKLY, flags().sprig.source)
        // Setting enabled writes a local override to preferences.
        flags().sprig.enabled = false
        val after = flags().sprig
        assertFalse(after.enabled)
        // The override now answers, while originalSource still names LaunchDarkly.
        // isRemoteDifferent is true because the override's false differs from the remote true.
        assertEquals(Source.LOCAL_OVERRIDE, after.source)
        assertEquals(Source.LAUNCH_DARKLY, after.originalSource)
        assertTrue(after.isRemoteDifferent)
        assertTrue("Firebase still answers its own flags", flags().cloneWorkOrders.enabled)
        // reset removes the override, so the remote value answers again.
        flags().sprig.reset()
        assertEquals(Source.LAUNCH_DARKLY, flags().sprig.source)
        assertTrue(flags().sprig.enabled)
    }

    @Test
    fun labsSwitchAndAccountFeaturesAnswerTheirOwnFlags() {
        // A plain override to false is written first, then the Labs switch is turned on.
        flags().labs.enabled = false
        flags().labs.setLabsEnabled(true)
        val labs = flags().labs
        // Labs answers as the source and reads true despite the earlier false override.
        assertEquals(Source.LABS, labs.source)
        assertTrue("Labs wins over a plain override", labs.enabled)
        assertTrue(flags().autoIntegrate.enabled)
        // auto_integrate_module is answered by the account's feature map.
        assertEquals(Source.ACCOUNT_FEATURE, flags().autoIntegrate.source)
        // A key that no source knows reads as false.
        assertFalse(flags().get("no_such_flag"))
    }
}
