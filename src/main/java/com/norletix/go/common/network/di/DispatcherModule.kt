/*
 * Binds coroutine dispatchers in Hilt's singleton component, each under its own qualifier, so
 * injected code picks Default, IO, Main or the image-upload dispatcher by annotation.
 */
package com.norletix.go.common.network.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {

    @Provides
    @DefaultDispatcher
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @IoDispatcher
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @MainDispatcher
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * At most one coroutine runs on this view of IO at a time. The method is not scoped, so each
     * injection gets its own view, and the limit holds only within one instance.
     */
    @Provides
    @ImageUploadDispatcher
    fun provideImageUploadDispatcher(): CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
}
