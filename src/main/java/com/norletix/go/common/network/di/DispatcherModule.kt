package com.norletix.go.common.network.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherModule {

    @DefaultDispatcher
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @IoDispatcher
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @MainDispatcher
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * Parallelism of 1 on the IO pool runs image uploads one at a time, without a dedicated
     * thread.
     */
    @ImageUploadDispatcher
    fun provideImageUploadDispatcher(): CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
}
