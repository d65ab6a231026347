package com.norletix.go.features.notifications.presentation.settings.home

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.notifications.ChannelModel
import app.notifications.NotificationSchema
import com.norletix.fleetiomultiplatform.core.user.domain.model.EmailStatus
import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationCategory
import com.norletix.go.common.model.Account
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.core.data.remote.UserApi
import com.norletix.go.core.data.remote.dto.UserDto
import com.norletix.go.core.data.repository.UserRepositoryImpl
import com.norletix.go.core.domain.usecase.user.GetUser
import com.norletix.go.core.domain.usecase.user.SendConfirmationInstructions
import com.norletix.go.core.domain.usecase.user.SendPasswordResetInstructions
import com.norletix.go.core.domain.usecase.user.UpdatePassword
import com.norletix.go.core.domain.usecase.user.UpdateUser
import com.norletix.go.core.domain.usecase.user.UserUseCases
import com.norletix.go.features.notifications.presentation.settings.R
import com.norletix.go.features.notifications.presentation.settings.utils.NotificationCategoryUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

/** Notification settings home: the categories of the schema, and resending the email confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsHomeViewModelTest {
    /** Outer boundary: the user API; the signed-in user may have an address waiting for confirmation. */
    private class FakeApi(val pending: String?, val offline: Boolean = false, val confirmStatus: Int = 200) : UserApi {
        val confirmationsSentTo = mutableListOf<String>()
        override suspend fun updatePassword(user: UserDto) = Unit
        override suspend fun updateProfile(user: UserDto) = user
        override suspend fun getMe(): UserDto =
            if (offline) throw java.io.IOException("offline") else UserDto(id = 1, email = "old@example.com", unconfirmedEmail = pending)
        override suspend fun sendConfirmationInstructions(email: String): Response<Void?> =
            (if (confirmStatus == 200) Response.success<Void?>(null) else Response.error<Void?>(confirmStatus, "".toResponseBody()))
                .also { confirmationsSentTo += email }
        override suspend fun sendPasswordResetInstructions(user: UserDto): Response<Void?> = Response.success(null)
    }

    private val schema = NotificationSchema(
        email = ChannelModel.EmailModel("enable_email_notifications", "Email", null, "", EmailStatus.ToggleWithError("new@example.com")),
        push = ChannelModel.PushModel("enable_mobile_push_notifications", "Push", null, ""),
        categories = listOf(
            NotificationCategory(topLevelToggleKey = "watch_issue_module"),
            NotificationCategory(topLevelToggleKey = "not_a_module"),
            NotificationCategory(topLevelToggleKey = null),
            NotificationCategory(topLevelToggleKey = "watch_vehicle_module"),
        ),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun run(api: FakeApi, event: NotificationsHomeContract.Event): Pair<NotificationsHomeViewModel, List<NotificationsHomeContract.Effect>> {
        val repository = UserRepositoryImpl(api)
        val useCases = UserUseCases(
            GetUser(repository), SendPasswordResetInstructions(repository), UpdateUser(repository),
            UpdatePassword(repository), SendConfirmationInstructions(repository),
        )
        val vm = NotificationsHomeViewModel(schema, useCases, Account(), Dispatchers.Main)
        val effects = mutableListOf<NotificationsHomeContract.Effect>()
        vm.viewModelScope.launch { vm.effect.collect { effects += it } }
        idle()
        vm.onEvent(event)
        idle()
        return vm to effects
    }

    private fun snackbar(id: Int) = NotificationsHomeContract.Effect.ShowSnackBarMessage(UiText.StringResource(id))

    @Test
    fun resendGoesToTheAddressWaitingForConfirmationThenSaysSent() {
        val api = FakeApi(pending = "new@example.com")
        val (vm, effects) = run(api, NotificationsHomeContract.Event.ResendEmailConfirmation)
        assertEquals(listOf("new@example.com"), api.confirmationsSentTo)
        assertEquals(listOf(snackbar(R.string.features_notifications_presentation_settings_home_email_confirmation_sent)), effects)
        assertEquals(listOf(NotificationCategoryUI.ISSUE_NOTIFICATIONS, NotificationCategoryUI.VEHICLE_NOTIFICATIONS), vm.state.value.notificationCategoriesUi)
        assertEquals(schema.email, vm.state.value.email)
    }

    @Test
    fun nothingPendingOrOfflineShowsTheGenericError() {
        val error = snackbar(R.string.features_notifications_presentation_settings_error_unknown_message)
        val nothingPending = FakeApi(pending = null)
        assertEquals(listOf(error), run(nothingPending, NotificationsHomeContract.Event.ResendEmailConfirmation).second)
        assertEquals(emptyList<String>(), nothingPending.confirmationsSentTo)
        assertEquals(listOf(error), run(FakeApi("new@example.com", offline = true), NotificationsHomeContract.Event.ResendEmailConfirmation).second)
    }

    @Test
    fun aResendTheServerRefusesShowsTheGenericErrorNotSent() {
        val refused = FakeApi(pending = "new@example.com", confirmStatus = 422)
        val effects = run(refused, NotificationsHomeContract.Event.ResendEmailConfirmation).second
        assertEquals(listOf(snackbar(R.string.features_notifications_presentation_settings_error_unknown_message)), effects)
    }
}
