/*
 * Supplies the reusable statement that removes every row of the Comment table, run by the DAO's
 * deleteAll.
 */
package com.norletix.go_app.models.comment

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteAllCommentsStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM Comment"
}
