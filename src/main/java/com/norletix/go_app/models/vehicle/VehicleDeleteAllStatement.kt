/*
 * Gives Room a shared, reusable statement that deletes every row of the Vehicle table.
 */
package com.norletix.go_app.models.vehicle

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class VehicleDeleteAllStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM Vehicle"
}
