/*
 * Sends an inventory journal entry to the API from a coroutine. No result is returned, and nothing
 * here catches errors from the call.
 */
package com.norletix.go_app.repositories.inventory_journal_entry

import com.norletix.go_app.api.InventoryJournalEntryApi
import com.norletix.go_app.models.inventory_journal_entry.InventoryJournalEntry
import javax.inject.Inject

class InventoryJournalEntryRepository @Inject constructor(private val api: InventoryJournalEntryApi) {
    suspend fun save(inventoryJournalEntry: InventoryJournalEntry) {
        api.create(inventoryJournalEntry.copy(comments = inventoryJournalEntry.comments))
    }
}
