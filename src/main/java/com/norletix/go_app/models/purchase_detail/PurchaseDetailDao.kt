/*
 * Room DAO for the PurchaseDetail table, adding table-wide read and delete queries to BaseDao.
 */
package com.norletix.go_app.models.purchase_detail

import androidx.room.Dao
import androidx.room.Query

import com.norletix.go_app.models.BaseDao

@Dao
interface PurchaseDetailDao : BaseDao<PurchaseDetail> {
    @Query("SELECT * FROM PurchaseDetail")
    override fun fetchAll(): List<PurchaseDetail>

    /**
     * Returns null when no row matches; fetchByIdNullable runs the identical query.
     */
    @Query("SELECT * FROM PurchaseDetail where id = :id")
    override fun fetch(id: Int): PurchaseDetail?

    @Query("SELECT * FROM PurchaseDetail where id = :id")
    fun fetchByIdNullable(id: Int): PurchaseDetail?

    @Query("DELETE FROM PurchaseDetail")
    override fun deleteAll()
}
