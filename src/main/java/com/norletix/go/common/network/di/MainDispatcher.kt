package com.norletix.go.common.network.di

import javax.inject.Qualifier

/**
 * Qualifier for Coroutine [CoroutineDispatcher] for Main
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
