/*
 * With the encrypted-preferences flag on, stores session tokens, runs the start-up migration check
 * as an activity would, and checks that new SessionService instances still read the token and
 * report signed in.
 */
package com.norletix.go_app.services

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.util.feature_flag.MobileFeatureFlag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The encrypted-preferences flag on, with the session stored in the "session" file that the injected service also keeps it in. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class SessionServiceMigrationTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The flag is global, so it is turned off after each test to keep it from reaching other
     * tests.
     */
    @After fun flagOff() { MobileFeatureFlag.EncryptedPreferences.enabled = false; AppHost.endProcess() }

    @Test fun startUpMigrationKeepsTheSignedInSession() {
        MobileFeatureFlag.EncryptedPreferences.enabled = true
        // Writes the tokens through one instance; the checks below use new instances, so they read
        // from storage, not from memory.
        SessionService(app).apply { accessToken = "access-token"; accountToken = "account-token" }
        val session = SessionService(app) // as InitialActivity starts
        // The migration runs only when the service reports it is needed, as at start-up.
        if (session.shouldMigrate) session.migrateToEncryptedSharedPreferences()
        assertEquals("access-token", SessionService(app).accessToken)
        assertTrue(SessionService(app).isLoggedIn)
    }

    /**
     * The key store is installed once per class, before any test touches encrypted storage.
     */
    companion object { @BeforeClass @JvmStatic fun keyStore() = DeviceKeyStore.install() }
}
