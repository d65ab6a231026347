package com.norletix.fleetiomultiplatform.core.di

import android.content.Context
import com.norletix.fleetiomultiplatform.core.data.local.DatabaseDriverFactory
import com.norletix.fleetiomultiplatform.database.AlviVioDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class KoinFactory(private val context: Context) {

    private val databaseModule = module {
        single<AlviVioDatabase> {
            AlviVioDatabase(
                driver = DatabaseDriverFactory(context).create(),
            )
        }
    }

    fun initKoin() {
        // startKoin throws if Koin is already running, so stopping first lets initKoin run again;
        // each single, including the database, is then rebuilt.
        stopKoin()
        startKoin {
            androidContext(context)
            modules(
                appModule() + databaseModule
            )
        }
    }
}
