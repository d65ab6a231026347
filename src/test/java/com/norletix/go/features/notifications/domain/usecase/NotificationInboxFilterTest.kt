/*
 * Checks that the inbox filter, picked by name, is kept in NotificationInboxCacheRepositoryImpl
 * and then decides the query that the paged notification list sends. open stores the pick with
 * AddFilter, reads it back with GetCachedFilter and feeds it to GetNotifications. The first
 * PagingData from that call is collected into a PagingDataPresenter until one item is present. The
 * test API logs every query's params, page and page size, and always answers with one work-order
 * comment notification with itemId 42. The cache belongs to the test instance, so successive open
 * calls in one test overwrite the same remembered filter.
 */
package com.norletix.go.features.notifications.domain.usecase

import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.norletix.go.features.notifications.data.remote.NotificationsApi
import com.norletix.go.features.notifications.data.remote.dto.NotificationDataDto
import com.norletix.go.features.notifications.data.remote.dto.NotificationDto
import com.norletix.go.features.notifications.data.remote.dto.NotificationEventDto
import com.norletix.go.features.notifications.data.repository.NotificationInboxCacheRepositoryImpl
import com.norletix.go.features.notifications.data.repository.NotificationsRepositoryImpl
import com.norletix.go.features.notifications.domain.model.Notification
import com.norletix.go.features.notifications.domain.model.NotificationInboxFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Notification inbox: the filter the user picks is remembered, and decides which notifications are asked for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationInboxFilterTest {
    private class FakeApi : NotificationsApi {
        val asked = mutableListOf<Triple<Map<String, String>, Int, Int>>()
        override suspend fun query(params: Map<String, String>, page: Int, per: Int): List<NotificationDto> {
            asked += Triple(params, page, per)
            return listOf(NotificationDto(id = 7, data = NotificationDataDto(itemId = 42, subject = "Comment on WO #12"),
                event = NotificationEventDto(itemType = "WorkOrder", eventType = "commented", eventNamespace = "work_order", triggeredBy = null)))
        }
        override suspend fun markAsSeen(id: Int) = Unit
        override suspend fun markAllAsRead() = Unit
        override suspend fun archive(id: Int) = Unit
        override suspend fun archiveAll() = Unit
        override suspend fun unarchive(id: Int) = Unit
    }

    private val cache = NotificationInboxCacheRepositoryImpl()

    /** Picks the filter as the inbox sheet does, then shows the first page of the inbox for the remembered filter. */
    private fun open(pick: String): Pair<FakeApi, List<Notification>> = runBlocking {
        AddFilter(cache)(pick)
        val api = FakeApi()
        // Only the presenter's size and snapshot are read, so presentation events are ignored.
        val presenter = object : PagingDataPresenter<Notification>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Notification>) = Unit
        }
        // collectFrom does not return while the paging stream is live. It therefore runs in its
        // own job, which is cancelled once the first item shows; otherwise runBlocking would never
        // finish.
        val job = launch { presenter.collectFrom(GetNotifications(NotificationsRepositoryImpl(api))(GetCachedFilter(cache)()).first()) }
        // runBlocking runs on one thread, so the loop must yield for the collecting coroutine to
        // make progress. If no item arrives within 5 seconds, withTimeout fails the test.
        withTimeout(5_000) { while (presenter.size == 0) kotlinx.coroutines.yield() }
        job.cancel()
        api to presenter.snapshot().items
    }

    @Test
    fun commentsFilterAsksForUnarchivedCommentsNewestFirst() {
        val (api, shown) = open("COMMENTS")
        assertEquals(NotificationInboxFilter.COMMENTS, GetCachedFilter(cache)())
        val (params, page, _) = api.asked.first()
        assertEquals(mapOf("q[archived_at_null]" to "1", "q[s]" to "created_at desc", "event_type" to "commented"), params)
        // The paged list counts its pages from 1.
        assertEquals(1, page)
        assertEquals(listOf(42), shown.map { it.itemId })
    }

    @Test
    fun archiveAndMentionsAskForTheirOwnNotifications() {
        // Each open builds a new API, so asked.first() is the first query for that pick. ARCHIVE
        // flips archived_at_null to "0" and adds no event_type, and INBOX sends only the two base
        // params.
        assertEquals(mapOf("q[archived_at_null]" to "0", "q[s]" to "created_at desc"), open("ARCHIVE").first.asked.first().first)
        assertEquals("mentioned", open("MENTIONS").first.asked.first().first["event_type"])
        assertEquals(mapOf("q[archived_at_null]" to "1", "q[s]" to "created_at desc"), open("INBOX").first.asked.first().first)
        // addCategory toggles: the second "WorkOrder" removes the first one, leaving only "Issue".
        cache.addCategory("WorkOrder"); cache.addCategory("Issue"); cache.addCategory("WorkOrder")
        assertEquals("a category picked twice is unpicked", listOf("Issue"), cache.getCategories())
    }
}
