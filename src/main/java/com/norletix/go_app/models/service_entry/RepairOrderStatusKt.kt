/*
 * Maps a raw status string to its localized label by uppercasing it to find the enum constant; a
 * null or unknown status yields null.
 */
@file:JvmName("RepairOrderStatusKt")

package com.norletix.go_app.models.service_entry

import android.content.Context
import java.util.Locale

fun String?.toLocalizedStatus(context: Context): String? =
    try {
        this?.let { context.getString(RepairOrderStatus.valueOf(it.uppercase(Locale.ROOT)).resId) }
    } catch (e: IllegalArgumentException) {
        null
    }
