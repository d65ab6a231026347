package com.norletix.go_app.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier for [CoroutineDispatcher] executed on [Dispatchers.Main]
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
