package com.norletix.go_app.services

import android.content.Context
import com.norletix.go_app.di.NorletixFileServiceEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * The file service as the view holders reach it, from a Context: it hands the calls to the app's
 * FileService (FilePickerService, through NorletixFileServiceEntryPoint).
 */
class FilepickerService(context: Context) {

    private val fileService: FileService =
        EntryPointAccessors.fromApplication(context.applicationContext, NorletixFileServiceEntryPoint::class.java).fileService

    // The URL of the file resized to width x height (each optional), rotated by its EXIF data
    // unless rotate is false. A null URL stays null.
    @Suppress("DEPRECATION")
    fun getFilepickerUrl(
        url: String?,
        rotate: Boolean = true,
        width: Int? = fileService.defaultDimen,
        height: Int? = fileService.defaultDimen,
    ): String? = url?.let { fileService.getFullFileUrl(it, rotate, width, height) }

    companion object {
        fun get(context: Context): FilepickerService = FilepickerService(context)
    }
}
