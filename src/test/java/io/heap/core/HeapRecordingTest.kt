/*
 * Runs the Heap recorder through stop, start, event properties and two identities in one test. It
 * then reads the events kept in Heap.recorded and the status that HeapService reports.
 */
package io.heap.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.featureflag.services.OperationalStatusType
import com.norletix.go_app.services.HeapService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Analytics core: recording as HeapInitializer starts it, events and identity as AnalyticsService sends them, the status HeapService reports. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeapRecordingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun recordsEventsWithPropertiesIdentityAndSession() {
        // Stopping first gives a known state, whatever an earlier test left running; the status
        // then reads NONE.
        Heap.stopRecording()
        Heap.track("ignored")
        assertEquals(OperationalStatusType.NONE, HeapService.operationalStatus.type)

        Heap.startRecording(app, "env-1")
        // Clears anything recorded while starting, so the three events destructured below are the
        // three tracked ones.
        Heap.recorded.clear()
        assertEquals(OperationalStatusType.FULL, HeapService.operationalStatus.type)
        val firstUser = Heap.getUserId()

        Heap.addEventProperties(mapOf("accountId" to "42", "source" to "app"))
        Heap.track("Vehicle viewed", mapOf("source" to "list", "vehicleId" to "7"))
        Heap.identify("user-1")
        Heap.track("Issue created")
        Heap.identify("user-2")
        Heap.track("Signed in")

        val (viewed, created, signedIn) = Heap.recorded.toList()
        assertEquals("Vehicle viewed", viewed.name)
        // Global properties merge under the event's own: source goes from app to list, and
        // accountId is kept.
        assertEquals(mapOf("accountId" to "42", "source" to "list", "vehicleId" to "7"), viewed.properties)
        assertNull(viewed.identity)
        assertEquals("user-1", created.identity)
        assertEquals("the first identity keeps the install's user", firstUser, created.userId)
        assertEquals(viewed.sessionId, created.sessionId)
        assertEquals("user-2", signedIn.identity)
        // A second, different identity gives a new user and, as checked next, a new session, which
        // then becomes the current one.
        assertNotEquals("another identity is another user", firstUser, signedIn.userId)
        assertNotEquals(created.sessionId, signedIn.sessionId)
        assertEquals(signedIn.sessionId, Heap.getSessionId())
    }
}
