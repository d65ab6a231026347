package com.norletix.go.common.network.di

import javax.inject.Qualifier

/**
 * Qualifier for Coroutine [CoroutineDispatcher] for Image upload operations.
 *
 * This dispatcher uses a single-threaded limited parallelism approach.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ImageUploadDispatcher
