/*
 * Supplies the SQL that removes every SubmittedInspectionItem row. The DAO's deleteAll acquires
 * this statement, runs it in a transaction and releases it for reuse.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming", "ClassName", "RedundantSuppression")
internal class SubmittedInspectionItemDeleteAllStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {

    public override fun createQuery(): String = "DELETE FROM SubmittedInspectionItem"
}
