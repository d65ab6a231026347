package com.norletix.go.features.notifications.presentation.settings.categories

import android.app.Application
import com.norletix.fleetiomultiplatform.core.user.domain.model.EmailStatus
import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Notification settings: which of a category's email and push items can be switched. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsCategoryViewModelTest {
    private val category = NotificationCategory(title = "Issues", topLevelToggleKey = "issues_enabled")

    private fun enabled(email: EmailStatus, settings: Map<String, Boolean>): Pair<Boolean, Boolean> {
        val vm = NotificationsCategoryViewModel(email, category)
        vm.onEvent(NotificationsCategoryEvents.UpdateDisableSettings(settings))
        return vm.uiState.value.let { it.enabledEmailNotificationItems to it.enabledPushNotificationItems }
    }

    @Test
    fun itemsFollowTheChannelTheCategoryAndTheConfirmedEmail() {
        val confirmed = EmailStatus.ToggleWithMessage("me@example.com")
        assertEquals(category, NotificationsCategoryViewModel(confirmed, category).uiState.value.notificationCategory)
        assertEquals(true to true, enabled(confirmed, emptyMap()))
        assertEquals(false to true, enabled(EmailStatus.ToggleWithError("unconfirmed"), emptyMap()))
        assertEquals(false to true, enabled(confirmed, mapOf("enable_email_notifications" to false)))
        assertEquals(true to false, enabled(confirmed, mapOf("enable_mobile_push_notifications" to false)))
        assertEquals(false to false, enabled(confirmed, mapOf("issues_enabled" to false, "enable_email_notifications" to true)))
    }
}
