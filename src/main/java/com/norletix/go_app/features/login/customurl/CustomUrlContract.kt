/*
 * Holds the state, events and effects for choosing a server URL, bound together as UdfContract's
 * three type parameters. Events ask to save a URL or reset, and Saved is the only effect.
 */
package com.norletix.go_app.features.login.customurl

import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.UdfContract

interface CustomUrlContract
    : UdfContract<CustomUrlContract.State, CustomUrlContract.Event, CustomUrlContract.Effect> {

    // manualEntry defaults to false, so only entries built with it set to true are marked as typed
    // in.
    data class NorletixUrl(
        val url: String,
        val serverInstance: SessionService.ServerInstance,
        val manualEntry: Boolean = false
    )

    // currentUrl has no default, so every State must be built with one, even while urls is still
    // empty.
    data class State(
        val isLoading: Boolean = false,
        val isSaving: Boolean = false,
        val urls: List<NorletixUrl> = listOf(),
        val currentUrl: NorletixUrl,
        val error: Boolean = false
    )

    sealed class Event {
        data class Save(val url: NorletixUrl) : Event()
        data object Reset : Event()
    }

    sealed class Effect {
        data object Saved : Effect()
    }
}
