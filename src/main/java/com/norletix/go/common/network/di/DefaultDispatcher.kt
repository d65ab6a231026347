package com.norletix.go.common.network.di

/**
 * Qualifier for Coroutine [CoroutineDispatcher] for DefaultDispatcher.
 */
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
