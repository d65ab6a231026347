package com.norletix.go.common.network.di

/**
 * Qualifier for Coroutine [CoroutineDispatcher] for Main
 */
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
