/*
 * Startup step that starts the default FirebaseApp after Koin and wires Remote Config to it.
 * create starts Firebase and, only if an app comes back, hands it to configureRemoteConfig with a
 * callback that tags Crashlytics with the install id. configureRemoteConfig sets defaults and
 * registers a real-time update listener. That listener activates new values, runs the callback and
 * posts RemoteConfigUpdatedEvent on the default EventBus. The method then starts an initial fetch
 * and activate.
 */
package com.norletix.go_app.initializer

import android.content.Context
import androidx.startup.Initializer
import com.norletix.go.common.featureflag.repositories.RemoteConfigUpdatedEvent
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import org.greenrobot.eventbus.EventBus
import settings.AuthSettingsStore
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import timber.log.Timber

internal class FirebaseInitializer : GoInitializer {

    override fun create(context: Context) {
        super.create(context)

        // initializeApp returns null when no Firebase options can be loaded, and then Remote
        // Config is not set up at all.
        FirebaseApp.initializeApp(context)?.let { firebaseApp ->
            configureRemoteConfig(firebaseApp) {
                // This callback runs only from onUpdate, so the install id key is set on each
                // real-time update, not at startup.
                val installId = AuthSettingsStore().installId
                Timber.i("Install ID: $installId")
                Firebase.crashlytics.setCustomKey("install_id", installId)
            }
        }
    }

    private fun configureRemoteConfig(
        firebaseApp: FirebaseApp,
        onUpdateCallback: () -> Unit = {},
    ): FirebaseRemoteConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance(firebaseApp)

        // In development mode the minimum fetch interval is zero, so every fetch goes to the
        // server instead of using cached values.
        if (AlviVioApplication.isDevelopmentMode) {
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build()
            remoteConfig.setConfigSettingsAsync(configSettings)
        }

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Timber.d("Firebase", "Updated remote config values")
                // Values from a real-time update are only fetched until activate is called, so
                // activation comes before the callback and the event.
                remoteConfig.activate()
                onUpdateCallback()
                EventBus.getDefault().post(RemoteConfigUpdatedEvent)
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Timber.w("Firebase", "Config update error with code: ${error.code}", error)
            }
        })

        // The initial fetch is asynchronous, so create returns before it completes.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            Timber.d("Firebase initialized.")
        }

        return remoteConfig
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return listOf(KoinInitializer::class.java)
    }
}
