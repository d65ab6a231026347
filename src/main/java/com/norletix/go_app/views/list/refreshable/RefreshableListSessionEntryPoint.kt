package com.norletix.go_app.views.list.refreshable

import com.norletix.go.common.session.services.SessionService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Gives RefreshableListFragment (not injected itself) the singleton SessionService.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface RefreshableListSessionEntryPoint {
    val sessionService: SessionService
}
