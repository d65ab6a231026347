/*
 * Writes Comment entities with INSERT OR REPLACE, so a row that conflicts with an existing one on
 * a unique or primary-key constraint replaces it instead of failing. createQuery supplies the
 * statement, and bind fills its thirteen placeholders from one entity each time the adapter
 * inserts an element.
 */
package com.norletix.go_app.models.comment

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.norletix.go.common.model.Comment

internal class CommentInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<Comment>(database) {
  /**
   * The column list and placeholder positions must stay aligned with bind below: the Nth column
   * receives the value bound at index N, and the DAO's read methods expect these same column
   * names.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `Comment` (`createdAt`,`comment`,`commentableId`,`commentableType`,`destroy`,`id`,`inspectionItemId`,`submittedInspectionFormId`,`title`,`userFullName`,`userId`,`userImageUrl`,`vehicleId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: Comment) {
    val createdAt: String? = entity.createdAt
    if (createdAt == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, createdAt)
    }
    val comment: String? = entity.comment
    if (comment == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, comment)
    }
    // commentableId is bound directly as a Long, while the Int fields are widened with toLong; for
    // example, vehicleId 7 becomes 7L.
    val commentableId: Long? = entity.commentableId
    if (commentableId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, commentableId)
    }
    val commentableType: String? = entity.commentableType
    if (commentableType == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, commentableType)
    }
    // destroy is the only non-null field and is stored as 1 for true and 0 for false; the DAO
    // reads it back with "non-zero means true".
    val _tmp: Int = if (entity.destroy) 1 else 0
    statement.bindLong(5, _tmp.toLong())
    val id: Int? = entity.id
    if (id == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, id.toLong())
    }
    val inspectionItemId: Int? = entity.inspectionItemId
    if (inspectionItemId == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, inspectionItemId.toLong())
    }
    val submittedInspectionFormId: Int? = entity.submittedInspectionFormId
    if (submittedInspectionFormId == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, submittedInspectionFormId.toLong())
    }
    val title: String? = entity.title
    if (title == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, title)
    }
    val userFullName: String? = entity.userFullName
    if (userFullName == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, userFullName)
    }
    val userId: Int? = entity.userId
    if (userId == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, userId.toLong())
    }
    val userImageUrl: String? = entity.userImageUrl
    if (userImageUrl == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, userImageUrl)
    }
    val vehicleId: Int? = entity.vehicleId
    if (vehicleId == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, vehicleId.toLong())
    }
  }
}
