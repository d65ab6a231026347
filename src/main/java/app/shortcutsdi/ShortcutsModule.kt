/*
 * Wires the shortcut use cases onto one repository, which wraps a data source over a process-wide
 * DatabaseProvider made on first use. Koin must already hold a ContextProvider when database()
 * first runs, because the driver is built from its context.
 */
package app.shortcutsdi

import app.database.DatabaseProvider
import app.shortcuts2.CountShortcutsUseCase
import app.shortcuts2.CreateShortcutUseCase
import app.shortcuts2.DeleteShortcutUseCase
import app.shortcuts2.FindShortcutUseCase
import app.shortcuts2.GetShortcutUseCase
import app.shortcuts2.ListShortcutsUseCase
import app.shortcuts2.ReorderShortcutsUseCase
import app.shortcuts2.ShortcutRepository2
import app.shortcuts2.ShortcutRepositoryImpl2
import app.shortcuts2.ShortcutUseCases
import app.shortcuts2.UpdateShortcutUseCase
import database.driver.DatabaseDriverFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import platform.ContextProvider
import shortcut.data.ShortcutDataSourceImpl

/**
 * Builds the shortcut use cases on the app's shortcuts database (norletix_go.db). The database is
 * opened once per process, on the context the Koin graph holds.
 */
class ShortcutsModule : KoinComponent {

    /**
     * This is double-checked locking. The unlocked read serves every later call, and the re-check
     * inside the class lock stops two racing first calls from opening two providers.
     */
    fun database(): DatabaseProvider = database ?: synchronized(ShortcutsModule::class) {
        database ?: DatabaseProvider.create(
            DatabaseDriverFactory(get<ContextProvider>().context).createDriver(),
        ).also { database = it }
    }

    fun repository(): ShortcutRepository2 = ShortcutRepositoryImpl2(ShortcutDataSourceImpl(database()))

    /**
     * All eight use cases share this one repository. Each useCases() call builds a new repository
     * and data source, but over the same database.
     */
    fun useCases(): ShortcutUseCases {
        val repository = repository()
        return ShortcutUseCases(
            create = CreateShortcutUseCase(repository),
            list = ListShortcutsUseCase(repository),
            count = CountShortcutsUseCase(repository),
            get = GetShortcutUseCase(repository),
            delete = DeleteShortcutUseCase(repository),
            find = FindShortcutUseCase(repository),
            update = UpdateShortcutUseCase(repository),
            reorder = ReorderShortcutsUseCase(repository),
        )
    }

    private companion object {
        @Volatile
        var database: DatabaseProvider? = null
    }
}
