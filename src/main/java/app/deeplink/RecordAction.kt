/*
 * Actions a deep-linked record can carry; fromType resolves a string to one of them and falls back
 * to Default.
 */
package app.deeplink

enum class RecordAction {
    Default,
    List,
    Assigned,
    Create,
    Created,
    Comments,
    StatusChanged,
    DueSoon,
    Overdue,
    Fault,
    Recalled,
    Watch,
    Unwatch,
    CheckIn,
    CheckOut,
    CheckInAndOut,
    NewFuelEntry,
    Call,
    TextMessage,
    Email;

    companion object {
        fun fromType(type: String): RecordAction {
            // Matches the exact name or its all-lowercase form: "Comments" and "statuschanged"
            // match, but "COMMENTS" or "due_soon" fall back to Default.
            return entries.find { it.name == type || it.name.lowercase() == type }
                ?: Default
        }
    }
}
