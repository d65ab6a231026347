/*
 * Supplies Room with reusable SQL that deletes the SubmittedInspectionForm row whose id is bound
 * at placeholder 1 before each run.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteSubmittedInspectionFormByIdStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    public override fun createQuery(): String {
        val query = "DELETE FROM SubmittedInspectionForm where id = ?"
        return query
    }
}
