/*
 * Lets code that Hilt does not inject fetch the app-wide AnalyticsService from the singleton
 * component.
 */
package com.norletix.go_app.di

import com.norletix.go.common.session.tracker.AnalyticsService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AnalyticsServiceEntryPoint {
    val analyticsService: AnalyticsService
}
