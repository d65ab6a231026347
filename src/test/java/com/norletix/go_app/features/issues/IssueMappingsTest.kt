/*
 * Checks the mapping between issue DTOs and the domain model in both directions, with no Android
 * or network involved. It covers how state and the overdue flag combine into one state, which
 * party's note becomes the resolution, and how primary and secondary meter readings are tagged
 * when they are sent back.
 */
package com.norletix.go_app.features.issues

import com.norletix.go_app.features.issues.data.IssueDto
import com.norletix.go_app.features.issues.data.IssueNoteBy
import com.norletix.go_app.features.issues.view.IssueState
import com.norletix.go_app.models.meter_entry.MeterEntry
import org.junit.Assert.assertEquals
import org.junit.Test

/** Issues: an issue read from the server (state, resolution, meters) and sent back on save. */
class IssueMappingsTest {
    @Test
    fun overdueOutranksEveryStateButResolved() {
        // Builds a DTO with only state and overdue set and maps it to read the resulting state.
        fun stateOf(state: String?, overdue: Boolean?) = IssueDto(state = state, overdue = overdue).toDomain().state
        // Overdue wins over "closed" but not over "resolved"; with no state and no overdue flag
        // the issue is OPEN.
        assertEquals(IssueState.OVERDUE, stateOf("closed", true))
        assertEquals(IssueState.RESOLVED, stateOf("resolved", true))
        assertEquals(IssueState.CLOSED, stateOf("closed", false))
        assertEquals(IssueState.OPEN, stateOf(null, null))
    }

    @Test
    fun resolutionPrefersTheResolvableThenResolverThenCloser() {
        // With both a resolver and a closer set, the resolver's id 3 and note "fixed" are used.
        val resolvedAndClosed = IssueDto(resolvedBy = IssueNoteBy(3, null), resolvedNote = "fixed", closedBy = IssueNoteBy(4, null), closedNote = "dup")
        assertEquals(3 to "fixed", resolvedAndClosed.toDomain().resolution!!.let { it.id to it.note })
        // Setting `resolvable` to id 9 takes precedence over both, and its null note replaces
        // "fixed".
        resolvedAndClosed.resolvable = IssueNoteBy(9, null)
        assertEquals(9 to null, resolvedAndClosed.toDomain().resolution!!.let { it.id to it.note })
        // With only a closer, the closer's id 4 and note "dup" are used.
        assertEquals(4 to "dup", IssueDto(closedBy = IssueNoteBy(4, null), closedNote = "dup").toDomain().resolution!!.let { it.id to it.note })
    }

    @Test
    fun metersReadFromTheServerAreSentBackPrimaryAndSecondaryWithTheirVoidFlag() {
        val issue = IssueDto(
            id = 42, number = "7", assetId = 4, assetType = "Vehicle", summary = "Flat tyre",
            meterEntry = MeterEntry(value = 1200.0, date = "2026-12-01", isVoid = true),
            secondaryMeterEntry = MeterEntry(value = 30.0, date = "2026-12-01"),
        ).toDomain()
        // The string number "7" becomes the integer 7.
        assertEquals(7, issue.number)
        val dto = issue.toDto()
        // Sending back keeps the primary reading's void flag true and gives it no meter type,
        // while the secondary reading is typed "secondary" and is not void.
        assertEquals(listOf(1200.0, true, null), dto.meterEntry!!.let { listOf(it.value, it.isVoid, it.meterType) })
        assertEquals(listOf(30.0, false, "secondary"), dto.secondaryMeterEntry!!.let { listOf(it.value, it.isVoid, it.meterType) })
        // The attributes field carries the same primary entry.
        assertEquals(dto.meterEntry, dto.meterEntryAttributes)
        assertEquals(listOf(42, "Flat tyre"), listOf(dto.id, dto.summary))
    }

    @Test
    fun aSecondaryReadingWithoutAPrimaryOneIsSentWithItsOwnDate() {
        val issue = IssueDto(id = 42, assetId = 4, assetType = "Vehicle", secondaryMeterEntry = MeterEntry(value = 30.0, date = "2026-12-02")).toDomain()
        // With no primary reading, the secondary keeps its own date when sent back.
        assertEquals("2026-12-02", issue.toDto().secondaryMeterEntry!!.date)
    }
}
