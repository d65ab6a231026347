/*
 * Runs startup steps in a fixed order before leaving for the next screen. A serialized session
 * from the intent is applied first, so it can change the login check that picks the destination.
 * Rotation lock, the notification channel and the encrypted-storage migrations come next. Each
 * migration's failure is caught and logged, so it does not stop navigation.
 */
package com.norletix.go_app.features.initial

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.norletix.go_app.extensions.lockPhoneRotation
import com.norletix.go_app.features.login.LoginActivity
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.models.AppDatabase
import com.norletix.go_app.services.SessionService
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.usecase.InspectionQueueUseCase
import com.norletix.go_app.util.buildtest.E2EPayload
import com.fullstory.instrumentation.InstrumentInjector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

// Startup activity: runs startup work, then routes to the tab or login screen
@AndroidEntryPoint
class InitialActivity : Hilt_InitialActivity() {

    @Inject
    lateinit var database: AppDatabase

    @Inject
    lateinit var inspectionQueueService: InspectionQueueUseCase

    @Inject
    lateinit var sessionService: SessionService

    @Inject
    lateinit var userPreferencesService: UserPreferencesService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the isLoggedIn check below, so that an account delivered in the intent
        // can decide which screen opens.
        handleSessionFlag(sessionService)
        lockPhoneRotation()
        createNotificationChannel()
        // Check if we need to migrate to EncryptedSharedPreferences
        if (sessionService.shouldMigrate) {
            // A failed migration is printed and sent to the instrumentation logger, and startup
            // continues.
            try {
                sessionService.migrateToEncryptedSharedPreferences()
            } catch (e: Exception) {
                e.printStackTrace()
                InstrumentInjector.log_e("InitialActivity", e.toString())
            }
        }
        // User preferences migrate separately from the session, with their own flag and failure
        // handling.
        if (userPreferencesService.shouldMigrate) {
            try {
                userPreferencesService.migrateToEncryptedSharedPreferences()
            } catch (e: Exception) {
                e.printStackTrace()
                InstrumentInjector.log_e("InitialActivity", e.toString())
            }
        }
        val intent = if (sessionService.isLoggedIn) {
            Intent(
                applicationContext,
                TabActivity::class.java
            )
        } else {
            Intent(
                applicationContext,
                LoginActivity::class.java
            )
        }
        startActivity(intent)
        onNewIntent(getIntent())
        // Finishing removes this screen from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    private fun handleSessionFlag(
        sessionService: SessionService,
    ) {
        // The extra is read only when present, since getSerializable expects it to exist.
        if (intent.hasExtra("SESSION")) {

            // Extract session variables
            val sessionData = getSerializable(this, "SESSION", E2EPayload::class.java)
            val account = sessionData.account

            // Try to use them
            account?.let {
                Timber.i("Handling session intent for auto-login")
                // Clears the current session before installing the delivered access token and then
                // the account.
                sessionService.logout()
                sessionService.accessToken = sessionData.accessToken
                sessionService.setAccountAndToken(it)
            }
        }
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26), so older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "notifications"
            val descriptionText = "Example App push notifications"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // The same string serves as both the channel id and its user-visible name.
            val channel = NotificationChannel(
                name,
                name,
                importance
            ).apply {
                description = descriptionText
            }
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Calling this on every launch is fine, because creating a channel whose id already
            // exists does not add a duplicate.
            notificationManager.createNotificationChannel(channel)
        }
    }
}
