/*
 * Drives the login screen. UI events arrive through onEvent, which updates a private form
 * snapshot, sets the session's server instance and starts either password login or a Google
 * server-auth-code exchange. Each login runs as a cold flow launched in viewModelScope. A
 * non-blank access token is stored in the session and Success is published; a blank token or a
 * thrown exception publishes a Form state with one error text. HTTP failures are mapped by status
 * code to error texts, and the FORBIDDEN case reads an "error" field from the response body.
 */
package com.norletix.go_app.features.login.form

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go_app.Environment
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.login.LoginRequest
import com.norletix.go_app.repositories.login.LoginRepository
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.services.SessionService.ServerInstance
import com.norletix.go.common.ui.views.UiText
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import retrofit2.HttpException

@HiltViewModel
class LoginViewModel @Inject constructor(
    private var loginRepository: LoginRepository,
    val sessionService: SessionService,
) : ViewModel() {

    /**
     * Starts as a Form carrying the session's user-defined API URL, so the screen can show that
     * URL before any event arrives.
     */
    private val _state: MutableStateFlow<LoginUIState> =
        MutableStateFlow(
            LoginUIState.Form(
                customApiUrl = sessionService.userDefinedApiUrl
            )
        )
    val state: StateFlow<LoginUIState> = _state.asStateFlow()

    /**
     * Holds the last submitted credentials and toggle flags. It is never exposed; each Form
     * emission copies its current value.
     */
    private val formState: MutableState<LoginForm> = mutableStateOf(
        LoginForm()
    )

    // region Lifecycle
    fun reloadRepo() {
        // The new Form is built without formState, while formState keeps its values and reappears
        // on the next event that copies it.
        loginRepository = LoginRepository()
        _state.value = LoginUIState.Form(
            customApiUrl = sessionService.userDefinedApiUrl
        )
    }
    // endregion

    // region User Interactions
    fun onEvent(event: LoginEvent) {
        // Looked up on every event, though only the two login branches use it.
        val environment = Environment.getInstance(AlviVioApplication.applicationContext())

        when (event) {
            is LoginEvent.LoginWithUsername -> {
                // showUseDemo is true when demo was chosen or when the username contains the
                // domain string.
                formState.value = formState.value.copy(
                    username = event.username,
                    password = event.password,
                    useDemo = event.useDemo,
                    showUseDemo = event.useDemo || event.username.contains("@norletix.com"),
                )

                // Logout runs before the server instance is chosen and before any new token is
                // stored.
                sessionService.logout()

                if (event.useDemo) {
                    sessionService.serverInstance = ServerInstance.DEMO
                } else {
                    // A user-defined server survives a non-demo login, but any other instance,
                    // including DEMO left from an earlier attempt, is reset to DEFAULT.
                    if (sessionService.serverInstance != ServerInstance.USER_DEFINED) {
                        sessionService.serverInstance = ServerInstance.DEFAULT
                    }
                }

                // Client id and secret come from Environment. Username and password are passed as
                // typed, and loginWithNorletix checks them for blanks.
                loginWithNorletix(
                    request = LoginRequest(
                        clientId = environment.norletixOauthClientId,
                        clientSecret = environment.norletixOauthClientSecret,
                        login = event.username,
                        password = event.password,
                    ),
                )
            }
            is LoginEvent.UsernameInputChanged -> {
                // Only showUseDemo changes here, based on whether the username contains the domain
                // string. Username and password reach formState only when login is submitted.
                formState.value = formState.value.copy(
                    showUseDemo = event.username.contains("@norletix.com"),
                )
                _state.value = LoginUIState.Form(
                    form = formState.value,
                    customApiUrl = sessionService.userDefinedApiUrl,
                )
            }
            is LoginEvent.StartLoginWithGoogle -> {
                // Only the state changes here; no request is made until CompleteLoginWithGoogle
                // arrives with a code.
                _state.value = LoginUIState.LoggingInWithGoogle
            }
            is LoginEvent.CompleteLoginWithGoogle -> {
                completeLoginWithGoogle(
                    serverAuthCode = event.serverAuthCode,
                    environment = environment,
                )
            }
            is LoginEvent.Reset -> reloadRepo()
            is LoginEvent.ToggleShowPassword -> {
                // Each toggle flips the flag, so two presses restore the original visibility.
                formState.value = formState.value.copy(
                    showPassword = !formState.value.showPassword,
                )
                _state.value = LoginUIState.Form(
                    form = formState.value,
                    customApiUrl = sessionService.userDefinedApiUrl,
                )
            }
        }
    }
    // endregion

    // region Helpers
    private fun loginWithNorletix(request: LoginRequest) {
        // Loading is emitted even when a field is missing; in that case the Form below replaces it
        // in the same call.
        _state.value = LoginUIState.Loading
        val errors = mutableListOf<UiText>()
        // isNullOrBlank treats a whitespace-only value as missing too.
        val missingUserName = request.login.isNullOrBlank()
        val missingPassword = request.password.isNullOrBlank()

        if (!missingUserName && !missingPassword) {
            // This only launches the flow and returns at once; the outcome arrives later through
            // _state.
            handlePasswordLogin(request)
        }

        if (errors.isNotEmpty() || missingUserName || missingPassword) {
            // For a blank username and password "x", usernameMissing is true, passwordMissing is
            // false and no request is sent. The flagged copy is not written back to formState, so
            // later Form emissions drop these flags.
            _state.value = LoginUIState.Form(
                form = formState.value.copy(
                    usernameMissing = request.login.isNullOrBlank(),
                    passwordMissing = request.password.isNullOrBlank(),
                ),
                customApiUrl = sessionService.userDefinedApiUrl,
                errors = errors,
            )
        }
    }

    private fun handlePasswordLogin(request: LoginRequest) {
        // The flow is cold, and launchIn collects it once in viewModelScope, so the work is
        // cancelled when the ViewModel is cleared.
        flow<Unit> {
            val oauthToken = loginRepository.loginWithNorletix(loginRequest = request)

            // A response with a null or blank token counts as a failure even though nothing was
            // thrown.
            if (oauthToken.accessToken.isNullOrBlank()) {
                _state.value = LoginUIState.Form(
                    form = formState.value,
                    customApiUrl = sessionService.userDefinedApiUrl,
                    errors = listOf(LoginError.MISSING_ACCESS_TOKEN.text),
                )
            } else {
                // The token is stored before Success is emitted, so anything reacting to Success
                // finds it already set.
                sessionService.accessToken = oauthToken.accessToken
                _state.value = LoginUIState.Success
            }
        }
            .catch { exception ->
                exception.printStackTrace()
                // Any exception that is not an HttpException, such as an I/O failure, maps to
                // NO_HTTP_RESPONSE.
                val errorMessage = passwordErrorFromException(exception as Exception)
                _state.value = LoginUIState.Form(
                    form = formState.value,
                    customApiUrl = sessionService.userDefinedApiUrl,
                    errors = listOf(errorMessage.errorMessage),
                )
            }
            .launchIn(viewModelScope)
    }

    private fun completeLoginWithGoogle(serverAuthCode: String?, environment: Environment) {
        // A null code shows MISSING_USER_ACCOUNT without calling the repository.
        if (serverAuthCode == null) {
            _state.value = LoginUIState.Form(
                form = formState.value,
                customApiUrl = sessionService.userDefinedApiUrl,
                errors = listOf(LoginError.MISSING_USER_ACCOUNT.text),
            )
        } else {
            // Follows the same flow pattern as handlePasswordLogin, but it reports a blank token
            // with a Google-specific text and prints no stack trace on failure.
            flow<Unit> {
                val oauthToken =
                    loginRepository.loginWithGoogle(
                        serverAuthCode = serverAuthCode,
                        environment = environment,
                    )

                if (oauthToken.accessToken.isNullOrBlank()) {
                    _state.value = LoginUIState.Form(
                        form = formState.value,
                        customApiUrl = sessionService.userDefinedApiUrl,
                        errors = listOf(LoginError.MISSING_GOOGLE_ACCESS_TOKEN.text),
                    )
                } else {
                    sessionService.accessToken = oauthToken.accessToken
                    _state.value = LoginUIState.Success
                }
            }
                .catch { exception ->
                    val errorMessage = googleErrorFromException(exception as Exception)
                    _state.value = LoginUIState.Form(
                        form = formState.value,
                        customApiUrl = sessionService.userDefinedApiUrl,
                        errors = listOf(errorMessage.errorMessage),
                    )
                }
                .launchIn(viewModelScope)
        }
    }
    // endregion

    // region Username login error handling
    private fun passwordErrorFromException(exception: Exception): LoginErrorMessage =
        if (exception is HttpException) {
            passwordErrorFromHttpException(exception)
        } else {
            LoginErrorMessage(LoginError.NO_HTTP_RESPONSE.text)
        }

    private fun passwordErrorFromHttpException(exception: HttpException): LoginErrorMessage =
        when (exception.code()) {
            // 400 means bad credentials, NorletixConstants.FORBIDDEN shows the server's own message,
            // and any other status gets the generic error.
            400 -> LoginErrorMessage(LoginError.INVALID_CREDENTIALS.text)
            NorletixConstants.FORBIDDEN -> get403ErrorMessage(exception)
            else -> LoginErrorMessage(LoginError.UNKNOWN_ERROR.text)
        }

    // Uses the "error" field of the response body, or a generic message if it can't be read
    private fun get403ErrorMessage(exception: HttpException): LoginErrorMessage =
        try {
            // The error body is read as a string, parsed to a JsonObject and indexed by "error". A
            // null body, non-JSON text, a missing field or a non-string value throws and falls
            // through to the catch. string() consumes the body, so it can be read only once.
            val error = Gson()
                .fromJson(
                    exception.response()?.errorBody()?.string(),
                    JsonObject::class.java
                )["error"]
                .asString
            // The server's own text is shown as a dynamic string rather than a resource.
            LoginErrorMessage(UiText.DynamicString(error))
        } catch (e: Exception) {
            // Every parsing failure collapses to the same resource text.
            LoginErrorMessage(
                UiText.StringResource(
                    R.string.activity_login_unknown_error,
                )
            )
        }

    // endregion

    // region Google login error handling
    private fun googleErrorFromException(exception: Exception) =
        if (exception is HttpException) {
            // Non-HTTP failures get the same NO_HTTP_RESPONSE text as the password path.
            googleErrorFromHttpException(exception)
        } else {
            LoginErrorMessage(LoginError.NO_HTTP_RESPONSE.text)
        }

    private fun googleErrorFromHttpException(exception: HttpException): LoginErrorMessage =
        when (exception.code()) {
            // The status mapping matches the password path, so both login types show the same
            // texts for 400, FORBIDDEN and other codes.
            400 -> LoginErrorMessage(LoginError.INVALID_CREDENTIALS.text)
            NorletixConstants.FORBIDDEN -> get403ErrorMessage(exception)
            else -> LoginErrorMessage(LoginError.UNKNOWN_ERROR.text)
        }
    // endregion
}
