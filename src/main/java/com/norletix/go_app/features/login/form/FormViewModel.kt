/*
 * Turns form events into updates of one StateFlow of FormContract.State and into one-shot effects
 * sent through the delegated effect channel. Each sign-in route (password, demo link or Google
 * code) sets a loading state and runs its network call in viewModelScope. It then ends in
 * completeLogin on success or showError on failure, and both of these clear the loading flag. The
 * session service holds the server choice and the tokens. The password route ends the old session
 * and picks the server before pointing the auth store at the base URL. Errors are UiText values,
 * which the screen resolves to strings.
 */
package com.norletix.go_app.features.login.form

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthSessionStore
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.global.utils.Environment
import com.norletix.go.common.session.language.GetAppLanguage
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.services.SessionService.ServerInstance
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.login.data.repository.DemoAuthRepository
import com.norletix.go_app.features.login.data.repository.LoginRepository
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.login.LoginRequest
import com.norletix.go_app.repositories.account.AccountRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import settings.AuthSettingsStore
import javax.inject.Inject

/**
 * The sign-in form: username and password against the API's OAuth password grant, the demo-link
 * sign-in and the Google sign-in exchange. A successful sign-in stores the access token in the
 * session and the network store, then sends CompleteLogin; the account is chosen on the next
 * route.
 */
class FormViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val accountRepository: AccountRepository,
    private val demoAuthRepository: DemoAuthRepository,
    private val sessionService: SessionService,
    private val getAppLanguage: GetAppLanguage,
    private val analyticsService: AnalyticsService,
    private val networkManager: AuthSessionStore,
    private val settings: AuthSettingsStore,
    private val environment: Environment,
    private val featureFlags: FeatureFlags,
) : ViewModel(),
    FormContract,
    ViewModelWithEffect<FormContract.Effect> by EffectFlowViewModel<FormContract.Effect>() {

    /**
     * Only this class writes the state; the screen reads the read-only view below.
     */
    private val _state = MutableStateFlow(initialState())
    override val state: StateFlow<FormContract.State> = _state.asStateFlow()

    /**
     * Rebuilt from the session service on each call, so Reset picks up a server instance or custom
     * URL changed since the view model was created. Every field not listed here takes State's
     * defaults.
     */
    private fun initialState() = FormContract.State(
        serverInstance = sessionService.getServerInstance(),
        customApiUrl = sessionService.getUserDefinedApiUrl(),
        allowSignups = featureFlags.accountSignup.enabled,
        allowCustomUrls = environment.testFeaturesEnabled,
    )

    /**
     * Each event is handled synchronously; only the three sign-in routes may start a coroutine.
     */
    override fun onEvent(event: FormContract.Event) {
        when (event) {
            is FormContract.Event.UsernameInputChanged -> _state.update {
                // The demo switch is offered only to the maker's own staff addresses.
                it.copy(
                    form = it.form.copy(
                        username = event.username,
                        showUseDemo = event.username.contains("@norletix.com"),
                    ),
                )
            }
            is FormContract.Event.LoginWithUsername -> loginWithUsername(event)
            is FormContract.Event.LoginToDemoAccount -> loginToDemoAccount(event.url)
            // Flips the current value, so two toggles bring back the original visibility.
            FormContract.Event.ToggleShowPassword -> _state.update {
                it.copy(form = it.form.copy(showPassword = !it.form.showPassword))
            }
            FormContract.Event.StartLoginWithGoogle -> {
                // The auth code comes back later with CompleteLoginWithGoogle.
                _state.update { it.copy(isLoading = true, errors = listOf()) }
                sendEffect(FormContract.Effect.StartLoginWithGoogle)
            }
            is FormContract.Event.CompleteLoginWithGoogle -> completeLoginWithGoogle(event.serverAuthCode)
            FormContract.Event.Reset -> _state.value = initialState()
        }
    }

    private fun loginWithUsername(loginEvent: FormContract.Event.LoginWithUsername) {
        // Coming back from signup, the credentials the signup page saved are used.
        val event = if (loginEvent.useSignupCredentials) {
            // With no saved signup values, both keys read as empty strings, and the checks below
            // report both fields as missing.
            loginEvent.copy(
                username = settings.getString("email", ""),
                password = settings.getString("password", ""),
            )
        } else {
            loginEvent
        }
        // isBlank counts whitespace as missing. A username of three spaces with a non-empty
        // password gives only the missing-username text; with both blank, the username error comes
        // first.
        val usernameMissing = event.username.isBlank()
        val passwordMissing = event.password.isBlank()
        // The form is updated with the entered values even when validation fails, so the fields
        // keep what was typed; isLoading is not touched here.
        _state.update {
            it.copy(
                form = it.form.copy(
                    username = event.username,
                    password = event.password,
                    useDemo = event.useDemo,
                    usernameMissing = usernameMissing,
                    passwordMissing = passwordMissing,
                ),
                errors = listOfNotNull(
                    LoginError.MISSING_USERNAME.text.takeIf { usernameMissing },
                    LoginError.MISSING_PASSWORD.text.takeIf { passwordMissing },
                ),
            )
        }
        // When either field is blank, nothing is sent and the session is left as it was.
        if (usernameMissing || passwordMissing) return

        // The previous session is ended before the server instance is changed.
        sessionService.logout()
        if (event.useDemo) {
            sessionService.setServerInstance(ServerInstance.DEMO)
        } else if (sessionService.getServerInstance() != ServerInstance.USER_DEFINED) {
            // A user-defined server is kept; any other instance goes back to DEFAULT.
            sessionService.setServerInstance(ServerInstance.DEFAULT)
        }
        // Runs after the server instance is settled, so the request below goes to that instance's
        // base URL.
        networkManager.setBaseUrl(sessionService.getBaseApiUrl())

        // serverInstance is copied back so the screen shows the instance actually in use.
        _state.update { it.copy(isLoading = true, serverInstance = sessionService.getServerInstance()) }
        // Any exception from the request, HTTP or not, ends in showError, which also clears the
        // loading flag.
        viewModelScope.launch {
            try {
                val response = loginRepository.loginWithNorletix(
                    LoginRequest(
                        clientId = environment.norletixOauthClientId,
                        clientSecret = environment.norletixOauthClientSecret,
                        login = event.username,
                        password = event.password,
                    )
                )
                completeLogin(
                    accessToken = response.accessToken,
                    missingTokenError = LoginError.MISSING_ACCESS_TOKEN,
                    // A user who has just signed up has only the new account to choose.
                    bypassAccountSelection = event.useSignupCredentials,
                )
            } catch (exception: Exception) {
                showError(errorFromException(exception))
            }
        }
    }

    private fun loginToDemoAccount(url: String) {
        val uri = Uri.parse(url)
        // A token query parameter is used first; otherwise the last path segment is used. A link
        // ending in "/demo?token=abc" and one ending in "/demo/abc" both yield "abc".
        val token = uri.getQueryParameter("token") ?: uri.lastPathSegment
        // A link with neither gives a null or blank token, and the error is shown before the
        // current session is touched.
        if (token.isNullOrBlank()) {
            showError(LoginError.MISSING_ACCESS_TOKEN.text)
            return
        }
        // Logout comes before the request, so a failed demo sign-in leaves the user signed out.
        sessionService.logout()
        // Errors from an earlier attempt are cleared as loading starts.
        _state.update { it.copy(isLoading = true, errors = listOf()) }
        viewModelScope.launch {
            try {
                val response = demoAuthRepository.authenticateWithToken(token)
                // The demo link names its account, so no account is chosen afterwards.
                sessionService.setAccountToken(response.accountToken)
                completeLogin(
                    accessToken = response.bearerToken,
                    missingTokenError = LoginError.MISSING_ACCESS_TOKEN,
                    bypassAccountSelection = true,
                )
            } catch (exception: Exception) {
                showError(errorFromException(exception))
            }
        }
    }

    private fun completeLoginWithGoogle(serverAuthCode: String?) {
        // A null code ends the loading state that StartLoginWithGoogle began, through showError.
        if (serverAuthCode == null) {
            showError(LoginError.MISSING_USER_ACCOUNT.text)
            return
        }
        _state.update { it.copy(isLoading = true, errors = listOf()) }
        viewModelScope.launch {
            try {
                // The whole environment goes to the repository. The returned accessToken may still
                // be null or blank, and completeLogin then reports the Google-specific error.
                val token = loginRepository.loginWithGoogle(serverAuthCode, environment)
                completeLogin(
                    accessToken = token.accessToken,
                    missingTokenError = LoginError.MISSING_GOOGLE_ACCESS_TOKEN,
                    bypassAccountSelection = false,
                )
            } catch (exception: Exception) {
                showError(errorFromException(exception))
            }
        }
    }

    /**
     * The token is stored before the effects go out, so the next route can read it. A successful
     * response without a usable token is shown as an error and leaves the session unchanged.
     */
    private fun completeLogin(
        accessToken: String?,
        missingTokenError: LoginError,
        bypassAccountSelection: Boolean,
    ) {
        if (accessToken.isNullOrBlank()) {
            showError(missingTokenError.text)
            return
        }
        // Both stores get the same token: the session keeps it, and the auth store receives it as
        // its bearer token.
        sessionService.setAccessToken(accessToken)
        networkManager.setBearerToken(accessToken)
        _state.update { it.copy(isLoading = false, errors = listOf()) }
        // The language effect is sent before CompleteLogin, so a collector that handles effects in
        // order applies the language first.
        sendEffect(FormContract.Effect.ChangeAppLanguage(getAppLanguage()))
        sendEffect(FormContract.Effect.CompleteLogin(bypassAccountSelection = bypassAccountSelection))
    }

    /**
     * Replaces any earlier errors with this one instead of adding to them.
     */
    private fun showError(error: UiText) {
        _state.update { it.copy(isLoading = false, errors = listOf(error)) }
    }

    /**
     * 400 means bad credentials, NorletixConstants.FORBIDDEN shows the server's own "error" text,
     * any other status the generic error; failures with no HTTP response, such as no connection, say so.
     */
    private fun errorFromException(exception: Exception): UiText =
        if (exception is HttpException) {
            // 400 is tested before FORBIDDEN, and any other status, such as 500, falls through to
            // the generic error.
            when (exception.code()) {
                400 -> LoginError.INVALID_CREDENTIALS.text
                NorletixConstants.FORBIDDEN -> forbiddenMessage(exception)
                else -> LoginError.UNKNOWN_ERROR.text
            }
        } else {
            // Every exception that is not an HttpException maps to this text, whatever its cause.
            LoginError.NO_HTTP_RESPONSE.text
        }

    private fun forbiddenMessage(exception: HttpException): UiText =
        try {
            // The error body is parsed as a JSON object and its "error" member read as a string; a
            // body of {"error":"Account locked"} shows "Account locked".
            val error = Gson()
                .fromJson(exception.response()?.errorBody()?.string(), JsonObject::class.java)["error"]
                .asString
            UiText.DynamicString(error)
        } catch (e: Exception) {
            // A null or empty body, non-JSON text, a missing "error" key or an object-valued one
            // all throw inside the try and end up here.
            UiText.StringResource(R.string.activity_login_unknown_error)
        }
}
