package com.norletix.go_app.features.shortcuts

import androidx.lifecycle.ViewModel
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

/**
 * The outer model of the shortcuts navigation: it holds the signed-in account's preferences, which
 * the shortcut screens use for their wording. The screens have their own view models for the rest.
 */
class ShortcutsViewModel @Inject constructor(
    private val sessionService: SessionService,
) : ViewModel(),
    ShortcutsContract,
    ViewModelWithEffect<ShortcutsContract.Effect> by EffectFlowViewModel<ShortcutsContract.Effect>() {

    private val _state = MutableStateFlow(
        ShortcutsContract.State(preferences = sessionService.getAccount().getPreferences())
    )
    override val state: StateFlow<ShortcutsContract.State> = _state.asStateFlow()

    /**
     * ShortcutsContract.Event has no subtypes, so no event ever reaches here.
     */
    override fun onEvent(event: ShortcutsContract.Event) = Unit
}
