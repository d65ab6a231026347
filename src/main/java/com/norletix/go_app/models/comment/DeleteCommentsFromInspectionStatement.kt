/*
 * Supplies the reusable delete for comments matching both a submitted form id, bound as argument
 * 1, and a vehicle id, bound as argument 2.
 */
package com.norletix.go_app.models.comment

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteCommentsFromInspectionStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "\n    DELETE FROM Comment \n    where submittedInspectionFormId = ? \n    and vehicleId = ?\n    "
}
