/*
 * Deletes a Comment row by matching its id: the adapter supplies the DELETE statement and binds
 * the entity's id as its single argument, and a null id binds NULL, which matches no row.
 */
package com.norletix.go_app.models.comment

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.norletix.go.common.model.Comment

internal class CommentDeletionAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Comment>(database) {
  protected override fun createQuery(): String = "DELETE FROM `Comment` WHERE `id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: Comment) {
    val id: Int? = entity.id
    if (id == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, id.toLong())
    }
  }
}
