/*
 * Drives NotificationsSettingsViewModel on the main looper, with the real
 * NotificationSettingsRepositoryImpl over a test settings API, and checks loading, a saved switch
 * and a failed save. The API keeps a map of switches, answers each query and save with a copy of
 * it, and logs every save request. When built with failSave, it throws IOException before logging
 * or storing anything. The schema use case is wired to a data source and a user lookup that both
 * fail with a 500, so only the settings map is under test. Work is posted to Dispatchers.Main, so
 * idle() must run the paused Robolectric main looper before state or effects are read.
 */
package com.norletix.go.features.notifications.presentation.settings

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.notifications.settings.NotificationSettingsSchemaUseCase
import com.norletix.fleetiomultiplatform.core.network.ApiError
import com.norletix.fleetiomultiplatform.core.network.ApiResult
import com.norletix.fleetiomultiplatform.core.user.domain.model.User
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.notifications.data.remote.NotificationSettingsApi
import com.norletix.go.features.notifications.data.remote.dto.NotificationSchemaDto
import com.norletix.go.features.notifications.data.repository.NotificationSettingsRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import notifications.schema.NotificationSchemaDataSource
import user.datasource.UserDataSource
import useremail.GetUser2

/** Notification settings: loading the user's switches and saving one switch through the settings API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsSettingsViewModelTest {
    /** Outer boundary: the notification settings endpoint, which answers with the stored switches. */
    private class FakeApi(val failSave: Boolean = false) : NotificationSettingsApi {
        val stored = hashMapOf("enable_email_notifications" to true, "watch_issue_module" to true)
        val saved = mutableListOf<Map<String, Boolean>>()
        /**
         * A fresh HashMap is returned each time, so later saves do not change a DTO already handed
         * out.
         */
        override suspend fun query() = NotificationSchemaDto(HashMap(stored))
        override suspend fun updateSettings(request: Map<String, Boolean>): NotificationSchemaDto {
            if (failSave) throw java.io.IOException("offline")
            saved += request
            // Merging means a save changes only the keys it carries.
            stored.putAll(request)
            return NotificationSchemaDto(HashMap(stored))
        }
    }

    /** The schema use case as the app builds it; this user lookup fails, so no schema is shown. */
    private val schema = NotificationSettingsSchemaUseCase(
        dataSource = object : NotificationSchemaDataSource {
            override suspend fun get() = ApiResult.Failure(ApiError(500, "down"))
        },
        getUser = GetUser2(object : UserDataSource {
            override suspend fun me(): ApiResult<User> = ApiResult.Failure(ApiError(500, "down"))
        }),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(api: FakeApi): Pair<NotificationsSettingsViewModel, List<NotificationSettingsContract.Effect>> {
        val vm = NotificationsSettingsViewModel(schema, NotificationSettingsRepositoryImpl(api), Dispatchers.Main)
        val effects = mutableListOf<NotificationSettingsContract.Effect>()
        // Collection starts before idle, so effects sent while loading are caught too. It lives as
        // long as the view model's scope.
        vm.viewModelScope.launch { vm.effect.collect { effects += it } }
        // Lets the load started on creation finish.
        idle()
        return vm to effects
    }

    @Test
    fun switchingOneSettingSendsAllSwitchesAndShowsWhatTheServerStored() {
        val api = FakeApi()
        val (vm, effects) = open(api)
        assertEquals(mapOf("enable_email_notifications" to true, "watch_issue_module" to true), vm.state.value.notificationSettings)
        assertFalse(vm.state.value.isLoading)
        vm.onEvent(NotificationSettingsContract.Event.ChangeNotificationsSettings("watch_issue_module", false))
        idle()
        // The request carries every switch, not only the changed one: email stays true and
        // watch_issue_module becomes false.
        assertEquals(listOf(mapOf("enable_email_notifications" to true, "watch_issue_module" to false)), api.saved)
        assertEquals(false, vm.state.value.notificationSettings["watch_issue_module"])
        // A successful save sends no effect at all, so no snackbar shows.
        assertEquals(emptyList<NotificationSettingsContract.Effect>(), effects)
    }

    @Test
    fun failedSaveKeepsTheOldSwitchAndSaysSo() {
        val (vm, effects) = open(FakeApi(failSave = true))
        vm.onEvent(NotificationSettingsContract.Event.ChangeNotificationsSettings("watch_issue_module", false))
        idle()
        // After the thrown IOException, the state still holds the value from loading.
        assertEquals(true, vm.state.value.notificationSettings["watch_issue_module"])
        assertFalse(vm.state.value.isLoading)
        // Exactly one effect is sent: a snackbar with the unknown-error string resource.
        assertEquals(listOf<NotificationSettingsContract.Effect>(NotificationSettingsContract.Effect.ShowSnackBarMessage(
            UiText.StringResource(R.string.features_notifications_presentation_settings_error_unknown_message))), effects)
    }
}
