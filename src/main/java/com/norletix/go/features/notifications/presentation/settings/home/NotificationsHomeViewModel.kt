/*
 * Backs the notification settings home screen. On construction it builds preferences from the
 * account, then copies categories and the email and push channels from the assisted schema into a
 * state flow. UI events update the device-permission flag, resend the email confirmation on the IO
 * dispatcher, or are re-emitted unchanged as navigation and settings effects. Effects, including
 * snackbar messages, go out through the delegated effect flow, while state is exposed only as a
 * read-only flow.
 */
package com.norletix.go.features.notifications.presentation.settings.home

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.notifications.NotificationSchema
import androidx.lifecycle.ViewModel
import com.norletix.go.common.extensions.launch
import com.norletix.go.common.model.Account
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.core.domain.usecase.user.UserUseCases
import com.norletix.go.features.notifications.presentation.settings.R
import com.norletix.go.features.notifications.presentation.settings.utils.NotificationCategoryUI
import timber.log.Timber
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class NotificationsHomeViewModel @AssistedInject constructor(
    @Assisted private val notificationSchema: NotificationSchema,
    private val userUseCases: UserUseCases,
    account: Account,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(),
    NotificationsHomeContract,
    ViewModelWithEffect<NotificationsHomeContract.Effect> by EffectFlowViewModel() {

    /**
     * Must stay declared above _uiState, whose initializer reads it.
     */
    private val preferences = getPreferences(account)
    private val _uiState =
        MutableStateFlow(
            NotificationsHomeContract.State(
                preferences = preferences,
            ),
        )
    /**
     * Each access wraps the same mutable flow, so collectors see every update.
     */
    override val state: StateFlow<NotificationsHomeContract.State>
        get() = _uiState.asStateFlow()

    /**
     * Runs after the property initializers above, so _uiState already holds the preferences when
     * schema data is merged in.
     */
    init {
        setNotificationsHomeData()
    }

    override fun onEvent(event: NotificationsHomeContract.Event) {
        when (event) {
            is NotificationsHomeContract.Event.DeviceNotificationSettingsEnabled -> _uiState.update {
                it.copy(
                    isDeviceNotificationSettingsEnabled = event.hasPermission,
                )
            }

            is NotificationsHomeContract.Event.ResendEmailConfirmation -> {
                sendEmailConfirmationRequest()
            }

            is NotificationsHomeContract.Event.NavigateToCategory -> {
                sendEffect(NotificationsHomeContract.Effect.NavigateToCategory(event.key))
            }

            is NotificationsHomeContract.Event.ChangeNotificationsSettings -> {
                sendEffect(
                    NotificationsHomeContract.Effect.ChangeNotificationsSettings(
                        event.key,
                        event.isChecked,
                    ),
                )
            }
        }
    }

    private fun sendEmailConfirmationRequest() {
        // Network work runs on the injected dispatcher; the onError lambda logs the throwable and
        // shows the generic unknown-error snackbar.
        launch(
            context = dispatcher,
            onError = { throwable: Throwable ->
                Timber.e(throwable)
                sendEffect(
                    NotificationsHomeContract.Effect.ShowSnackBarMessage(
                        UiText.StringResource(
                            R.string.features_notifications_presentation_settings_error_unknown_message,
                        ),
                    ),
                )
            },
        ) {
            userUseCases.sendConfirmationInstructions()
            // Reached only if sendConfirmationInstructions returns without throwing, so the
            // confirmation message never follows a failed request.
            sendEffect(
                NotificationsHomeContract.Effect.ShowSnackBarMessage(
                    UiText.StringResource(
                        R.string.features_notifications_presentation_settings_home_email_confirmation_sent,
                    ),
                ),
            )
        }
    }

    private fun setNotificationsHomeData() {
        // A category with a null topLevelToggleKey is looked up as an empty string. Any key that
        // fromKey maps to null is dropped. For example, three schema categories with one unmatched
        // key give two UI entries, still in schema order.
        val categories = notificationSchema.categories.mapNotNull {
            NotificationCategoryUI.fromKey(it.topLevelToggleKey ?: "")
        }
        // Produces a new list with the same entries in the same order.
        val categoriesUi = buildList {
            addAll(categories)
        }

        // Only the category and channel fields change. The permission flag and preferences keep
        // their current values.
        _uiState.update {
            it.copy(
                notificationCategoriesUi = categoriesUi,
                email = notificationSchema.email,
                push = notificationSchema.push,
            )
        }
    }

    /**
     * Dagger supplies the other constructor arguments, while the caller passes the schema when it
     * creates the view model.
     */
    @AssistedFactory interface Factory {
        fun create(
            notificationSchema: NotificationSchema,
        ): NotificationsHomeViewModel
    }
}
