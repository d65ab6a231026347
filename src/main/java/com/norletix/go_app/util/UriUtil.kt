package com.norletix.go_app.util

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import javax.inject.Inject

/**
 * Uri helpers that need the app's Context: the mime type of a picked file, a content Uri to share a
 * file of the app through the app's FileProvider (authority "<package>.provider", as the manifest
 * declares it), and whether a Uri can still be opened.
 */
class UriUtil @Inject constructor(@ApplicationContext private val context: Context) {

    enum class UriLoadable {
        YES,
        NO,
    }

    // The type the provider reports for content Uris, else the one the file extension gives.
    fun mimeType(uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)
        } else {
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }
        }

    fun getUriForSharing(file: File): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.provider", file)

    fun isLoadable(uri: Uri): UriLoadable =
        runCatching {
            if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
                if (File(uri.path ?: "").canRead()) UriLoadable.YES else UriLoadable.NO
            } else {
                context.contentResolver.openInputStream(uri)?.use { UriLoadable.YES } ?: UriLoadable.NO
            }
        }.getOrDefault(UriLoadable.NO)
}
