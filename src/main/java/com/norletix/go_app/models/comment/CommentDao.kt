/*
 * Room queries on the Comment table. It looks comments up by id or by submitted inspection form,
 * inspection item and vehicle together. It deletes one inspection's comments for a vehicle, or the
 * whole table. fetchAll, fetch and deleteAll override BaseDao declarations.
 */
package com.norletix.go_app.models.comment

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.norletix.go.common.model.Comment
import com.norletix.go_app.models.BaseDao

@Dao
interface CommentDao : BaseDao<Comment> {
  @Query("SELECT * FROM Comment")
  override fun fetchAll(): MutableList<Comment>

  /**
   * Unlike fetch(id), whose return type is non-null, this returns null when no row has the id.
   */
  @Query("SELECT * FROM Comment where id = :id")
  fun fetchByIdNullable(id: Int): Comment?

  @Query("SELECT * FROM Comment where id = :id")
  override fun fetch(id: Int): Comment

  /**
   * SQL equality never matches NULL, so passing null for any of the three ids finds no comment.
   */
  @Query("""
    SELECT * FROM Comment 
    where submittedInspectionFormId = :submittedInspectionFormId 
    and inspectionItemId = :inspectionItemId
    and vehicleId = :vehicleId
    """)
  fun fetch(submittedInspectionFormId: Int?, inspectionItemId: Int?, vehicleId: Int?): Comment?

  @Query("""
    SELECT * FROM Comment 
    where submittedInspectionFormId = :submittedInspectionFormId 
    and inspectionItemId = :inspectionItemId
    and vehicleId = :vehicleId
    """)
  /**
   * Room re-runs the query and emits again whenever the Comment table changes.
   */
  fun fetchObservable(submittedInspectionFormId: Int?, inspectionItemId: Int?, vehicleId: Int?): LiveData<Comment?>

  @Query("""
    DELETE FROM Comment 
    where submittedInspectionFormId = :submittedInspectionFormId 
    and vehicleId = :vehicleId
    """)
  /**
   * Removes every comment for that form and vehicle regardless of inspection item; the suspending
   * variant runs the same delete from a coroutine.
   */
  fun deleteFromInspection(submittedInspectionFormId: Int?, vehicleId: Int?)

  @Query("""
    DELETE FROM Comment 
    where submittedInspectionFormId = :submittedInspectionFormId 
    and vehicleId = :vehicleId
    """)
  suspend fun deleteFromInspectionSuspending(submittedInspectionFormId: Int?, vehicleId: Int?)

  @Query("DELETE FROM Comment")
  override fun deleteAll()
}
