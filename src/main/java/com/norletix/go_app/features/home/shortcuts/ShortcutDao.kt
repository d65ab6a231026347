/*
 * Room DAO for ShortcutDto rows that supplies the queries the CRUD contract leaves open: by id and
 * by account token.
 */
package com.norletix.go_app.features.home.shortcuts

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ShortcutDao : CrudDao<ShortcutDto> {

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM ShortcutDto where id = :id")
    override suspend fun read(id: Int): ShortcutDto?

    @Query("SELECT * FROM ShortcutDto where accountToken = :accountToken")
    suspend fun readWithAccountToken(accountToken: String): List<ShortcutDto>
}
