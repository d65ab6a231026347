/*
 * Supplies Room with reusable SQL that overwrites the errorJson text of one
 * SubmittedInspectionForm.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateSubmittedInspectionFormErrorJsonStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    public override fun createQuery(): String {
        // Bind the new errorJson at index 1 and the row id at index 2; binding NULL at index 1
        // clears the column.
        val query = "\n      " +
                "UPDATE SubmittedInspectionForm SET errorJson = ?\n" +
                "      WHERE id = ?\n" +
                "    "
        return query
    }
}
