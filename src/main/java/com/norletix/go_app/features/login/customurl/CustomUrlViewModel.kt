/*
 * Manages the screen where the user picks the API server the app talks to. On creation it loads
 * the selectable URLs and the currently active URL into state. A Save event checks that the chosen
 * URL is reachable, records the server choice in SessionService, logs out, points AuthSessionStore
 * at the new base URL and emits Saved. If the check fails, the list is reloaded and the error flag
 * is set. Reset goes back to the default server without any check.
 */
package com.norletix.go_app.features.login.customurl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthSessionStore
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go_app.extensions.isReachable
import com.norletix.go_app.features.login.customurl.CustomUrlContract.NorletixUrl
import com.norletix.go_app.features.login.customurl.CustomUrlContract.State
import com.norletix.go_app.features.login.data.repository.EnvironmentRepository
import com.norletix.go_app.features.login.util.CustomUrls
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import java.net.URL
import javax.inject.Inject

class CustomUrlViewModel @Inject constructor(
    private val sessionService: SessionService,
    private val customUrls: CustomUrls,
    private val environmentRepository: EnvironmentRepository,
    private val networkManager: AuthSessionStore,
) :  ViewModel(),
    CustomUrlContract,
    ViewModelWithEffect<CustomUrlContract.Effect> by EffectFlowViewModel() {

    /**
     * Placeholder state with an empty list and an empty DEFAULT URL, held until init finishes
     * loading.
     */
    private val _state =
        MutableStateFlow(
            CustomUrlContract.State(
                true, false, listOf(),
                CustomUrlContract.NorletixUrl("", SessionService.ServerInstance.DEFAULT),
                false
            )
        )
    override val state: StateFlow<CustomUrlContract.State>
        get() = _state.asStateFlow()
    init {
        viewModelScope.run {
            work {
                val list = load()
                val url = when (sessionService.serverInstance) {
                    SessionService.ServerInstance.DEFAULT -> "https://secure.vehiclehub.example/"
                    SessionService.ServerInstance.STAGING -> "https://stage.vehiclehub.example/"
                    SessionService.ServerInstance.DEMO -> "https://demo.vehiclehub.example/"
                    SessionService.ServerInstance.TEST -> "https://test.vehiclehub.example/"
                    SessionService.ServerInstance.USER_DEFINED -> sessionService.userDefinedApiUrl
                }
                Timber.d("Current URL: $url")
                // Replaces the whole state at once, so the list and the active URL appear
                // together.
                _state.value = State(false, false, list, NorletixUrl(url ?: "", sessionService.serverInstance), false)
            }
        }
    }

    override fun onEvent(event: CustomUrlContract.Event) {
        when(event) {
            is CustomUrlContract.Event.Save -> {
                _state.value = _state.value.copy(isLoading = true)
                viewModelScope.run {
                    work {
                        var urlServerInstance = event.url.serverInstance
                        // Known instances, staging URLs and manually entered URLs may be saved once reachable
                        var canDismiss = urlServerInstance == SessionService.ServerInstance.DEFAULT ||
                            urlServerInstance == SessionService.ServerInstance.STAGING ||
                            urlServerInstance == SessionService.ServerInstance.TEST ||
                            customUrls.isNorletixStagingUrl(event.url.url) ||
                            event.url.manualEntry

                        // A malformed string makes the URL constructor throw MalformedURLException
                        // before any reachability check runs.
                        val isReachable = URL(event.url.url).isReachable()

                        // Both conditions must hold. For example, a DEMO entry that is neither a
                        // staging URL nor manually entered fails canDismiss even when reachable,
                        // so it ends in the error state.
                        if (canDismiss && isReachable) {
                            // Known instances are stored as their enum with no custom URL. Any
                            // other URL is stored as USER_DEFINED with its raw text.
                            if (urlServerInstance == SessionService.ServerInstance.DEFAULT ||
                                urlServerInstance == SessionService.ServerInstance.STAGING ||
                                urlServerInstance == SessionService.ServerInstance.TEST) {
                                    sessionService.serverInstance = urlServerInstance
                                sessionService.userDefinedApiUrl = null
                            } else {
                                sessionService.serverInstance = SessionService.ServerInstance.USER_DEFINED
                                sessionService.userDefinedApiUrl = event.url.url
                            }
                            // Logout and the base URL switch happen only after the new server
                            // choice is stored.
                            sessionService.logout()
                            networkManager.setBaseUrl(event.url.url)
                            sendEffect(CustomUrlContract.Effect.Saved)
                        } else {
                            // The list is rebuilt from the current session, which has not changed,
                            // and the submitted URL is kept so the user can correct it.
                            val list = load()
                            _state.value = State(false, false, list, event.url, true)
                        }
                    }
                    // Any failure inside work, including a malformed URL, produces the same error
                    // state as an unreachable URL.
                    onError{
                        val list = load()
                        _state.value = State(false, false, list, event.url, true)
                    }
                }
            }
            is CustomUrlContract.Event.Reset -> {
                // Reset skips the reachability check and switches the base URL to the default server.
                sessionService.serverInstance = SessionService.ServerInstance.DEFAULT
                sessionService.userDefinedApiUrl = null
                sessionService.logout()
                // getBaseApiUrl is called after the instance is set to DEFAULT, so the default
                // server's URL is the one used.
                networkManager.setBaseUrl(sessionService.getBaseApiUrl())
                sendEffect(CustomUrlContract.Effect.Saved)
            }
        }
    }

    /**
     * Builds the three fixed server entries plus one USER_DEFINED entry flagged true. That entry's
     * text is ": " followed by the stored URL when the active instance is none of the known ones
     * and the stored URL is not a staging URL; otherwise it is empty. For example, USER_DEFINED
     * with a non-staging URL shows ": " plus that URL.
     */
    suspend fun load(): List<CustomUrlContract.NorletixUrl> {
        val urls = listOf(
            CustomUrlContract.NorletixUrl("https://secure.vehiclehub.example/", SessionService.ServerInstance.DEFAULT),
            CustomUrlContract.NorletixUrl("https://stage.vehiclehub.example/", SessionService.ServerInstance.STAGING),
            CustomUrlContract.NorletixUrl("https://test.vehiclehub.example/", SessionService.ServerInstance.TEST),
            CustomUrlContract.NorletixUrl( if (sessionService.serverInstance != SessionService.ServerInstance.DEFAULT &&
                sessionService.serverInstance != SessionService.ServerInstance.DEMO &&
                sessionService.serverInstance != SessionService.ServerInstance.STAGING &&
                sessionService.serverInstance != SessionService.ServerInstance.TEST &&
                !customUrls.isNorletixStagingUrl(sessionService.userDefinedApiUrl ?: ""))
                ": ${sessionService.userDefinedApiUrl}" else "", SessionService.ServerInstance.USER_DEFINED, true)
        )

        // Each URL string from the repository becomes a USER_DEFINED entry flagged false.
        val custom = environmentRepository.query().map {
            CustomUrlContract.NorletixUrl(
                it,
                SessionService.ServerInstance.USER_DEFINED,
                false
            )
        }

        // The fixed entries come first, followed by the stored ones in the repository's order.
        return urls + custom
    }
}
