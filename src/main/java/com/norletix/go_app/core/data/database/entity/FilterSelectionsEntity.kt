/*
 * Room row holding one selected filter option with its title and optional icon.
 */
package com.norletix.go_app.core.data.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Index is not unique: several selection rows may share one user, account, screen and filter key.
 */
@Entity(
    indices = [Index(value = ["userId", "accountId", "screen", "filterKey"])],
)
data class FilterSelectionsEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val userId: Int,
    val accountId: Int,
    val screen: String,
    val filterKey: String,
    val selectionKey: String,
    val title: String,
    val iconRemoteUrl: String? = null,
)
