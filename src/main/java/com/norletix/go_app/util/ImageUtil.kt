package com.norletix.go_app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.extensions.resolveFileName
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Reads and writes the images the user attaches, through the app's ContentResolver.
 */
class ImageUtil @Inject constructor() {

    private val contentResolver get() = AlviVioApplication.applicationContext().contentResolver

    // Decodes the whole image; throws IOException when the Uri cannot be read or decoded.
    fun loadBitmap(uri: Uri): Bitmap =
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("cannot decode image at $uri")

    // Opens uri for writing, hands the stream to write and closes it.
    fun openOutputStream(uri: Uri, write: (OutputStream) -> Unit) {
        val stream = contentResolver.openOutputStream(uri) ?: throw IOException("cannot write to $uri")
        stream.use(write)
    }

    fun resolveFileName(uri: Uri): String? = uri.resolveFileName(contentResolver)

    // (width, height) in pixels, read from the image header only; null when unknown.
    suspend fun getImageResolution(uri: Uri): Pair<Int, Int>? = withContext(Dispatchers.IO) {
        runCatching {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            if (options.outWidth > 0 && options.outHeight > 0) options.outWidth to options.outHeight else null
        }.getOrNull()
    }
}
