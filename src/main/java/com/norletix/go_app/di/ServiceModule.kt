/*
 * Binds FileService to FilePickerService as one app-wide instance, the same one
 * NorletixFileServiceEntryPoint hands to code outside injection.
 */
package com.norletix.go_app.di

import com.norletix.go_app.services.FilePickerService
import com.norletix.go_app.services.FileService
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ServiceModule {

    @Binds
    @Singleton
    abstract fun fileServiceModule(filePickerService: FilePickerService): FileService
}
