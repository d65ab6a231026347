/*
 * Gathers the client, repository, use case and settings Koin modules into one list, so they can be
 * loaded together.
 */
package com.norletix.fleetiomultiplatform.core.di

import org.koin.core.module.Module

fun appModule(): List<Module> {
    return listOf<Module>(
        clientModule,
        repositoryModule,
        useCaseModule,
        settingsModule
    )
}
