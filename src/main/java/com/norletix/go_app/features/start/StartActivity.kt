/*
 * Shows the splash screen, applies the saved light/dark appearance and sends the user on to login
 * or home based on effects from StartViewModel. onCreate keeps the splash up and collects the view
 * model's effects while the activity is at least STARTED. On AppInitialized, the activity reads an
 * optional E2E payload, initializes HeapInitializer and answers with an AppReady event. A
 * navigation effect then starts LoginActivity or TabActivity and finishes this activity.
 */
package com.norletix.go_app.features.start

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.startup.AppInitializer
import com.norletix.go.testing.buildtest.E2EPayload
import com.norletix.go_app.extensions.lockPhoneRotation
import com.norletix.go_app.features.login.LoginActivity
import com.norletix.go_app.features.settings.user_settings.domain.model.Appearance
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.initializer.HeapInitializer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import notification.capture.NotificationCapture

@AndroidEntryPoint
internal class StartActivity : Hilt_StartActivity() {
    private val viewModel: StartViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        NotificationCapture.handleActivityCreate(this)
        enableEdgeToEdge()
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The condition always returns true, so the splash stays visible until a navigation effect
        // finishes this activity.
        splashScreen.setKeepOnScreenCondition { true }
        handleAppAppearance()
        lockPhoneRotation()

        val effect = viewModel.effect
        lifecycleScope.launch {
            // Collection is cancelled when the activity falls below STARTED and launched again
            // when it returns.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                effect.collect { handleStartScreenEffect(it) }
            }
        }
    }

    private fun handleAppAppearance() {
        // Reads the state's value once during onCreate, and the State default is LIGHT. A later
        // change to appearance is not applied here.
        val appAppearance = viewModel.state.value.appearance
        when (appAppearance) {
            Appearance.SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            Appearance.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            Appearance.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }

    /**
     * Both navigation branches call finish(), so pressing back from login or home does not return
     * to this screen.
     */
    private fun handleStartScreenEffect(effect: StartScreenContract.Effect) {
        when (effect) {
            is StartScreenContract.Effect.NavigateToLogin -> {
                Intent(applicationContext, LoginActivity::class.java).also {
                    startActivity(it)
                    onNewIntent(it)
                }
                finish()
            }
            is StartScreenContract.Effect.NavigateToHome -> {
                Intent(applicationContext, TabActivity::class.java).also {
                    startActivity(it)
                    onNewIntent(it)
                }
                finish()
            }
            is StartScreenContract.Effect.AppInitialized -> {
                // The payload is read only when the intent carries a "SESSION" extra and the app
                // is built debuggable; otherwise session stays null.
                val session: E2EPayload? = if (intent.hasExtra("SESSION") &&
                    (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ) {
                    // API 33 and later use the typed getter. Older versions use the deprecated
                    // untyped getter with a safe cast, which gives null if the extra is not an
                    // E2EPayload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("SESSION", E2EPayload::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>("SESSION") as? E2EPayload
                    }
                } else {
                    null
                }
                // The heap initializer runs before AppReady is sent, so it is already initialized
                // when the view model receives that event.
                AppInitializer.getInstance(applicationContext).initializeComponent(HeapInitializer::class.java)
                viewModel.onEvent(StartScreenContract.Event.AppReady(session))
            }
        }
    }
}
