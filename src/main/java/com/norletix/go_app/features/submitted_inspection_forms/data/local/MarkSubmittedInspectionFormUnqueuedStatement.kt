/*
 * Supplies Room with reusable SQL that takes one SubmittedInspectionForm, chosen by id, out of the
 * queue.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class MarkSubmittedInspectionFormUnqueuedStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    public override fun createQuery(): String {
        // queued = 0 matches the insertion adapter's 0-for-false encoding, and queueId becomes
        // NULL in the same update; bind the row id at index 1.
        val query = "\n    " +
                "UPDATE SubmittedInspectionForm SET queued = 0, queueId = null \n" +
                "    WHERE id = ?\n" +
                "    "
        return query
    }
}
