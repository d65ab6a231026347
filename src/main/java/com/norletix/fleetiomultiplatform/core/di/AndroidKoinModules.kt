/*
 * Registers one shared NorletixSettings in Koin, built from the Context that the container must
 * already provide.
 */
package com.norletix.fleetiomultiplatform.core.di

import android.content.Context
import com.norletix.fleetiomultiplatform.core.settings.NorletixSettings
import org.koin.dsl.module

val settingsModule = module{
    single {NorletixSettings(get<Context>())}
}
