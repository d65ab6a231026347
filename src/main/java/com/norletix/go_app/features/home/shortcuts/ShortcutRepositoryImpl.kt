/*
 * Implements ShortcutRepository by passing every call unchanged to the injected ShortcutDao and
 * returning its result, with no caching, validation or error handling. Missing rows and conflicts
 * therefore behave as in the DAO: an unknown id reads as null, an unknown accountToken as an empty
 * list.
 */
package com.norletix.go_app.features.home.shortcuts

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.serialization.InternalSerializationApi
import javax.inject.Inject

@StabilityInferred(parameters = 0)
@OptIn(InternalSerializationApi::class)
class ShortcutRepositoryImpl @Inject constructor(private val shortcutDao: ShortcutDao) : ShortcutRepository {

    override suspend fun create(shortcut: ShortcutDto) {
        shortcutDao.create(shortcut)
    }

    override suspend fun delete(shortcut: ShortcutDto) {
        shortcutDao.delete(shortcut)
    }

    override suspend fun update(shortcut: ShortcutDto) {
        shortcutDao.update(shortcut)
    }

    override suspend fun read(id: Int): ShortcutDto? {
        return shortcutDao.read(id)
    }

    override suspend fun readWithAccountToken(accountToken: String): List<ShortcutDto> {
        return shortcutDao.readWithAccountToken(accountToken)
    }
}
