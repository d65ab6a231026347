package database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.util.Date

/**
 * Table definition for the local database.
 * A session that can be stored in or retrieved from the database.
 *
 * @property environmentId The environment identifier
 * @property userId The user identifier
 * @property sessionId The session identifier
 * @property lastEventDate The date of the last event contained in this session
 */
internal data class Session(
    val environmentId: String,
    val userId: String,
    val sessionId: String,
    private val lastEventDate: Date
) : StoredRecord {

    /**
     * Inserts the session into the given database.
     *
     * @return `true` if the session was successfully inserted, `false` otherwise
     */
    fun insert(db: SQLiteDatabase): Boolean {
        // The date is stored as epoch milliseconds, so ordering by this column is chronological.
        val values = ContentValues().apply {
            put(SessionTable.SESSIONS_COLUMN_ENVIRONMENT_ID, environmentId)
            put(SessionTable.SESSIONS_COLUMN_USER_ID, userId)
            put(SessionTable.SESSIONS_COLUMN_SESSION_ID, sessionId)
            put(SessionTable.SESSIONS_COLUMN_LAST_EVENT_DATE, lastEventDate.time)
        }

        // The composite primary key rejects a second row for the same environment, user and
        // session. In that case insert returns -1, which gives false.
        return db.insert(SessionTable.SESSIONS_TABLE_NAME, null, values) != -1L
    }

    internal companion object SessionTable {
        internal const val SESSIONS_TABLE_NAME = "sessions"

        internal const val SESSIONS_COLUMN_ENVIRONMENT_ID = "environment_id"

        internal const val SESSIONS_COLUMN_USER_ID = "user_id"

        internal const val SESSIONS_COLUMN_SESSION_ID = "session_id"

        internal const val SESSIONS_COLUMN_LAST_EVENT_DATE = "last_event_date"

        /**
         * Sessions are keyed by environment, user and session together. When foreign key
         * enforcement is on, deleting the users row cascades to its sessions.
         */
        internal val SESSIONS_TABLE_CREATE = """
            CREATE TABLE IF NOT EXISTS "$SESSIONS_TABLE_NAME" (
                "$SESSIONS_COLUMN_ENVIRONMENT_ID" TEXT NOT NULL,
                "$SESSIONS_COLUMN_USER_ID" TEXT NOT NULL,
                "$SESSIONS_COLUMN_SESSION_ID" TEXT NOT NULL,
                "$SESSIONS_COLUMN_LAST_EVENT_DATE" INTEGER NOT NULL,
                PRIMARY KEY ("$SESSIONS_COLUMN_ENVIRONMENT_ID", "$SESSIONS_COLUMN_USER_ID", "$SESSIONS_COLUMN_SESSION_ID"),
                FOREIGN KEY("$SESSIONS_COLUMN_ENVIRONMENT_ID", "$SESSIONS_COLUMN_USER_ID")
                    REFERENCES "users"("$SESSIONS_COLUMN_ENVIRONMENT_ID", "$SESSIONS_COLUMN_USER_ID")
                        ON DELETE CASCADE
                        ON UPDATE NO ACTION
            );""".trimIndent()

        fun createTable(db: SQLiteDatabase) {
            db.execSQL(SESSIONS_TABLE_CREATE)
        }

        /**
         * Deletes the given session from the database.
         */
        fun deleteSession(
            db: SQLiteDatabase,
            environmentId: String,
            userId: String,
            sessionId: String
        ): Int {
            // Returns the number of rows deleted, which is 0 or 1 given the composite key.
            return db.delete(
                SESSIONS_TABLE_NAME,
                "$SESSIONS_COLUMN_ENVIRONMENT_ID=? AND $SESSIONS_COLUMN_USER_ID=? AND $SESSIONS_COLUMN_SESSION_ID=?",
                arrayOf(environmentId, userId, sessionId)
            )
        }

        /**
         * Returns the oldest session (by last event date) in the database, or null when it holds
         * none.
         */
        fun queryOldest(db: SQLiteDatabase): Session? {
            // An empty selection with no args applies no filter. Sorting by ascending date with
            // limit 1 returns only the single oldest session.
            val query = db.query(
                SESSIONS_TABLE_NAME,
                null,
                "",
                emptyArray(),
                null,
                null,
                "$SESSIONS_COLUMN_LAST_EVENT_DATE ASC",
                "1"
            )

            return query.use {
                // Moves onto the only row before mapping, because a new cursor starts before the
                // first row. An empty table leaves no row to move onto.
                if (it.moveToNext()) SessionMapper.fromCursor(query) as Session else null
            }
        }

        fun updateLastEventDate(
            db: SQLiteDatabase,
            environmentId: String,
            userId: String,
            sessionId: String,
            date: Date
        ) {
            val values = ContentValues().apply {
                put(SESSIONS_COLUMN_LAST_EVENT_DATE, date.time)
            }

            // Matches on the full key. When no row matches, nothing is written and no error is
            // raised.
            db.update(
                SESSIONS_TABLE_NAME,
                values,
                "$SESSIONS_COLUMN_ENVIRONMENT_ID=? AND $SESSIONS_COLUMN_USER_ID=? AND $SESSIONS_COLUMN_SESSION_ID=?",
                arrayOf(environmentId, userId, sessionId)
            )
        }
    }

    internal object SessionMapper {
        /**
         * Convenience helper to transform a cursor into a [Session] object.
         */
        fun fromCursor(cursor: Cursor): StoredRecord? {
            // The stored milliseconds are turned back into a Date.
            return Session(
                environmentId = cursor.getString(cursor.getColumnIndexOrThrow(Session.SESSIONS_COLUMN_ENVIRONMENT_ID)),
                userId = cursor.getString(cursor.getColumnIndexOrThrow(Session.SESSIONS_COLUMN_USER_ID)),
                sessionId = cursor.getString(cursor.getColumnIndexOrThrow(Session.SESSIONS_COLUMN_SESSION_ID)),
                lastEventDate = Date(cursor.getLong(cursor.getColumnIndexOrThrow(Session.SESSIONS_COLUMN_LAST_EVENT_DATE)))
            )
        }
    }
}
