/*
 * Decides where the app goes at startup and prepares the network auth state before it does. When
 * the screen reports AppReady, it runs three steps in order: it applies an optional end-to-end
 * test payload to seed a session, then configures the auth scheme, base URL and bearer token, then
 * sends a login or home navigation effect. Separately, it listens on the default EventBus for
 * AppInitializedEvent and answers with an AppInitialized effect. The runningUITestFromCI flag in
 * state is how the test payload step tells the network step to leave the scheme alone.
 */
package com.norletix.go_app.features.start

import javax.inject.Named

import com.norletix.go_app.di.FeatureFlagModules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.featureflag.AppStartup
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.testing.buildtest.E2EPayload
import com.norletix.go_app.AppInitializedEvent
import com.norletix.go_app.services.UserPreferencesService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.plus
import app.auth.AuthSessionStore
import app.auth.NorletixNetworkManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import javax.inject.Inject

internal class StartViewModel @Inject constructor(
    private val sessionService: SessionService,
    private val analyticsService: AnalyticsService,
    private val networkManager: AuthSessionStore = NorletixNetworkManager(),
    private val userPreferencesService: UserPreferencesService,
    @Named(FeatureFlagModules.FEATURE_FLAG_NEW_AUTH) private val useNewAuthScheme: Boolean,
) : ViewModel(),
    StartScreenContract,
    ViewModelWithEffect<StartScreenContract.Effect> by EffectFlowViewModel<StartScreenContract.Effect>() {

    /**
     * The appearance preference is read once, when the view model is built, so later preference
     * changes do not reach this initial state.
     */
    private val _state = MutableStateFlow(
        StartScreenContract.State(
            true,
            appearance = userPreferencesService.getAppearance(),
        )
    )
    override val state: StateFlow<StartScreenContract.State> = _state

    init {
        // Registering first and then checking the startup flag also covers an initialization that
        // finished before this instance existed, since such an event would have been posted before
        // registration.
        EventBus.getDefault().register(this)
        if (AppStartup.isInitialized) {
            onAppInitializedEvent(AppInitializedEvent)
        }
    }

    override fun onEvent(event: StartScreenContract.Event) {
        when (event) {
            is StartScreenContract.Event.AppReady -> {
                // handleSession must run before configureNetwork, because it sets
                // runningUITestFromCI, which stops configureNetwork from overwriting the old auth
                // scheme that the payload forced.
                event.e2EPayload?.let { handleSession(it) }
                configureNetwork()
                handleLogin()
            }
        }
    }

    private fun configureNetwork() {
        // During a CI UI test, this keeps the false scheme set in handleSession instead of the
        // feature flag value.
        if (!state.value.runningUITestFromCI) {
            networkManager.setUseNewAuthScheme(useNewAuthScheme)
        }
        networkManager.setBaseUrl(sessionService.getBaseApiUrl())
        // A bearer token is only pushed for the old scheme, and a null token is sent as an empty
        // string.
        if (!networkManager.isNewAuthScheme()) {
            networkManager.setBearerToken(sessionService.getAccessToken().orEmpty())
        }
    }

    private fun handleLogin() {
        // Under the new scheme the user always goes home. Under the old scheme they go to login
        // only when no session exists: old scheme and logged out gives NavigateToLogin, and old
        // scheme and logged in gives NavigateToHome.
        if (!networkManager.isNewAuthScheme() && !sessionService.isLoggedIn()) {
            sendEffect(StartScreenContract.Effect.NavigateToLogin)
        } else {
            sendEffect(StartScreenContract.Effect.NavigateToHome)
        }
    }

    private fun handleSession(e2ePayload: E2EPayload) {
        val e2eAccount = e2ePayload.data?.account
        if (e2eAccount != null) {
            Timber.i("Handling session intent for auto-login")
            // The existing session is cleared first, so the test account and token replace any
            // earlier user rather than mixing with them.
            sessionService.logout()
            sessionService.setAccessToken(e2ePayload.data?.accessToken)
            sessionService.setAccountAndToken(
                account = e2eAccount,
                analyticsService = analyticsService,
            )
            networkManager.setUseNewAuthScheme(false)
            _state.update { it.copy(runningUITestFromCI = true) }
        }
    }

    @Subscribe
    fun onAppInitializedEvent(event: AppInitializedEvent) {
        // The AppInitialized effect is sent when collection of the effect flow starts, on the
        // Default dispatcher. The job belongs to viewModelScope and is cancelled when the view
        // model is cleared.
        effect
            .onStart { sendEffect(StartScreenContract.Effect.AppInitialized) }
            .launchIn(viewModelScope + Dispatchers.Default)
    }

    override fun onCleared() {
        super.onCleared()
        // This pairs with the registration in init, so the bus stops holding and calling a cleared
        // view model.
        EventBus.getDefault().unregister(this)
    }
}
