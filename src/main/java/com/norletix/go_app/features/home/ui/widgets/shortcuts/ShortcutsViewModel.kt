/*
 * Keeps the home screen's shortcut list in a state flow and changes the stored shortcuts in
 * response to UI events. Each add or delete writes through the repository and then calls load,
 * which rebuilds the whole list with the builder. Clicks are not stored; they are passed back to
 * the UI as one-off effects. Failures inside each coroutine block are only logged, so the state
 * stays as it was.
 */
package com.norletix.go_app.features.home.ui.widgets.shortcuts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.DeepLinkRoute
import app.deeplink.DeepLinkRouter
import com.norletix.go.common.global.utils.connectivity.Connectivity
import com.norletix.go.common.global.utils.connectivity.GoConnectivity
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go_app.features.home.shortcuts.ShortcutBuilder
import com.norletix.go_app.features.home.shortcuts.ShortcutDto
import com.norletix.go_app.features.home.shortcuts.ShortcutRepository
import com.norletix.go_app.features.home.ui.states.HomeShortcut
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import javax.inject.Inject

/**
 * isConnected comes from the connectivity delegate, and EffectFlowViewModel supplies sendEffect.
 */
class ShortcutsViewModel @Inject constructor(
    private val connectivity: GoConnectivity,
    private val session: SessionService,
    private val shortcutRepository: ShortcutRepository,
    private val builder: ShortcutBuilder,
) : ViewModel(), ShortcutsContract, Connectivity by connectivity,
    ViewModelWithEffect<ShortcutsContract.Effect> by EffectFlowViewModel() {

    /**
     * Each load replaces the whole State object rather than changing parts of it.
     */
    private val _state = MutableStateFlow(ShortcutsContract.State())
    override val state: StateFlow<ShortcutsContract.State>
        get() = _state.asStateFlow()

    /**
     * Fills the state once when the view model is created, so the list can be read before any
     * event arrives.
     */
    init {
        viewModelScope.run {
            work { load() }
            onError { Timber.e(it) }
        }
    }

    override fun onEvent(event: ShortcutsContract.Event) {
        when (event) {
            is ShortcutsContract.Event.ClickedShortcut -> sendEffect(
                ShortcutsContract.Effect.ClickedShortcut(event.shortcut)
            )

            is ShortcutsContract.Event.AddShortcut -> addShortcut(event.shortcut)
            is ShortcutsContract.Event.DeleteShortcut -> deleteShortcut(event.shortcut)
        }
    }

    private fun addShortcut(shortcutPayload: HomeShortcut) {
        viewModelScope.run {
            work {
                // A null routeUrl is routed as an empty string.
                when (DeepLinkRouter().routeUrl(shortcutPayload.routeUrl ?: "")) {
                    // These routes are not saved as shortcuts and leave the state as it is.
                    is DeepLinkRoute.ScreenRoute.UnauthorizedRoute,
                    DeepLinkRoute.ScreenRoute.UnknownRoute,
                    is DeepLinkRoute.ScreenRoute.InvalidRoute,
                    is DeepLinkRoute.ScreenRoute.NotFoundRoute -> return@work

                    else -> {
                        // A null id is looked up as 0; when that read finds no row, a new shortcut
                        // is created instead of updated.
                        val existingShortcutDto = shortcutRepository.read(
                            shortcutPayload.id ?: 0
                        )
                        if (existingShortcutDto != null) {
                            // Only the url changes; every other stored field of the existing row
                            // is kept.
                            val updatedShortcutDto = existingShortcutDto.copy(
                                url = shortcutPayload.routeUrl ?: ""
                            )
                            shortcutRepository.update(updatedShortcutDto)
                        } else {
                            // The new row is tied to the current session's account token, or to an
                            // empty string when the token is null.
                            val shortcutDto = ShortcutDto(
                                url = shortcutPayload.routeUrl ?: "",
                                accountToken = session.account.token ?: "",
                            )
                            shortcutRepository.create(shortcutDto)
                        }
                    }
                }
                // Reached only when the route was accepted; the early return in the route check
                // skips this reload.
                load()
            }
            onError { Timber.e(it) }
        }
    }

    private fun deleteShortcut(
        shortcutPayload: HomeShortcut
    ) {
        viewModelScope.run {
            work {
                // When no stored row matches the id, the early return skips both the delete and
                // the reload.
                shortcutRepository.read(shortcutPayload.id ?: 0).let { existingShortcutDto ->
                    shortcutRepository.delete(existingShortcutDto ?: return@work)
                }
                load()
            }
            onError { Timber.e(it) }
        }
    }

    private suspend fun load() {
        // The list is built from the connection state at the moment of loading, so it does not
        // rebuild by itself when connectivity changes later.
        val shortcuts = builder.build(isConnected())
        _state.value = ShortcutsContract.State(shortcuts)
    }
}
