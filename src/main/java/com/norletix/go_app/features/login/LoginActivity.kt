/*
 * Runs the login screen: onCreate picks a start URL from an incoming view link, or else the fixed
 * registration URL. It wraps that URL and both view models in a LoginNavigationShim, which
 * LoginNavigation renders inside GoTheme. Google sign-in results go back to the form view model as
 * events. From onResume, one coroutine collects navigation effects while the activity is started.
 * On completed login it either returns RESULT_OK to the settings caller or replaces the task with
 * TabActivity, and onNewIntent rebuilds the shim when a registration link arrives.
 */
package com.norletix.go_app.features.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import notification.capture.NotificationCapture
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.session.tracker.delegate.DefaultScreenTracker
import com.norletix.go.common.session.tracker.delegate.LifecycleAwareScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go_app.R
import com.norletix.go_app.extensions.removeNavigationBarContrast
import com.norletix.go_app.features.login.form.FormContract
import com.norletix.go_app.features.login.form.FormViewModel
import com.norletix.go_app.features.login.google.GoogleSignInManager
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.theme.GoTheme
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import app.instrumentation.ViewInstrumentation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), ScreenTracker by DefaultScreenTracker(), LifecycleAwareScreenTracker,
    FullstoryWrapper by FullstoryWrapperDelegate() {
    /**
     * Set in onCreate and replaced in onNewIntent; the effect collector reads its
     * fromSettingsScreen, so it has to be assigned before the first onResume.
     */
    private lateinit var shim: LoginNavigationShim
    private var effectJob: Job? = null

    lateinit var googleSignInManager: GoogleSignInManager

    /**
     * Read from a string resource each time it is accessed.
     */
    override val screenName: String
        get() = applicationContext.getString(R.string.activity_login_log_in)

    private val navViewModel: LoginViewModel by viewModels()
    private val formViewModel: FormViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        NotificationCapture.handleActivityCreate(this)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        removeNavigationBarContrast()

        // The login screen doesn't need autofill
        this.window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        // Passes the root of the content view to the Fullstory delegate; the !! throws if
        // android.R.id.content is not found.
        fsUnmask(findViewById<View>(android.R.id.content)!!.rootView)

        val intentUrl = handleIntent(intent)
        // False when the intent has no extras; settingsIntent sets it to true.
        val isFromSettings = intent?.extras?.getBoolean(IS_FROM_SETTINGS_KEY, false) ?: false
        // A registration link carrying confirmation_token becomes the start URL; a demo link or a
        // plain launch yields null from handleIntent, so navigation starts on the default URL.
        val url = intentUrl ?: DEFAULT_REGISTRATION_URL
        shim = LoginNavigationShim(isFromSettings, url, navViewModel, formViewModel, onBackFromCompose = { this.finish() })

        // On success the auth code is forwarded as CompleteLoginWithGoogle; on failure the error
        // dialog is shown, which also resets the form.
        googleSignInManager = GoogleSignInManager(
            context = this,
            onSignInSuccess = { authCode ->
                formViewModel.onEvent(FormContract.Event.CompleteLoginWithGoogle(authCode))
            },
            onSignInError = { exception ->
                showGoogleSignInError(exception)
            }
        )

        supportActionBar?.hide()
        setContent {
            GoTheme {
                LoginNavigation(shim)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // onResume runs on every return to the foreground, and repeatOnLifecycle already restarts
        // collection on each STARTED. A second launch would add another collector and handle every
        // effect twice.
        if (effectJob != null) return
        effectJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                navViewModel.effect.collect { effect ->
                    when (effect) {
                        is LoginContract.Effect.CompleteLogin -> {
                            // Opened from settings, the caller only gets RESULT_OK. Otherwise
                            // NEW_TASK with CLEAR_TASK, plus finishAffinity, leaves TabActivity as
                            // the only screen in the task.
                            if (shim.fromSettingsScreen) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            } else {
                                val intent = Intent(this@LoginActivity, TabActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                finishAffinity()
                                startActivity(intent)
                            }
                        }

                        // The sign-in result arrives later through the callbacks given to
                        // GoogleSignInManager in onCreate.
                        LoginContract.Effect.StartLoginWithGoogle ->
                            googleSignInManager.startGoogleSignIn()

                        is LoginContract.Effect.ChangeAppLanguage ->
                            changeApplicationLanguage(this@LoginActivity, effect.language)
                    }
                }
            }
        }
    }

    private fun showGoogleSignInError(exception: Exception? = null) {
        // Resets the form before the dialog. The message falls back to the generic error text when
        // there is no exception or its localizedMessage is null.
        formViewModel.onEvent(FormContract.Event.Reset)
        val message = exception?.localizedMessage ?: getString(R.string.activity_login_google_sign_in_error_body)

        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.activity_login_google_sign_in_error_title)
            .setMessage(message)
            .setPositiveButton(R.string.ok_plain_text) { dialog, which ->
                ViewInstrumentation.onDialogClick(dialog, which)
            }
            .show()
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        NotificationCapture.handleActivityNewIntent(this, intent)
        super.onNewIntent(intent)
        // A registration link opened while this screen exists starts the navigation again on
        // sign-up, as in onCreate.
        handleIntent(intent)?.let { url ->
            setIntent(intent)
            // Keeps the settings flag from the previous shim. setIntent above makes later reads of
            // intent see the new link.
            shim = LoginNavigationShim(shim.fromSettingsScreen, url, navViewModel, formViewModel, onBackFromCompose = { this.finish() })
            setContent {
                GoTheme {
                    LoginNavigation(shim)
                }
            }
        }
    }

    /**
     * Only ACTION_VIEW intents with data are considered. A link is returned only if it contains
     * confirmation_token and matches the registration scheme and host. A link containing
     * /demo/auth instead sends LoginToDemoAccount to the form view model and returns null. Any
     * other link also returns null.
     */
    private fun handleIntent(intent: Intent?): String? {
        intent?.apply {
            val appLinkAction: String? = action
            val appLinkData: Uri? = data
            if (appLinkData != null && appLinkAction == Intent.ACTION_VIEW) {
                when {
                    appLinkData.toString().contains("confirmation_token") && isRegistrationLink(appLinkData) ->
                        return appLinkData.toString()

                    appLinkData.toString().contains("/demo/auth") ->
                        formViewModel.onEvent(FormContract.Event.LoginToDemoAccount(appLinkData.toString()))
                }
            }
        }
        return null
    }

    /**
     * Compares only scheme and host, ignoring case; path, query and port are not checked. A null
     * scheme or host gives false, because the base URL has both.
     */
    private fun isRegistrationLink(uri: Uri): Boolean {
        val base = Uri.parse(DEFAULT_REGISTRATION_URL)
        return uri.scheme.equals(base.scheme, ignoreCase = true) &&
            uri.host.equals(base.host, ignoreCase = true)
    }

    companion object {
        const val IS_FROM_SETTINGS_KEY = "is_from_settings_key"
        private const val DEFAULT_REGISTRATION_URL = "https://secure.example/register/go"

        /**
         * Intent for opening login from settings. Its flag makes a completed login finish with
         * RESULT_OK instead of opening TabActivity.
         */
        fun settingsIntent(packageContext: Context) =
            Intent(packageContext, LoginActivity::class.java)
                .putExtra(IS_FROM_SETTINGS_KEY, true)
    }
}
