package com.norletix.go.common.network.di

/**
 * Qualifier for Coroutine [CoroutineDispatcher] for Image upload operations.
 *
 * This dispatcher uses a single-threaded limited parallelism approach.
 */
@Retention(AnnotationRetention.BINARY)
annotation class ImageUploadDispatcher
