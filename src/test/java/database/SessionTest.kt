/*
 * Checks Session.queryOldest against an in-memory database that gets a fresh sessions table for
 * each test instance.
 */
package database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** The sessions table: the oldest session, read back by its last event date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTest {
    private val db = SQLiteDatabase.create(null).also { Session.createTable(it) }

    @Test
    fun oldestOfAnEmptyTableIsNone() {
        assertNull(Session.queryOldest(db))
    }

    @Test
    fun oldestIsTheEarliestLastEvent() {
        val older = Session("env", "user", "first", Date(1_000))
        // The newer session is inserted first, so the result cannot come from insertion order.
        // Date(1_000) is one second after the epoch, earlier than Date(2_000).
        Session("env", "user", "second", Date(2_000)).insert(db)
        older.insert(db)
        assertEquals(older, Session.queryOldest(db))
    }
}
