package com.norletix.go.common.network.di

/**
 * Qualifier for Coroutine [CoroutineDispatcher] for IO.
 */
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
