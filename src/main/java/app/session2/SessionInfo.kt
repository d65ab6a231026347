/*
 * Immutable value grouping a session's identifiers, index, timestamp and collection status, with
 * generated equality and copy.
 */
package app.session2

public data class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: LogLevel,
    val firebaseInstallationId: String
)
