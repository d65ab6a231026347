package com.norletix.go.features.shortcuts.ui.addEdit

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeepLinkRoute.ScreenRoute.ScanRoute
import app.shortcuts.ShortcutsManager
import app.shortcuts.buildUrl
import app.shortcuts2.Shortcut
import app.shortcuts2.ShortcutId
import app.shortcutsdi.ShortcutsModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import platform.ContextProvider

/** Shortcuts: the edit screen of a saved shortcut, working on the shortcuts stored on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddEditShortcutsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        startKoin { modules(module { single { ContextProvider(app) } }) }
    }

    @After fun stop() = stopKoin()

    @Test
    fun confirmingDeleteRemovesTheStoredShortcut() {
        val stored = ShortcutsModule().useCases()
        val url = ScanRoute().buildUrl("tok-edit")!!
        val id = runBlocking {
            stored.create.create(Shortcut(ShortcutId(), ScanRoute(), userId = 4, accountToken = "tok-edit", sortOrder = 1))
            stored.find.find("tok-edit", 4, url)!!.id.localValue!!
        }
        val vm = AddEditShortcutsViewModel(ShortcutsManager(), SavedStateHandle(mapOf("isEdit" to true, "shortcutId" to id)))
        shadowOf(Looper.getMainLooper()).idle()
        vm.onEvent(AddEditShortcutsContract.Event.OnDeleteShortcut)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(runBlocking { stored.find.find("tok-edit", 4, url) })
    }
}
