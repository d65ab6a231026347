/*
 * Deletes single Vehicle rows through Room: bind puts the entity's id into the only placeholder. A
 * null id binds NULL, and because `id` = NULL is never true in SQL, that call deletes nothing.
 */
package com.norletix.go_app.models.vehicle

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("DEPRECATION")
internal class VehicleDeletionAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Vehicle>(database) {
  protected override fun createQuery(): String = "DELETE FROM `Vehicle` WHERE `id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: Vehicle) {
    val _tmpId: Int? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId.toLong())
    }
  }
}
