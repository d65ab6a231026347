/*
 * Pins the string lookups RecordType.forType and RecordAction.fromType, including their fallbacks.
 */
package app.deeplink

import org.junit.Assert.assertEquals
import org.junit.Test

/** Deep-link parsing: record type keys and action names read from a link. */
class RecordTypeTest {
    @Test
    fun singularAndPluralKeysNameTheSameTypeCaseSensitively() {
        assertEquals(RecordType.WorkOrder, RecordType.forType("work_orders"))
        assertEquals(RecordType.WorkOrder, RecordType.forType("work_order"))
        // A key can also name a type under another name: inspection_history gives
        // SubmittedInspection.
        assertEquals(RecordType.SubmittedInspection, RecordType.forType("inspection_history"))
        // Matching is case-sensitive; unmatched or empty keys give Unknown.
        assertEquals(RecordType.Unknown, RecordType.forType("Vehicle"))
        assertEquals(RecordType.Unknown, RecordType.forType(""))
    }

    @Test
    fun actionMatchesExactOrLowercaseNameElseDefault() {
        assertEquals(RecordAction.CheckIn, RecordAction.fromType("checkin"))
        assertEquals(RecordAction.TextMessage, RecordAction.fromType("TextMessage"))
        // Underscores are not stripped, so check_in falls back to Default.
        assertEquals(RecordAction.Default, RecordAction.fromType("check_in"))
    }
}
