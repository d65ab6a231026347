/*
 * Lets Room delete SubmittedInspectionForm entities by primary key: createQuery gives the DELETE,
 * and bind puts each entity's id into its one placeholder.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm

class SubmittedInspectionFormDeletionAdapter(database: RoomDatabase) :
    EntityDeletionOrUpdateAdapter<SubmittedInspectionForm>(database) {
    protected override fun createQuery(): String {
        return "DELETE FROM `SubmittedInspectionForm` WHERE `id` = ?"
    }

    protected override fun bind(statement: SupportSQLiteStatement, entity: SubmittedInspectionForm) {
        val _tmpId: Int? = entity.id
        // A null id binds NULL, and because `id = NULL` is never true in SQL, such an entity
        // deletes no row.
        if (_tmpId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _tmpId.toLong())
        }
    }
}
