/*
 * Declares suspend create, delete, update and lookup operations on shortcuts, by primary key or by
 * accountToken.
 */
package com.norletix.go_app.features.home.shortcuts

import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
interface ShortcutRepository {
    suspend fun create(shortcut: ShortcutDto)
    suspend fun delete(shortcut: ShortcutDto)
    suspend fun update(shortcut: ShortcutDto)

    suspend fun read(id: Int): ShortcutDto?
    suspend fun readWithAccountToken(accountToken: String): List<ShortcutDto>
}
