/*
 * Supplies Room with the reusable SQL that empties the SubmittedInspectionForm table; the
 * statement takes no bound arguments.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAllSubmittedInspectionFormsStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    public override fun createQuery(): String {
        val query = "DELETE FROM SubmittedInspectionForm"
        return query
    }
}
