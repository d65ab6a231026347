package database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import io.heap.core.common.proto.TrackProtos.Message
import logging.Logger

/**
 * Table definition for the local database.
 * A pending message that can be stored in or retrieved from the database.
 *
 * @property environmentId The environment identifier
 * @property userId The user identifier
 * @property sessionId The session identifier
 * @property payload The [Message] payload
 * @property sequenceNumber The sequence number of the message
 */
internal data class PendingMessage(
    private val environmentId: String,
    private val userId: String,
    private val sessionId: String,
    val payload: Message,
    val sequenceNumber: Long = -1
) : StoredRecord {

    /**
     * Inserts the pending message into the given database.
     * Only inserts if the message size does not exceed the maximum payload size.
     *
     * @return `true` if the message was successfully inserted, `false` otherwise
     */
    fun insert(db: SQLiteDatabase): Boolean {
        // The size check uses the serialized bytes, which are the exact bytes stored in the
        // payload column.
        val bytes = payload.toByteArray()
        // A payload larger than the limit is dropped and never stored. A payload exactly at the
        // limit is still inserted.
        if (bytes.size > maxPayloadSize) {
            Logger.warn("An event was dropped because it was too large.")
            Logger.debug { "The message size (${bytes.size} bytes) exceeded the maximum allowed size (${maxPayloadSize} bytes)." }
            return false
        }
        // The sequence number is never written. The table assigns it through AUTOINCREMENT, so the
        // sequenceNumber of -1 on this object stays unchanged after insert.
        val values = ContentValues().apply {
            put(PendingMessageTable.PENDING_MESSAGES_COLUMN_ENVIRONMENT_ID, environmentId)
            put(PendingMessageTable.PENDING_MESSAGES_COLUMN_USER_ID, userId)
            put(PendingMessageTable.PENDING_MESSAGES_COLUMN_SESSION_ID, sessionId)
            put(PendingMessageTable.PENDING_MESSAGES_COLUMN_PAYLOAD, bytes)
        }

        // SQLiteDatabase.insert returns -1 on failure, for example on a constraint violation, so
        // that case maps to false.
        return db.insert(PendingMessageTable.PENDING_MESSAGES_TABLE_NAME, null, values) != -1L
    }

    /**
     * Startup limit: (3 * 1024 * 1024) / 4 = 786432 bytes.
     */
    internal companion object PendingMessageTable {
        // Starting limit of 0.75 MB.
        private var startingMaxPayloadSize: Long = (3L * 1024 * 1024) / 4

        internal val defaultMaxPayloadSize: Long
            get() = startingMaxPayloadSize

        /**
         * The limit is read once, on first access. Later reads return that same value for the rest
         * of the process.
         */
        private val maxPayloadSizeLazy = lazy { defaultMaxPayloadSize }

        internal val maxPayloadSize: Long
            get() = maxPayloadSizeLazy.value

        internal const val PENDING_MESSAGES_TABLE_NAME = "pending_messages"
        internal const val PENDING_MESSAGES_COLUMN_SEQUENCE_NUMBER = "sequence_number"
        internal const val PENDING_MESSAGES_COLUMN_ENVIRONMENT_ID = "environment_id"
        internal const val PENDING_MESSAGES_COLUMN_USER_ID = "user_id"
        internal const val PENDING_MESSAGES_COLUMN_SESSION_ID = "session_id"
        internal const val PENDING_MESSAGES_COLUMN_PAYLOAD = "payload"
        /**
         * AUTOINCREMENT keeps sequence numbers increasing and never reused, so ascending order is
         * insertion order. When foreign key enforcement is on, deleting a session row also deletes
         * its messages through the cascade.
         */
        private val PENDING_MESSAGES_TABLE_CREATE = """
            CREATE TABLE IF NOT EXISTS "$PENDING_MESSAGES_TABLE_NAME" (
                "$PENDING_MESSAGES_COLUMN_SEQUENCE_NUMBER" INTEGER PRIMARY KEY AUTOINCREMENT,
                "$PENDING_MESSAGES_COLUMN_ENVIRONMENT_ID" TEXT NOT NULL,
                "$PENDING_MESSAGES_COLUMN_USER_ID" TEXT NOT NULL,
                "$PENDING_MESSAGES_COLUMN_SESSION_ID" TEXT NOT NULL,
                "$PENDING_MESSAGES_COLUMN_PAYLOAD" BLOB NOT NULL,
                FOREIGN KEY ("$PENDING_MESSAGES_COLUMN_ENVIRONMENT_ID", "$PENDING_MESSAGES_COLUMN_USER_ID", "$PENDING_MESSAGES_COLUMN_SESSION_ID")
                    REFERENCES "${Session.SESSIONS_TABLE_NAME}"(
                            "$PENDING_MESSAGES_COLUMN_ENVIRONMENT_ID",
                            "$PENDING_MESSAGES_COLUMN_USER_ID",
                            "$PENDING_MESSAGES_COLUMN_SESSION_ID"
                        )
                        ON DELETE CASCADE
                        ON UPDATE NO ACTION
            );""".trimIndent()

        fun createTable(db: SQLiteDatabase) {
            db.execSQL(PENDING_MESSAGES_TABLE_CREATE)
        }

        /**
         * Deletes the given list of messages IDs from the database.
         */
        fun deleteByIdentifiers(db: SQLiteDatabase, identifiers: List<Long>): Int {
            // Uses one placeholder per identifier. For example, [5, 9] gives "sequence_number IN
            // (?, ?)" with the args ["5", "9"].
            val query = """
$PENDING_MESSAGES_COLUMN_SEQUENCE_NUMBER IN ${identifiers.joinToString(prefix = "(", postfix = ")") { "?" }}
                """.trimIndent()

            // The bound args must be strings, in the same order as the placeholders.
            val idArray = identifiers.map { it.toString() }.toTypedArray()

            // Returns the number of rows deleted. Identifiers with no matching row are ignored.
            return db.delete(
                PENDING_MESSAGES_TABLE_NAME,
                query,
                idArray
            )
        }

        /**
         * Returns pending messages for a given session.
         *
         * @param environmentId The environment ID to query by
         * @param userId The user ID to query by
         * @param sessionId The session ID to query by
         * @param limit The maximum number of messages to return
         */
        fun queryBySession(
            db: SQLiteDatabase,
            environmentId: String,
            userId: String,
            sessionId: String,
            limit: Int
        ): List<PendingMessage> {
            val messages = mutableListOf<PendingMessage>()
            // Oldest first by sequence number, with at most limit rows. The limit is passed as
            // text because the query API takes a String.
            val query = db.query(
                PENDING_MESSAGES_TABLE_NAME,
                null,
                "$PENDING_MESSAGES_COLUMN_ENVIRONMENT_ID=? AND " +
                    "$PENDING_MESSAGES_COLUMN_USER_ID=? AND " +
                    "$PENDING_MESSAGES_COLUMN_SESSION_ID=?",
                arrayOf(environmentId, userId, sessionId),
                null,
                null,
                "$PENDING_MESSAGES_COLUMN_SEQUENCE_NUMBER ASC",
                "$limit"
            )

            query.use {
                while (it.moveToNext()) {
                    // Reads the current cursor row. The cursor closes when use ends, even if a row
                    // throws during parsing.
                    messages.add(PendingMessageMapper.fromCursor(query) as PendingMessage)
                }
            }

            return messages
        }
    }

    internal object PendingMessageMapper {
        /**
         * Convenience helper to transform a cursor into a [PendingMessage] object.
         */
        fun fromCursor(cursor: Cursor): StoredRecord? {
            // getColumnIndexOrThrow throws if a column is absent. A stored payload that is not a
            // valid Message makes parseFrom throw.
            return PendingMessage(
                environmentId = cursor.getString(
                    cursor.getColumnIndexOrThrow(PendingMessageTable.PENDING_MESSAGES_COLUMN_ENVIRONMENT_ID)
                ),
                userId = cursor.getString(
                    cursor.getColumnIndexOrThrow(PendingMessageTable.PENDING_MESSAGES_COLUMN_USER_ID)
                ),
                sessionId = cursor.getString(
                    cursor.getColumnIndexOrThrow(PendingMessageTable.PENDING_MESSAGES_COLUMN_SESSION_ID)
                ),
                payload = Message.parseFrom(
                    cursor.getBlob(
                        cursor.getColumnIndexOrThrow(PendingMessageTable.PENDING_MESSAGES_COLUMN_PAYLOAD)
                    )
                ),
                sequenceNumber = cursor.getLong(
                    cursor.getColumnIndexOrThrow(PendingMessageTable.PENDING_MESSAGES_COLUMN_SEQUENCE_NUMBER)
                )
            )
        }
    }
}
