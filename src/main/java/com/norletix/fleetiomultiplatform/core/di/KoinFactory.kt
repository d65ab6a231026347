/*
 * Builds and starts the Android app's Koin dependency graph from a supplied Context. initKoin
 * clears any running Koin context and then starts a fresh one with the Android context and three
 * module sets: those from appModule(), a database singleton and the platform singletons.
 */
package com.norletix.fleetiomultiplatform.core.di

import android.content.Context
import com.norletix.fleetiomultiplatform.core.data.local.DatabaseDriverFactory
import com.norletix.fleetiomultiplatform.database.AlviVioDatabase
import account.data.AccountRepository2
import account.data.KtorAccountDataSource
import com.norletix.fleetiomultiplatform.core.account.AccountRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import platform.ContextProvider
import settings.AuthSettingsStore
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class KoinFactory(private val context: Context) {

    private val databaseModule = module {
        // The database is built lazily on first lookup, opening its driver through
        // DatabaseDriverFactory with this factory's context, and every later lookup returns that
        // same instance.
        single<AlviVioDatabase> {
            AlviVioDatabase(
                driver = DatabaseDriverFactory(context).create(),
            )
        }
    }

    /**
     * Platform pieces the shared auth code resolves from Koin: the Android context holder behind
     * the secure settings, the auth settings store, and the account repository.
     */
    private val platformModule = module {
        single { ContextProvider(androidContext()) }
        single { AuthSettingsStore() }
        // The Ktor data source gets the definition registered under the HttpGetModuleName
        // qualifier, so that qualified definition must be present in one of the loaded modules.
        single<AccountRepository2> { AccountRepositoryImpl(KtorAccountDataSource(get(named(HttpGetModuleName)))) }
    }

    fun initKoin() {
        // Stopping first lets initKoin run more than once, because startKoin throws when a global
        // Koin context is already running.
        stopKoin()
        startKoin {
            androidContext(context)
            modules(
                appModule() + databaseModule + platformModule
            )
        }
    }
}
