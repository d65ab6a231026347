package com.norletix.go.common.global.serialization

/**
 * Fields annotated with this are only excluded if the core GSON object is
 * constructed using the [AnnotationExclusionStrategy] as an exclusion
 * strategy
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeSerialization
