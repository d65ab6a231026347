package com.norletix.go_app.extensions

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import kotlin.math.roundToInt

// The file's display name as its provider reports it, else the last path segment; null when
// neither is known.
fun Uri.resolveFileName(contentResolver: ContentResolver): String? {
    if (scheme == ContentResolver.SCHEME_CONTENT) {
        runCatching {
            contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0 && !cursor.isNull(index)) return cursor.getString(index)
                }
            }
        }
    }
    return lastPathSegment
}

// The bitmap resized by factor on both sides (1 returns the bitmap itself).
fun Bitmap.scale(factor: Float): Bitmap {
    if (factor == 1f) return this
    val width = (width * factor).roundToInt().coerceAtLeast(1)
    val height = (height * factor).roundToInt().coerceAtLeast(1)
    return Bitmap.createScaledBitmap(this, width, height, true)
}
