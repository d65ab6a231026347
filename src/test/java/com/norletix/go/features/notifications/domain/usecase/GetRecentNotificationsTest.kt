/*
 * Checks that GetRecentNotifications, over the real NotificationsRepositoryImpl, asks the API for
 * a single page and maps each DTO into a Notification. The test API remembers only the arguments
 * of its last query and answers with a fixed list; its other calls do nothing. The dto helper
 * varies only id and itemId, with a read time set, a work-order comment event and no sender.
 */
package com.norletix.go.features.notifications.domain.usecase

import com.norletix.go.features.notifications.data.remote.NotificationsApi
import com.norletix.go.features.notifications.data.remote.dto.NotificationDataDto
import com.norletix.go.features.notifications.data.remote.dto.NotificationDto
import com.norletix.go.features.notifications.data.remote.dto.NotificationEventDto
import com.norletix.go.features.notifications.data.repository.NotificationsRepositoryImpl
import com.norletix.go.features.notifications.domain.model.NotificationCategory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Notifications: the recent notifications the home screen shows, read through the real repository. */
class GetRecentNotificationsTest {
    private class FakeApi(val answer: List<NotificationDto>) : NotificationsApi {
        var asked: Triple<Map<String, String>, Int, Int>? = null
        override suspend fun query(params: Map<String, String>, page: Int, per: Int): List<NotificationDto> {
            asked = Triple(params, page, per); return answer
        }
        override suspend fun markAsSeen(id: Int) = Unit
        override suspend fun markAllAsRead() = Unit
        override suspend fun archive(id: Int) = Unit
        override suspend fun archiveAll() = Unit
        override suspend fun unarchive(id: Int) = Unit
    }

    private fun dto(id: Int?, itemId: Int?) = NotificationDto(
        id = id,
        readAt = "2026-01-01T00:00:00.000Z",
        data = NotificationDataDto(itemId = itemId, subject = "Oil change due"),
        event = NotificationEventDto(itemType = "WorkOrder", eventType = "commented", eventNamespace = "work_order", triggeredBy = null),
    )

    @Test
    fun asksOnePageNewestFirstAndMapsEachNotification() = runBlocking {
        val api = FakeApi(listOf(dto(1, 42)))
        val result = GetRecentNotifications(NotificationsRepositoryImpl(api))(5)
        val (params, page, per) = api.asked!!
        assertEquals("1", params["q[archived_at_null]"]) // active (not archived) notifications only
        assertEquals("created_at desc", params["q[s]"])
        // The recent list asks for page 0, while the paged inbox in NotificationInboxFilterTest
        // asks for page 1 on its first load.
        assertEquals(0, page)
        assertEquals(5, per)
        val n = result.single()
        assertEquals(42, n.itemId)
        assertEquals("Oil change due", n.title)
        assertEquals(NotificationCategory.WORK_ORDERS, n.notificationCategory)
        // The deep-link action joins the event namespace and the event type with an underscore:
        // "work_order" and "commented" give "work_order_commented".
        assertEquals("work_order_commented", n.deepLinkingAction)
        // isRead is true here, where readAt is set.
        assertTrue(n.isRead)
        assertFalse(n.isArchived)
        assertFalse(n.isToday)
    }

    /**
     * A null itemId makes the call fail with IllegalArgumentException; runBlocking rethrows it, so
     * JUnit's expected exception catches it.
     */
    @Test(expected = IllegalArgumentException::class)
    fun notificationWithoutItemIdIsRefused() {
        runBlocking { GetRecentNotifications(NotificationsRepositoryImpl(FakeApi(listOf(dto(1, null)))))(5) }
    }
}
