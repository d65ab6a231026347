/*
 * Deletes SubmittedInspectionItem rows by id. The DAO passes entities to handle or handleMultiple,
 * which use the compiled createQuery statement and call bind once per entity before executing it.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming", "ClassName", "RedundantSuppression")
@SuppressWarnings("unchecked", "deprecation")
internal class SubmittedInspectionItemDeletionAdapter(
    db: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<SubmittedInspectionItem>(db) {
    protected override fun createQuery(): String = "DELETE FROM `SubmittedInspectionItem` WHERE `id` = ?"

    /**
     * Binds the only placeholder. A null id binds NULL, and since id = NULL never matches in SQL,
     * such an entity deletes nothing.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: SubmittedInspectionItem) {
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id!!)
        }
    }
}
