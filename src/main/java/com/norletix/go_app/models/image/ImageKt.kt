/*
 * Copies each image with a sanitized URL; if sanitizing throws, it logs the error and keeps the
 * image unchanged.
 */
@file:JvmName("ImageKt")

package com.norletix.go_app.models.image

import com.norletix.go_app.extensions.sanitizeFilestackUrl

import timber.log.Timber

fun List<Image>.sanitizeImageURLs(): List<Image> = this.map {
    try {
        it.copy(fileUrl = it.fileUrl?.sanitizeFilestackUrl())
    }
    catch (e: Exception) {
        Timber.e(e)
        it
    }
}
