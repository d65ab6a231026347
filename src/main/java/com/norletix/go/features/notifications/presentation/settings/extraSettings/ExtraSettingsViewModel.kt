/*
 * Exposes the category passed in at creation as UI state and turns switch changes into navigation
 * events. The category comes in through Factory by assisted injection and is copied into uiState
 * once, in init. Sending events is handed to an inner EventFlowViewModel. A settings change is
 * never stored here, so whoever collects events must apply it.
 */
package com.norletix.go.features.notifications.presentation.settings.extraSettings

import androidx.lifecycle.ViewModel
import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationCategory
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class ExtraSettingsViewModel @AssistedInject constructor(
    @Assisted private val notificationCategory: NotificationCategory,
) : ViewModel(), EventFlowEmitter<ExtraSettingsNavEvent> {
    /**
     * Both events and sendEvent forward to this one instance, so events sent here reach collectors
     * of events.
     */
    private val eventFlowViewModel = EventFlowViewModel<ExtraSettingsNavEvent>()

    @AssistedFactory interface Factory {
        fun create(notificationCategory: NotificationCategory): ExtraSettingsViewModel
    }

    /**
     * Starts with a null category, which init replaces.
     */
    private val _uiState = MutableStateFlow(ExtraSettingsState())
    val uiState = _uiState.asStateFlow()

    override val events
        get() = eventFlowViewModel.events

    override fun sendEvent(event: ExtraSettingsNavEvent) {
        eventFlowViewModel.sendEvent(event)
    }

    /**
     * Property initializers and init blocks run in the order they are declared, so _uiState
     * already exists here. Moving this block above _uiState would make the update call fail.
     */
    init {
        setExtraSettingsData()
    }

    private fun setExtraSettingsData() {
        _uiState.update { it.copy(category = notificationCategory) }
    }

    /**
     * Maps UpdateSettings one to one: its key stays the key and its value becomes isChecked.
     */
    fun onEvent(event: ExtraSettingsEvent) {
        when (event) {
            is ExtraSettingsEvent.UpdateSettings ->
                sendEvent(
                    ExtraSettingsNavEvent.ChangeNotificationsSettings(
                        key = event.key,
                        isChecked = event.value,
                    ),
                )
        }
    }
}
