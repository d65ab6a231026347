/*
 * Posts one inventory journal entry. The suspending call discards any response body and throws if
 * the request fails.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.inventory_journal_entry.InventoryJournalEntry
import retrofit2.http.Body
import retrofit2.http.POST

interface InventoryJournalEntryApi {
    @POST("/api/v1/inventory_journal_entries")
    suspend fun create(@Body inventoryJournalEntry: InventoryJournalEntry)
}
