package com.norletix.go_app.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier for the coroutine dispatcher used for image uploads
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ImageUploadDispatcher
