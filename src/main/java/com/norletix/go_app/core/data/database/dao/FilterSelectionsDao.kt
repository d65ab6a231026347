/*
 * Declares Room access to saved filter selections, scoped by user, account, screen and filter key.
 * It can insert a batch, read one filter's rows, delete one filter's rows or clear a whole screen,
 * with every call as a suspend function.
 */
package com.norletix.go_app.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.norletix.go_app.core.data.database.entity.FilterSelectionsEntity

@Dao
interface FilterSelectionsDao {

    @Insert
    suspend fun insertFilterSelections(filterSelection: Array<FilterSelectionsEntity>)

    @Query("SELECT * FROM FilterSelectionsEntity WHERE userId = :userId AND accountId = :accountId AND screen = :screen AND filterKey = :filterKey")
    suspend fun getFilterSelections(
        userId: Int,
        accountId: Int,
        screen: String,
        filterKey: String
    ): List<FilterSelectionsEntity>

    @Query("DELETE FROM FilterSelectionsEntity WHERE userId = :userId AND accountId = :accountId AND screen = :screen AND filterKey = :filterKey")
    suspend fun deleteFilterSelections(userId: Int, accountId: Int, screen: String, filterKey: String)

    /**
     * Takes no filterKey, so it removes the selections of every filter on the screen.
     */
    @Query("DELETE FROM FilterSelectionsEntity WHERE userId = :userId AND accountId = :accountId AND screen = :screen")
    suspend fun deleteAll(userId: Int, accountId: Int, screen: String)
}
