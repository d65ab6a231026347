/*
 * Lets code outside Hilt injection fetch the singleton FileService, which ServiceModule binds to
 * FilePickerService.
 */
package com.norletix.go_app.di

import com.norletix.go_app.services.FileService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface NorletixFileServiceEntryPoint {

    val fileService: FileService
}
